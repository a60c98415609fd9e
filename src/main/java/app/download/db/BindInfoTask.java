package app.download.db;

import com.ss.android.socialbase.downloader.l.a_2;

/**
 * Uses infoStatements rather than statements to insert the a_2 record. Exceptions are printed and
 * swallowed.
 */
public final class BindInfoTask implements Runnable {
    public DownloadDatabase dbHelper;
    public a_2 info;

    public BindInfoTask(DownloadDatabase dbHelper, a_2 info) {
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
