/*
 * Passes id, status, an extra int code and a long value to bindStatus with the helper's update
 * statement when run. Throwables, including one from fetching the statement, are printed and
 * swallowed, so run() never throws.
 */
package app.download.db;

public final class UpdateStatusTask implements Runnable {
    public DownloadDatabase dbHelper;
    public int id;
    public int status;
    public int code;
    public long value;

    public UpdateStatusTask(DownloadDatabase dbHelper, int id, int status, int code, long value) {
        this.dbHelper = dbHelper;
        this.id = id;
        this.status = status;
        this.code = code;
        this.value = value;
    }

    @Override
    public final void run() {
        try {
            var stmt = DownloadDatabase.statements(this.dbHelper).updateStatement();
            DownloadDatabase.bindStatus(this.id, this.status, this.code, this.value, stmt);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
