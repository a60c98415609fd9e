/*
 * Lets local code send TaskEventSink calls to a remote RemoteTaskEvents binder. Each method
 * forwards its arguments and logs any RemoteException, so a lost event never reaches the caller as
 * an exception. Six methods keep their name across the binder, while onStart, onStop, onPause,
 * onPauseNow, onCancel and onServicePause are sent under a permuted remote name that
 * TaskEventDispatcher maps back.
 */
package app.download.bridge;

import android.os.RemoteException;

import ipc.RemoteTaskEvents;
import ipc.TaskEventSink;

public final class TaskEventProxy implements TaskEventSink {

    public RemoteTaskEvents target;

    public TaskEventProxy(RemoteTaskEvents target) {
        this.target = target;
    }

    @Override
    public void onFailure(com.ss.android.socialbase.downloader.l.DownloadInfo task, com.ss.android.socialbase.downloader.h.DownloadException e){
        try {
            target.onFailure(task, e);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onError(com.ss.android.socialbase.downloader.l.DownloadInfo task, com.ss.android.socialbase.downloader.h.DownloadException e){
        try {
            target.onError(task, e);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume(com.ss.android.socialbase.downloader.l.DownloadInfo task){
        try {
            target.onResume(task);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfig(com.ss.android.socialbase.downloader.l.DownloadInfo task, com.ss.android.socialbase.downloader.h.DownloadException e){
        try {
            target.onConfig(task, e);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStart(com.ss.android.socialbase.downloader.l.DownloadInfo task){
        try {
            // A local onStart goes out as remote onStop; TaskEventDispatcher.onStop calls the
            // listener's onStart, so the receiver sees onStart again.
            target.onStop(task);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRestart(com.ss.android.socialbase.downloader.l.DownloadInfo task){
        try {
            target.onRestart(task);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause(com.ss.android.socialbase.downloader.l.DownloadInfo task){
        try {
            // onPause is sent as onPauseNow, which the dispatcher delivers to the listener's
            // onPause.
            target.onPauseNow(task);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete(com.ss.android.socialbase.downloader.l.DownloadInfo task){
        try {
            // On the receiving side the dispatcher delivers this only when its listener is a
            // TaskEventSink.
            target.onComplete(task);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop(com.ss.android.socialbase.downloader.l.DownloadInfo task){
        try {
            // onStop travels as onCancel and returns to onStop at the dispatcher.
            target.onCancel(task);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPauseNow(com.ss.android.socialbase.downloader.l.DownloadInfo task){
        try {
            // onPauseNow travels as onServicePause, which the dispatcher maps back to onPauseNow.
            target.onServicePause(task);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel(com.ss.android.socialbase.downloader.l.DownloadInfo task){
        try {
            // onCancel travels as onStart and is turned back into onCancel by the dispatcher.
            target.onStart(task);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServicePause(com.ss.android.socialbase.downloader.l.DownloadInfo task){
        try {
            // onServicePause travels as onPause and arrives as onServicePause.
            target.onPause(task);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

}
