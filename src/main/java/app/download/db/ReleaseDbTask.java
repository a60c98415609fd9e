/*
 * Calls DownloadDatabase.releaseHelper with its helper when run; exceptions are not caught and
 * reach the caller.
 */
package app.download.db;

public final class ReleaseDbTask implements Runnable {
    public DownloadDatabase dbHelper;

    public ReleaseDbTask(DownloadDatabase dbHelper) {
        this.dbHelper = dbHelper;
    }

    @Override
    public final void run() {
        DownloadDatabase.releaseHelper(this.dbHelper);
    }
}
