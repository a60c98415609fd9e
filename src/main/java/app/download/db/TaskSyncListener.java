package app.download.db;

/**
 * Told when the stored downloads have been loaded.
 */
public interface TaskSyncListener {
    void onComplete();
}
