package app.download.db;

import com.ss.android.socialbase.downloader.l.DownloadInfo;

/**
 * Uses infoStatements rather than statements to insert the DownloadInfo record. Exceptions are printed and
 * swallowed.
 */
public final class BindInfoTask implements Runnable {
    public DownloadDatabase dbHelper;
    public DownloadInfo info;

    public BindInfoTask(DownloadDatabase dbHelper, DownloadInfo info) {
        this.dbHelper = dbHelper;
        this.info = info;
    }

    @Override
    public final void run() {
        try {
            var stmt = DownloadDatabase.infoStatements(this.dbHelper).insertStatement();
            DownloadDatabase.bindInfo(this.info, stmt);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
