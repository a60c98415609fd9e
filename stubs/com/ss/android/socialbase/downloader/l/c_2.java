// Stand-in for the socialbase downloader's HTTP header model (obfuscated l.c_2), which is not
// served: a name/value pair that can be read back from a Parcel.
package com.ss.android.socialbase.downloader.l;

import android.os.Parcel;

public class c_2 {
    public final String name;
    public final String value;

    public c_2(Parcel parcel) {
        this.name = parcel.readString();
        this.value = parcel.readString();
    }
}
