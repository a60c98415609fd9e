package download.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.socialbase.downloader.l.a_2;

/**
 * Rebuilds an instance through its Parcel constructor; newArray supplies typed arrays.
 */
public final class TaskParcelCreator implements Parcelable.Creator<a_2> {
    public final a_2 createFromParcel(Parcel parcel) {
        return new a_2(parcel);
    }

    public final a_2[] newArray(int size) {
        return new a_2[size];
    }
}
