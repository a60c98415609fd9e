/*
 * Defers DownloadDatabase.insertInfo for one helper and DownloadInfo to whatever thread runs it;
 * unlike the statement-binding tasks, no exception is caught here.
 */
package app.download.db;

import com.ss.android.socialbase.downloader.l.DownloadInfo;

public final class InsertInfoTask implements Runnable {
    public DownloadDatabase dbHelper;
    public DownloadInfo info;

    public InsertInfoTask(DownloadDatabase dbHelper, DownloadInfo info) {
        this.dbHelper = dbHelper;
        this.info = info;
    }

    @Override
    public final void run() {
        DownloadDatabase.insertInfo(this.dbHelper, this.info);
    }
}
