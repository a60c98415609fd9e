package download.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.socialbase.downloader.l.e_2;

/**
 * Rebuilds an instance through its Parcel constructor; newArray supplies typed arrays.
 */
public final class InfoParcelCreator implements Parcelable.Creator<e_2> {
    public final e_2 createFromParcel(Parcel parcel) {
        return new e_2(parcel);
    }

    public final e_2[] newArray(int size) {
        return new e_2[size];
    }
}
