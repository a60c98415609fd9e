/*
 * Hands an id, a status and a long value to bindProgress together with the helper's update
 * statement when run; every Throwable is printed and swallowed, so callers get no sign of failure.
 */
package app.download.db;

public final class UpdateProgressTask implements Runnable {
    public DownloadDatabase dbHelper;
    public int id;
    public int status;
    public long value;

    public UpdateProgressTask(DownloadDatabase dbHelper, int id, int status, long value) {
        this.dbHelper = dbHelper;
        this.id = id;
        this.status = status;
        this.value = value;
    }

    @Override
    public final void run() {
        try {
            var stmt = DownloadDatabase.statements(this.dbHelper).updateStatement();
            DownloadDatabase.bindProgress(this.id, this.status, this.value, stmt);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
