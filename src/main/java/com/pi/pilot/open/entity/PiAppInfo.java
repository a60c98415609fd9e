/*
 * Holds one app entry (activity, label, icon string, package) that Gson can fill from JSON and
 * that Android can pass between components as a Parcelable. writeToParcel writes the four strings
 * in a fixed order, and both the Parcel constructor used by CREATOR and readFromParcel read them
 * back in that same order. Changing one of these orders without the others would shift values into
 * the wrong fields.
 */
package com.pi.pilot.open.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PiAppInfo implements Parcelable {
    @SerializedName("activityName")
    public String activityName;
    @SerializedName("appLabel")
    public String appLabel;
    @SerializedName("appIcon")
    public String appIcon;
    @SerializedName("packageName")
    public String packageName;

    @Override
    public String toString() {
        return "AppInfo{" +
                "activityName=" + activityName +
                ", packageName='" + packageName + '\'' +
                ", appLabel='" + appLabel + '\'' +
                ", appIcon='" + appIcon + '\'' +
                '}';
    }

    //--------ParcelAble--------
    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is activityName, appIcon, packageName, appLabel, which is not the
        // declaration order, and every reader below must mirror it.
        dest.writeString(activityName);
        dest.writeString(appIcon);
        dest.writeString(packageName);
        dest.writeString(appLabel);
    }

    /**
     * Refills an existing instance from a parcel positioned at the start of this object's data,
     * reading the four strings in write order.
     */
    public void readFromParcel(Parcel dest) {
        this.activityName = dest.readString();
        this.appIcon = dest.readString();
        this.packageName = dest.readString();
        this.appLabel = dest.readString();
    }

    public PiAppInfo() {
    }

    /**
     * Android calls createFromParcel to rebuild an instance on the receiving side, and newArray to
     * get a typed array whose slots are all null.
     */
    public static final Creator<PiAppInfo> CREATOR = new Creator<PiAppInfo>() {
        @Override
        public PiAppInfo createFromParcel(Parcel source) {
            return new PiAppInfo(source);
        }

        @Override
        public PiAppInfo[] newArray(int size) {
            return new PiAppInfo[size];
        }
    };

    public PiAppInfo(Parcel in) {
        this.activityName = in.readString();
        this.appIcon = in.readString();
        this.packageName = in.readString();
        this.appLabel = in.readString();
    }
}
