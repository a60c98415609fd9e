package download.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.socialbase.downloader.l.c_2;

/**
 * Rebuilds an instance through its Parcel constructor; newArray supplies typed arrays.
 */
public final class ChunkParcelCreator implements Parcelable.Creator<c_2> {
    public final c_2 createFromParcel(Parcel parcel) {
        return new c_2(parcel);
    }

    public final c_2[] newArray(int size) {
        return new c_2[size];
    }
}
