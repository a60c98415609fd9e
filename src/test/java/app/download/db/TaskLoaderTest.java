/*
 * The test inserts two download rows, both with status -5, through raw SQL on the opened database.
 * It then runs TaskLoader directly on the test thread, so loading ends before the assertion. It
 * checks that the id-keyed array passed in stays empty.
 */
package app.download.db;

import static org.junit.Assert.assertEquals;

import android.util.SparseArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The downloader's stored downloads read back at start: unfinished ones leave the loaded tasks. */
@RunWith(RobolectricTestRunner.class)
public class TaskLoaderTest {

    @Test
    public void everyUnfinishedDownloadLeavesTheLoadedTasks() {
        DownloadDatabase helper = new DownloadDatabase(RuntimeEnvironment.getApplication());
        DownloadDatabase.prepare(helper);
        // The rows have ids 1 and 2 and curBytes 0 of 100 each, so neither is complete.
        DownloadDatabase.openDatabase().execSQL("INSERT INTO downloader (_id, url, savePath, name, status, curBytes, totalBytes)"
                + " VALUES (1, 'http://127.0.0.1/a.jpg', '/sdcard', 'a.jpg', -5, 0, 100), (2, 'http://127.0.0.1/b.jpg', '/sdcard', 'b.jpg', -5, 0, 100)");
        SparseArray tasksById = new SparseArray();
        new TaskLoader(helper, tasksById, new SparseArray(), null).run();
        assertEquals(0, tasksById.size());
    }
}
