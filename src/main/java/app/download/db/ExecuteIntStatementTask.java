/*
 * Binds one id to the helper's delete statement through bindIntStatement when run; any Throwable,
 * including one from fetching the statement, is printed and swallowed, so run() never throws.
 */
package app.download.db;

public final class ExecuteIntStatementTask implements Runnable {
    public DownloadDatabase dbHelper;
    public int id;

    public ExecuteIntStatementTask(DownloadDatabase dbHelper, int id) {
        this.dbHelper = dbHelper;
        this.id = id;
    }

    @Override
    public final void run() {
        try {
            var stmt = DownloadDatabase.statements(this.dbHelper).deleteStatement();
            DownloadDatabase.bindIntStatement(this.id, stmt);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
