/*
 * Receives task lifecycle events arriving over the binder and delivers them to a local
 * TaskEventListener. When async is true, each event is wrapped in a small Runnable holding this
 * dispatcher and the event's arguments, posted to TypeAdapters.getMainHandler(), and the method
 * returns at once; otherwise the listener is called on the calling thread. Each Runnable calls the
 * same listener method as the matching synchronous branch, so both modes deliver to the same
 * place. Incoming remote names are mapped to listener methods by a fixed pairing that is the
 * counterpart of the one in TaskEventProxy.
 */
package app.download.bridge;

import ipc.RemoteTaskEvents;
import ipc.TaskEventListener;
import ipc.TaskEventSink;

public final class TaskEventDispatcher extends RemoteTaskEvents.Stub {

    /**
     * Final, so the posted Runnables, which read owner.target later, see the listener fixed at
     * construction.
     */
    public final TaskEventListener target;
    /**
     * Not final, so a change affects only events that arrive afterwards.
     */
    public boolean async;

    public TaskEventDispatcher(TaskEventListener listener , boolean async) {
        this.target = listener;
        this.async = async;
    }

    @Override
    public void onStart(com.ss.android.socialbase.downloader.l.DownloadInfo task) {
        if (async){
            // Posting returns before the listener runs; queued events then run on the main handler
            // in the order they were posted.
            TypeAdapters.getMainHandler().post(new TaskStartRunnable(this, task));
            return;
        }
        // Remote onStart is delivered as the listener's onCancel; TaskEventProxy sends a local
        // onCancel as remote onStart, so the pair round-trips to the same method name.
        target.onCancel(task);
    }

    @Override
    public void onRestart(com.ss.android.socialbase.downloader.l.DownloadInfo task) {
        if (async){
            TypeAdapters.getMainHandler().post(new TaskRestartRunnable(this, task));
            return;
        }
        target.onRestart(task);
    }

    @Override
    public void onPause(com.ss.android.socialbase.downloader.l.DownloadInfo task) {
        if (async){
            TypeAdapters.getMainHandler().post(new TaskPauseRunnable(this, task));
            return;
        }
        // Remote onPause reaches the listener's onServicePause, matching
        // TaskEventProxy.onServicePause, which sends remote onPause.
        target.onServicePause(task);
    }

    @Override
    public void onComplete(com.ss.android.socialbase.downloader.l.DownloadInfo task) {
        // onComplete exists only on TaskEventSink; for a plain TaskEventListener the event is
        // dropped in both modes.
        if (target instanceof TaskEventSink){
            if (async){
                TypeAdapters.getMainHandler().post(new TaskCompleteRunnable(this, task));
                return;
            }
            ((TaskEventSink) target).onComplete(task);
        }
    }

    @Override
    public void onStop(com.ss.android.socialbase.downloader.l.DownloadInfo task) {
        if (async){
            TypeAdapters.getMainHandler().post(new TaskStopRunnable(this, task));
            return;
        }
        // Remote onStop reaches the listener's onStart, the reverse of TaskEventProxy.onStart.
        target.onStart(task);
    }

    @Override
    public void onPauseNow(com.ss.android.socialbase.downloader.l.DownloadInfo task) {
        if (async){
            TypeAdapters.getMainHandler().post(new TaskPauseRunnable2(this, task));
            return;
        }
        target.onPause(task);
    }

    @Override
    public void onCancel(com.ss.android.socialbase.downloader.l.DownloadInfo task) {
        if (async){
            TypeAdapters.getMainHandler().post(new TaskCancelRunnable(this, task));
            return;
        }
        // Remote onCancel arrives as the listener's onStop.
        target.onStop(task);
    }

    @Override
    public void onServicePause(com.ss.android.socialbase.downloader.l.DownloadInfo task) {
        if (async){
              TypeAdapters.getMainHandler().post(new ServiceTaskRunnable(this, task));
              return;
        }
        // Remote onServicePause reaches the listener's onPauseNow.
        target.onPauseNow(task);
    }

    @Override
    public void onFailure(com.ss.android.socialbase.downloader.l.DownloadInfo task , com.ss.android.socialbase.downloader.h.DownloadException e){
        if (async){
            TypeAdapters.getMainHandler().post(new TaskFailureRunnable(this, task, e));
            return;
        }
        // onFailure, onError, onResume, onRestart and onConfig keep the same name on both sides.
        target.onFailure(task, e);
    }

    @Override
    public void onError(com.ss.android.socialbase.downloader.l.DownloadInfo task, com.ss.android.socialbase.downloader.h.DownloadException e){
        if (async){
            TypeAdapters.getMainHandler().post(new TaskErrorRunnable(this, task, e));
            return;
        }
        target.onError(task, e);
    }

    @Override
    public void onResume(com.ss.android.socialbase.downloader.l.DownloadInfo task){
        if (async){
            TypeAdapters.getMainHandler().post(new TaskResumeRunnable(this, task));
            return;
        }
        target.onResume(task);
    }

    @Override
    public void onConfig(com.ss.android.socialbase.downloader.l.DownloadInfo task, com.ss.android.socialbase.downloader.h.DownloadException e){
        if (async){
            TypeAdapters.getMainHandler().post(new TaskConfigRunnable(this, task, e));
            return;
        }
        target.onConfig(task, e);
    }

    @Override
    public int getIdentity(){
        // The identity is taken from the listener's hashCode, so two dispatchers wrapping the same
        // listener report the same value.
        return target.hashCode();
    }


}
