/*
 * Defers DownloadDatabase.insertValues for one id and its ContentValues; it holds no helper and
 * catches nothing.
 */
package app.download.db;

import android.content.ContentValues;

public final class InsertValuesTask implements Runnable {
    public int id;
    public ContentValues values;

    public InsertValuesTask(int id, ContentValues values) {
        this.id = id;
        this.values = values;
    }

    @Override
    public final void run() {
        DownloadDatabase.insertValues(this.id, this.values);
    }
}
