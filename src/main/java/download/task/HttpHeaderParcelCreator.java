/*
 * Parcelable.Creator for HttpHeader that reads each instance through the HttpHeader(Parcel)
 * constructor and allocates HttpHeader arrays of a requested size.
 */
package download.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.socialbase.downloader.l.HttpHeader;

public final class HttpHeaderParcelCreator implements Parcelable.Creator<HttpHeader> {
    public final HttpHeader createFromParcel(Parcel parcel) {
        return new HttpHeader(parcel);
    }

    public final HttpHeader[] newArray(int size) {
        return new HttpHeader[size];
    }
}
