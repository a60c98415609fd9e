/*
 * Passes an id and three int values, in field order, to bindFlags with the helper's update
 * statement when run. Any Throwable is printed and swallowed, so a failed update is lost silently
 * and run() never throws.
 */
package app.download.db;

public final class UpdateFlagsTask implements Runnable {
    public DownloadDatabase dbHelper;
    public int id;
    public int flagA;
    public int flagB;
    public int flagC;

    public UpdateFlagsTask(DownloadDatabase dbHelper, int id, int flagA, int flagB, int flagC) {
        this.dbHelper = dbHelper;
        this.id = id;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
    }

    @Override
    public final void run() {
        try {
            var stmt = DownloadDatabase.statements(this.dbHelper).updateStatement();
            DownloadDatabase.bindFlags(this.id, this.flagA, this.flagB, this.flagC, stmt);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
