/*
 * Rebuilds DownloadChunk objects from a Parcel through the DownloadChunk(Parcel) constructor and
 * sizes typed arrays for Parcelable unmarshalling.
 */
package download.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.socialbase.downloader.l.DownloadChunk;

public final class DownloadChunkParcelCreator implements Parcelable.Creator<DownloadChunk> {
    public final DownloadChunk createFromParcel(Parcel parcel) {
        return new DownloadChunk(parcel);
    }

    public final DownloadChunk[] newArray(int size) {
        return new DownloadChunk[size];
    }
}
