// Stand-in for the socialbase downloader's download record (obfuscated l.a_2), which is not served:
// one download (id, url, where it is saved, status and bytes), read from a row of the downloader
// table or from a Parcel. Statuses as the download code uses them: -3 finished, -5 stopped by the
// end of the process, 11 waiting; a positive status is a download under way.
package com.ss.android.socialbase.downloader.l;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import download.task.TaskParcelCreator;

public class a_2 implements Parcelable {
    public static final Parcelable.Creator<a_2> a = new TaskParcelCreator();

    public int id;
    public String url;
    public String savePath;
    public String name;
    public int status;
    public long curBytes;
    public long totalBytes;

    public a_2(Cursor cursor) {
        id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
        savePath = cursor.getString(cursor.getColumnIndexOrThrow("savePath"));
        name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
        curBytes = cursor.getLong(cursor.getColumnIndexOrThrow("curBytes"));
        totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow("totalBytes"));
    }

    public a_2(Parcel parcel) {
        id = parcel.readInt();
        url = parcel.readString();
        savePath = parcel.readString();
        name = parcel.readString();
        status = parcel.readInt();
        curBytes = parcel.readLong();
        totalBytes = parcel.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(url);
        dest.writeString(savePath);
        dest.writeString(name);
        dest.writeInt(status);
        dest.writeLong(curBytes);
        dest.writeLong(totalBytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int i() {
        return id;
    }

    public void j(int id) {
        this.id = id;
    }

    public String l() {
        return url;
    }

    public String m() {
        return savePath;
    }

    public String j() {
        return name;
    }

    public int t() {
        return status;
    }

    public void d(int status) {
        this.status = status;
    }

    public long aB() {
        return curBytes;
    }

    /** The bytes of the file on disk. */
    public long A() {
        return file().length();
    }

    public void p(long curBytes) {
        this.curBytes = curBytes;
    }

    /** Under way when the process ended. */
    public boolean bJ() {
        return status > 0 && status != 11;
    }

    /** The file on disk holds the bytes counted so far. */
    public boolean bB() {
        return curBytes > 0 && file().length() == curBytes;
    }

    /** Starts the download over: no bytes yet. */
    public void bz() {
        curBytes = 0;
    }

    /** Downloads a finished file again, as its file is gone. */
    public void bA() {
        curBytes = 0;
        status = -5;
    }

    /** Finished with every byte. */
    public boolean bD() {
        return status == -3 && totalBytes > 0 && curBytes == totalBytes;
    }

    private File file() {
        return new File(savePath, name);
    }
}
