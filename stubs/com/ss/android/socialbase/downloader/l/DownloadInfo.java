// Stand-in for the socialbase downloader's download record, which is not served:
// one download (id, url, where it is saved, status and bytes), read from a row of the downloader
// table or from a Parcel. Statuses as the download code uses them: -3 finished, -5 stopped by the
// end of the process, 11 waiting; a positive status is a download under way.
package com.ss.android.socialbase.downloader.l;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import download.task.TaskParcelCreator;

public class DownloadInfo implements Parcelable {
    public static final Parcelable.Creator<DownloadInfo> PARCEL_CREATOR = new TaskParcelCreator();

    public int id;
    public String url;
    public String savePath;
    public String name;
    public int status;
    public long curBytes;
    public long totalBytes;

    public DownloadInfo(Cursor cursor) {
        id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
        savePath = cursor.getString(cursor.getColumnIndexOrThrow("savePath"));
        name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
        curBytes = cursor.getLong(cursor.getColumnIndexOrThrow("curBytes"));
        totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow("totalBytes"));
    }

    public DownloadInfo(Parcel parcel) {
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCurBytes() {
        return curBytes;
    }

    /** The bytes of the file on disk. */
    public long getFileLength() {
        return file().length();
    }

    public void setCurBytes(long curBytes) {
        this.curBytes = curBytes;
    }

    /** Under way when the process ended. */
    public boolean isDownloading() {
        return status > 0 && status != 11;
    }

    /** The file on disk holds the bytes counted so far. */
    public boolean fileHoldsCurBytes() {
        return curBytes > 0 && file().length() == curBytes;
    }

    /** Starts the download over: no bytes yet. */
    public void resetCurBytes() {
        curBytes = 0;
    }

    /** Downloads a finished file again, as its file is gone. */
    public void resetForRedownload() {
        curBytes = 0;
        status = -5;
    }

    /** Finished with every byte. */
    public boolean isCompleted() {
        return status == -3 && totalBytes > 0 && curBytes == totalBytes;
    }

    private File file() {
        return new File(savePath, name);
    }
}
