/*
 * Reads every row of the downloader table into DownloadInfo objects and sorts them into restorable
 * tasks, keyed by id, and invalid ones. Rows that are downloading get status -5, and each
 * restorable task's id is recomputed from its URL and save path, with the old id recorded when it
 * changes. DownloadDatabase.applyLoadResults then receives the invalid tasks, their ids, the
 * changed-id map and both caller-supplied maps. Afterwards, entries that are not completed are
 * dropped from both maps, the listener is notified, and trimTasks runs on the final maps.
 */
package app.download.db;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.SparseArray;

import app.download.bridge.ProcessUtils;
import download.settings.FeatureFlags;
import app.download.id.IdGenerator;
import settings.SettingsManager;
import com.ss.android.socialbase.downloader.l.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

public final class TaskLoader implements Runnable {
    public DownloadDatabase dbHelper;
    /**
     * Caller-supplied and filled in place by run(), so the caller sees the loaded tasks through
     * its own reference.
     */
    public SparseArray tasksById;
    public SparseArray removedTasks;
    public TaskSyncListener listener;

    public TaskLoader(DownloadDatabase dbHelper, SparseArray tasksById, SparseArray removedTasks, TaskSyncListener listener) {
        this.dbHelper = dbHelper;
        this.tasksById = tasksById;
        this.removedTasks = removedTasks;
        this.listener = listener;
    }

    @Override
    public final void run() {
        DownloadDatabase.prepare(dbHelper);
        // Without a database this returns before the listener is notified or trimTasks runs.
        if (DownloadDatabase.openDatabase() == null) {
            return;
        }

        // May be null; then every derived id is 0, so any non-zero stored id counts as changed.
        IdGenerator idGen = com.ss.android.socialbase.downloader.downloader.DownloadComponentManager.getIdGenerator();
        // Keyed by the task's stored id; holds downloading rows when the status_not_update_to_db
        // setting is true (its default) and rows whose id was re-derived differently.
        SparseArray tasksWithChangedIds = new SparseArray();
        List invalidTaskIds = new ArrayList();
        List invalidTasks = new ArrayList();

        Cursor cursor = null;
        try {
            cursor = DownloadDatabase.openDatabase().rawQuery("SELECT * FROM downloader", null);
            while (cursor.moveToNext()) {
                var task = new DownloadInfo(cursor);
                task.setCurBytes(task.getFileLength());
                if (task.isDownloading()) {
                    task.setStatus(-5);
                    if (SettingsManager.getInstance().getBoolean("status_not_update_to_db", true)) {
                        tasksWithChangedIds.put(task.getId(), task);
                    }
                }

                // Rows without a name or a save path cannot be restored.
                var invalid = false;
                if (TextUtils.isEmpty(task.getSavePath()) || TextUtils.isEmpty(task.getName())) {
                    invalid = true;
                }

                if (!invalid) {
                    // Status 1 with no bytes is invalid; otherwise curBytes is kept for status -3,
                    // status 11 or when fileHoldsCurBytes() is true, and reset in every other
                    // case.
                    if (task.getStatus() == 1 && task.getCurBytes() <= 0L) {
                        invalid = true;
                    } else {
                        if (task.getStatus() == -3 || task.getStatus() == 11 || task.fileHoldsCurBytes()) {
                            invalid = false;
                        } else {
                            task.resetCurBytes();
                        }
                    }

                    // Done after the curBytes check, so that check still sees status 11.
                    if (task.getStatus() == 11) {
                        task.setStatus(-5);
                    }

                    if (ProcessUtils.needsRedownload(task.getStatus(), task.getSavePath(), task.getName())) {
                        // Without flag 33554432 the task is reset and kept; with it the row is
                        // dropped as invalid.
                        if (!FeatureFlags.isEnabled(33554432)) {
                            task.resetForRedownload();
                        } else {
                            invalid = true;
                        }
                    }
                }

                // Invalid rows are handed to recycleInfos and applyLoadResults but never enter
                // tasksById.
                if (invalid) {
                    invalidTaskIds.add(task.getId());
                    invalidTasks.add(task);
                    continue;
                }

                // Re-derive the id and remember tasks whose stored id no longer matches.
                var oldId = task.getId();
                var newId = 0;
                if (idGen != null) {
                    newId = idGen.generateId(task.getUrl(), task.getSavePath());
                }

                // Example: stored id 7, generator returns 42, so the task becomes id 42,
                // tasksWithChangedIds maps 7 to it and tasksById maps 42 to it; a downloading
                // entry already put under 7 is replaced by the same object.
                if (newId != oldId) {
                    task.setId(newId);
                    tasksWithChangedIds.put(oldId, task);
                }

                tasksById.put(task.getId(), task);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Runs even when the query throws partway, so rows read before the failure are still
            // applied.
            ProcessUtils.closeCursor(cursor);
            DownloadDatabase.recycleInfos(invalidTasks);
            DownloadDatabase.applyLoadResults(this.dbHelper, invalidTasks, invalidTaskIds, tasksWithChangedIds, tasksById, removedTasks);
            try {
                List removedIds = new ArrayList();
                if (tasksById != null) {
                    // Ids are collected first and removed after the loop, because removing while
                    // walking by index would shift later entries; key 0 is skipped.
                    for (int i = 0; i < tasksById.size(); i++) {
                        int key = tasksById.keyAt(i);
                        if (key != 0) {
                            DownloadInfo info = (DownloadInfo) tasksById.get(key);
                            // With flag 8192, entries with status -3 stay in tasksById even when
                            // isCompleted() is false.
                            if (FeatureFlags.isEnabled(8192)) {
                                // With flag 8192, an incomplete entry survives only if its status
                                // is -3; without it, every incomplete entry is removed.
                                if (info != null && !info.isCompleted() && info.getStatus() != -3) {
                                    removedIds.add(info.getId());
                                    removedTasks.remove(info.getId());
                                }
                            } else if (info != null && !info.isCompleted()) {
                                removedIds.add(info.getId());
                                removedTasks.remove(info.getId());
                            }
                        }
                    }
                    // The raw list holds only boxed ints added from getId(), so this cast
                    // succeeds.
                    for (Integer removedId : (List<Integer>) removedIds) {
                        tasksById.remove(removedId);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                // The database is closed only when a listener exists; trimTasks runs in every
                // case, even if the cleanup loop threw.
                if (this.listener != null) {
                    this.listener.onComplete();
                    DownloadDatabase.closeDatabase(this.dbHelper);
                }
                this.dbHelper.trimTasks(tasksById, removedTasks);
            }
        }
    }
}
