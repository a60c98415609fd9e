package app.download.db;

import com.ss.android.socialbase.downloader.l.a_2;

/**
 * Unlike BindInfoTask, calls insertInfo with no catch, so any exception it throws leaves run().
 */
public final class InsertInfoTask implements Runnable {
    public DownloadDatabase dbHelper;
    public a_2 info;

    public InsertInfoTask(DownloadDatabase dbHelper, a_2 info) {
        this.dbHelper = dbHelper;
        this.info = info;
    }

    @Override
    public final void run() {
        DownloadDatabase.insertInfo(this.dbHelper, this.info);
    }
}
