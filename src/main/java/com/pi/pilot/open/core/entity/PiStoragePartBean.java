/*
 * Holds one storage part as a name string and a value string.
 */
package com.pi.pilot.open.core.entity;

import android.os.Parcel;

import java.io.Serializable;

public class PiStoragePartBean implements Serializable {

    /**
     * The only constructor reads name and then value from the parcel, so whatever writes the
     * parcel must put them in that same order.
     */
    public PiStoragePartBean(Parcel parcel) {
        name = parcel.readString();
        value = parcel.readString();
    }

    /**
     * 名字
     */
    public String name;

    /**
     * 实际存储(不超过2G值，按实际存储值，超过2G时，该值都为2147483648)
     */
    public String value;

    @Override
    public String toString() {
        return "Part{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

}
