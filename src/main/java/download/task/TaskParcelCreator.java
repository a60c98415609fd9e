/*
 * Parcelable.Creator for DownloadInfo: createFromParcel delegates to the DownloadInfo(Parcel)
 * constructor, and newArray returns a typed array of nulls of the requested length.
 */
package download.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.socialbase.downloader.l.DownloadInfo;

public final class TaskParcelCreator implements Parcelable.Creator<DownloadInfo> {
    public final DownloadInfo createFromParcel(Parcel parcel) {
        return new DownloadInfo(parcel);
    }

    public final DownloadInfo[] newArray(int size) {
        return new DownloadInfo[size];
    }
}
