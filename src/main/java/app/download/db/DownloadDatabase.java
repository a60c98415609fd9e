/*
 * Stores downloads in SQLite, with one row per download in downloader and its byte ranges in
 * downloadChunk. All helpers share one static connection that prepare opens when first needed. The
 * two Statements sets compile their SQL against that connection lazily, so prepare must run before
 * a statement is taken; statements and infoStatements do this. applyLoadResults writes the load
 * outcome inside one transaction, and closeDatabase drops the connection and the compiled
 * statements so the next prepare starts fresh.
 */
package app.download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.l.DownloadInfo;
import com.ss.android.socialbase.downloader.l.DownloadChunk;

import java.io.File;
import java.util.List;

/**
 * The downloader's records: one row of downloader per download, its byte ranges in downloadChunk.
 * The tasks of this package run on a worker thread against the one open database.
 */
public class DownloadDatabase extends SQLiteOpenHelper {
    /**
     * Shared by every helper instance; prepare sets it and releaseHelper clears it, and
     * Statements.get needs it set before compiling.
     */
    private static SQLiteDatabase database;

    private final Statements statements;
    private final Statements infoStatements;

    public DownloadDatabase(Context context) {
        super(context, "downloader.db", null, 1);
        // The update here uses COALESCE, so a parameter bound to null leaves its column unchanged;
        // the private update method fills its six value slots and then the id.
        statements = new Statements(
                "INSERT OR REPLACE INTO downloadChunk (_id, chunkIndex, startOffset, curOffset, endOffset) VALUES (?, ?, ?, ?, ?)",
                "UPDATE downloader SET status = COALESCE(?, status), curBytes = COALESCE(?, curBytes), errorCode = COALESCE(?, errorCode),"
                        + " flagA = COALESCE(?, flagA), flagB = COALESCE(?, flagB), flagC = COALESCE(?, flagC) WHERE _id = ?",
                "DELETE FROM downloader WHERE _id = ?");
        // These write a download row; the insert lists seven columns, and the update takes only
        // status, curBytes and the id.
        infoStatements = new Statements(
                "INSERT OR REPLACE INTO downloader (_id, url, savePath, name, status, curBytes, totalBytes) VALUES (?, ?, ?, ?, ?, ?, ?)",
                "UPDATE downloader SET status = ?, curBytes = ? WHERE _id = ?",
                "DELETE FROM downloader WHERE _id = ?");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS downloader (_id INTEGER PRIMARY KEY, url TEXT, savePath TEXT, name TEXT,"
                + " status INTEGER, curBytes INTEGER, totalBytes INTEGER, errorCode INTEGER, flagA INTEGER, flagB INTEGER, flagC INTEGER)");
        // The key (_id, chunkIndex) makes INSERT OR REPLACE overwrite a range that already has
        // that index instead of adding another row.
        db.execSQL("CREATE TABLE IF NOT EXISTS downloadChunk (_id INTEGER, chunkIndex INTEGER, startOffset INTEGER,"
                + " curOffset INTEGER, endOffset INTEGER, PRIMARY KEY (_id, chunkIndex))");
        db.execSQL("CREATE TABLE IF NOT EXISTS downloadNotification (_id INTEGER PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Prepared statements, compiled on first use: insert (a byte range, or for infoStatements a
     * download), update (a download's status, bytes, error and flags) and delete (a download).
     */
    public static final class Statements {
        private final String[] sql;
        /**
         * Slots 0, 1 and 2 hold the insert, update and delete, in the order the constructor
         * received their SQL.
         */
        private final SQLiteStatement[] compiled = new SQLiteStatement[3];

        Statements(String insert, String update, String delete) {
            sql = new String[]{insert, update, delete};
        }

        /**
         * Synchronized so two threads cannot compile the same slot twice; it reads the static
         * database, which must already be open.
         */
        private synchronized SQLiteStatement get(int which) {
            if (compiled[which] == null) {
                compiled[which] = database.compileStatement(sql[which]);
            }
            return compiled[which];
        }

        public SQLiteStatement insertStatement() {
            return get(0);
        }

        public SQLiteStatement updateStatement() {
            return get(1);
        }

        public SQLiteStatement deleteStatement() {
            return get(2);
        }

        /** Drops the compiled statements of a closed database. */
        synchronized void release() {
            // Closing and nulling each slot makes the next get compile again against whatever
            // connection prepare opens next.
            for (int i = 0; i < compiled.length; i++) {
                if (compiled[i] != null) {
                    compiled[i].close();
                    compiled[i] = null;
                }
            }
        }
    }

    public static SQLiteDatabase openDatabase() {
        return database;
    }

    public static synchronized void prepare(DownloadDatabase helper) {
        // The first helper to get here opens the writable database; later calls, from any helper,
        // keep that one.
        if (database == null) {
            database = helper.getWritableDatabase();
        }
    }

    public static Statements statements(DownloadDatabase helper) {
        prepare(helper);
        return helper.statements;
    }

    public static Statements infoStatements(DownloadDatabase helper) {
        prepare(helper);
        return helper.infoStatements;
    }

    /**
     * Class-level locking keeps two threads from binding the same shared statement at once. INSERT
     * OR REPLACE removes the old row first, so errorCode and the flags, which are not listed here,
     * come back NULL.
     */
    public static synchronized void bindInfo(DownloadInfo info, SQLiteStatement stmt) {
        stmt.clearBindings();
        stmt.bindLong(1, info.getId());
        bindString(stmt, 2, info.getUrl());
        bindString(stmt, 3, info.getSavePath());
        bindString(stmt, 4, info.getName());
        stmt.bindLong(5, info.getStatus());
        stmt.bindLong(6, info.getCurBytes());
        stmt.bindLong(7, info.totalBytes);
        stmt.executeInsert();
    }

    /**
     * Binds a byte range's five columns for the downloadChunk insert of statements, giving one row
     * per id and index.
     */
    public static synchronized void bindUpdateInfo(DownloadChunk chunk, SQLiteStatement stmt) {
        stmt.clearBindings();
        stmt.bindLong(1, chunk.id);
        stmt.bindLong(2, chunk.chunkIndex);
        stmt.bindLong(3, chunk.startOffset);
        stmt.bindLong(4, chunk.currentOffset);
        stmt.bindLong(5, chunk.endOffset);
        stmt.executeInsert();
    }

    public static void bindFlags(int id, int flagA, int flagB, int flagC, SQLiteStatement stmt) {
        update(stmt, id, null, null, null, (long) flagA, (long) flagB, (long) flagC);
    }

    public static void bindStatus(int id, int status, int errorCode, long curBytes, SQLiteStatement stmt) {
        update(stmt, id, (long) status, curBytes, (long) errorCode, null, null, null);
    }

    /**
     * For example, id 5, status 2 and 100 bytes bind 2 and 100, then four nulls, then 5 as the
     * seventh value, so only status and curBytes change.
     */
    public static void bindProgress(int id, int status, long curBytes, SQLiteStatement stmt) {
        update(stmt, id, (long) status, curBytes, null, null, null, null);
    }

    /** The update statement with the values to change; a null keeps the column as it is. */
    private static synchronized void update(SQLiteStatement stmt, int id, Long... values) {
        stmt.clearBindings();
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                stmt.bindNull(i + 1);
            } else {
                stmt.bindLong(i + 1, values[i]);
            }
        }
        // The id goes after the six values, at index 7, so stmt must be the COALESCE update of
        // statements; the three-parameter update of infoStatements does not fit.
        stmt.bindLong(values.length + 1, id);
        stmt.executeUpdateDelete();
    }

    /**
     * Binds the id as the only parameter, which fits either delete statement.
     */
    public static synchronized void bindIntStatement(int id, SQLiteStatement stmt) {
        stmt.clearBindings();
        stmt.bindLong(1, id);
        stmt.executeUpdateDelete();
    }

    private static void bindString(SQLiteStatement stmt, int index, String value) {
        // SQLiteStatement.bindString rejects null, so a missing value is bound as SQL NULL
        // instead.
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    public static void insertInfo(DownloadDatabase helper, DownloadInfo info) {
        try {
            bindInfo(info, infoStatements(helper).insertStatement());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void insertValues(int id, ContentValues values) {
        // Without an open database the values are dropped; this method does not call prepare.
        if (database != null) {
            database.update("downloader", values, "_id = ?", new String[]{String.valueOf(id)});
        }
    }

    /**
     * The part files of downloads that cannot be restored are of no further use.
     */
    public static void recycleInfos(List<DownloadInfo> invalidTasks) {
        for (DownloadInfo info : invalidTasks) {
            // Status -3 is a finished download, whose file is kept; a missing path or name leaves
            // nothing to delete.
            if (info.getStatus() != -3 && info.getSavePath() != null && info.getName() != null) {
                new File(info.getSavePath(), info.getName()).delete();
            }
        }
    }

    /**
     * Writes what loading found back: rows that cannot be restored go, and each changed download
     * is stored again, under its new id when it was given one.
     */
    public static void applyLoadResults(DownloadDatabase helper, List<DownloadInfo> invalidTasks, List<Integer> invalidTaskIds,
                                        SparseArray<DownloadInfo> tasksWithChangedIds, SparseArray<DownloadInfo> tasksById, SparseArray<DownloadInfo> removedTasks) {
        if (database == null) {
            return;
        }
        // If any step throws, endTransaction runs without the success mark and every delete and
        // rewrite is rolled back together.
        database.beginTransaction();
        try {
            for (Integer id : invalidTaskIds) {
                helper.deleteRow(id);
                helper.deleteChunks(id);
            }
            for (int i = 0; i < tasksWithChangedIds.size(); i++) {
                int oldId = tasksWithChangedIds.keyAt(i);
                DownloadInfo info = tasksWithChangedIds.valueAt(i);
                // Read before the rewrite, because the insert below replaces the row and would
                // lose these values.
                ContentValues kept = storedErrorAndFlags(oldId);
                // For example, when old id 7 becomes 12, row 7 is deleted and its ranges move to
                // id 12; then row 12 is written and the kept values are applied.
                if (oldId != info.getId()) {
                    helper.deleteRow(oldId);
                    ContentValues values = new ContentValues();
                    values.put("_id", info.getId());
                    database.update("downloadChunk", values, "_id = ?", new String[]{String.valueOf(oldId)});
                }
                // infoStatements is used without prepare, relying on the open database checked
                // above.
                bindInfo(info, helper.infoStatements.insertStatement());
                if (kept.size() > 0) {
                    insertValues(info.getId(), kept);
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private static ContentValues storedErrorAndFlags(int id) {
        String[] columns = {"errorCode", "flagA", "flagB", "flagC"};
        ContentValues values = new ContentValues();
        Cursor cursor = database.query("downloader", columns, "_id = ?", new String[]{String.valueOf(id)}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                for (int c = 0; c < columns.length; c++) {
                    // Only non-null columns are copied, so an empty result skips the write-back.
                    if (!cursor.isNull(c)) {
                        values.put(columns[c], cursor.getLong(c));
                    }
                }
            }
        } finally {
            cursor.close();
        }
        return values;
    }

    public static synchronized void releaseHelper(DownloadDatabase helper) {
        helper.close();
        database = null;
    }

    public static synchronized void closeDatabase(DownloadDatabase helper) {
        releaseHelper(helper);
        // After releaseHelper the compiled statements still belong to the closed connection, so
        // both sets are released and will recompile on next use.
        helper.statements.release();
        helper.infoStatements.release();
    }

    public void deleteRow(int id) {
        // Each delete calls prepare, so it reopens the database after a close.
        prepare(this);
        database.delete("downloader", "_id = ?", new String[]{String.valueOf(id)});
    }

    public void deleteChunks(int id) {
        prepare(this);
        database.delete("downloadChunk", "_id = ?", new String[]{String.valueOf(id)});
    }

    public void deleteNotifications(int id) {
        prepare(this);
        database.delete("downloadNotification", "_id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * The downloads dropped while loading leave the database too.
     */
    public void trimTasks(SparseArray<DownloadInfo> tasksById, SparseArray<DownloadInfo> removedTasks) {
        for (int i = 0; i < removedTasks.size(); i++) {
            int id = removedTasks.keyAt(i);
            // A removed id that is still in tasksById keeps its rows; for example, with 3 and 4
            // removed and 4 still loaded, only 3 is deleted.
            if (tasksById.get(id) == null) {
                deleteRow(id);
                deleteChunks(id);
            }
        }
    }
}
