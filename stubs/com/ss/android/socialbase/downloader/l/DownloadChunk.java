// Stand-in for the socialbase downloader's chunk record, which is not served: one
// byte range of a download, read back from a Parcel.
package com.ss.android.socialbase.downloader.l;

import android.os.Parcel;

public class DownloadChunk {
    public final int id;
    public final int chunkIndex;
    public final long startOffset;
    public final long currentOffset;
    public final long endOffset;

    public DownloadChunk(Parcel parcel) {
        this.id = parcel.readInt();
        this.chunkIndex = parcel.readInt();
        this.startOffset = parcel.readLong();
        this.currentOffset = parcel.readLong();
        this.endOffset = parcel.readLong();
    }
}
