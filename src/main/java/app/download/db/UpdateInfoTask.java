package app.download.db;

import com.ss.android.socialbase.downloader.l.DownloadChunk;

/**
 * Writes the DownloadChunk record through the helper's insert statement. Errors are printed and swallowed,
 * so run() never throws.
 */
public final class UpdateInfoTask implements Runnable {
    public DownloadDatabase dbHelper;
    public DownloadChunk task;

    public UpdateInfoTask(DownloadDatabase dbHelper, DownloadChunk info) {
        this.dbHelper = dbHelper;
        this.task = info;
    }

    @Override
    public final void run() {
        try {
            var stmt = DownloadDatabase.statements(this.dbHelper).insertStatement();
            DownloadDatabase.bindUpdateInfo(this.task, stmt);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
