/*
 * Deletes the stored row, chunks and notifications for one download id, in that order; unlike the
 * statement tasks, exceptions are not caught.
 */
package app.download.db;

public final class RemoveAllTask implements Runnable {
    public DownloadDatabase dbHelper;
    public int id;

    public RemoveAllTask(DownloadDatabase dbHelper, int id) {
        this.dbHelper = dbHelper;
        this.id = id;
    }

    @Override
    public final void run() {
        this.dbHelper.deleteRow(this.id);
        this.dbHelper.deleteChunks(this.id);
        this.dbHelper.deleteNotifications(this.id);
    }
}
