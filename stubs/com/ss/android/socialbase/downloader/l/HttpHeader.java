// Stand-in for the socialbase downloader's HTTP header model, which is not
// served: a name/value pair that can be read back from a Parcel.
package com.ss.android.socialbase.downloader.l;

import android.os.Parcel;

public class HttpHeader {
    public final String name;
    public final String value;

    public HttpHeader(Parcel parcel) {
        this.name = parcel.readString();
        this.value = parcel.readString();
    }
}
