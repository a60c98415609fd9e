/*
 * Runs a polling job on a pool thread and reports its results on the main thread. execute calls
 * onStart on the caller's thread, then submits a TaskWorker to a shared pool. The worker calls
 * fetchFirst, then sleeps one second and calls fetchNext until the result counts as finished,
 * posting each polled result as progress. It then posts complete or error, and finally end. Every
 * event after onStart goes through MAIN_HANDLER, and none is delivered once the worker is
 * cancelled or its weak reference yields null.
 */
package com.pi.pilot.go.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.pi.pi8895.R;
import com.pi.pilot.go.PilotGoApplication;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.osc.entity.ResultExecute;

import java.lang.ref.WeakReference;

/**
 * Description: AsyncTask Util
 */

public class AsyncTaskUtil {
    /**
     * Bound to the main looper, so callbacks posted from any pool thread run on the UI thread.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return MAIN_HANDLER;
    }

    /**
     * fetchFirst starts the job; fetchNext is then called repeatedly until isFinished accepts its
     * result.
     */
    public interface TaskSource<T> {
        ResultExecute<T> fetchFirst() throws WorkException;

        ResultExecute<T> fetchNext() throws WorkException;
    }

    public interface TaskCallback<T> {
        void onStart();

        void onProgress(T t);

        void onComplete(T t);

        void onError(String name, String code, String message);

        void onEnd();
    }

    /**
     * Does nothing except on error, where it logs and shows a toast; subclasses override only the
     * events they need.
     */
    public static class DefaultTaskCallback<T> implements AsyncTaskUtil.TaskCallback<T> {
        public final Context context;

        /**
         * Falls back to the application instance as the context for toasts.
         */
        public DefaultTaskCallback() {
            this(PilotGoApplication.instance);
        }

        public DefaultTaskCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(T t) {
        }

        @Override
        public void onComplete(T t) {
        }

        @Override
        public void onError(String name, String code, String message) {
            com.pi.pilot.core.media.util.LogHelper.e("Http", "onError,name:" + name + ",code:" + code + ",message:" + message);

            // Without a context nothing is shown; an empty or null message gets the generic
            // resource text instead of the server text.
            if (context != null) {
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showToastFromRes(context, R.string.tip_net_error_try_later);
                } else {
                    ToastUtils.showToast(context, message);
                }
            }
        }

        @Override
        public void onEnd() {
        }
    }


    /**
     * onStart runs synchronously before submission, so it always precedes every posted event. The
     * worker is returned so the caller can keep it and set cancelled.
     */
    public static <T> TaskWorker<T> execute(TaskSource<T> taskSource, TaskCallback<T> callback) {
        if (callback != null) {
            callback.onStart();
        }

        TaskWorker<T> worker = new TaskWorker<>(taskSource, callback);
        ThreadPoolHolder.getExecutor().submit(worker);
        return worker;
    }

    public static class TaskWorker<T> implements Runnable {
        public static final String TAG = TaskWorker.class.getSimpleName();

        public TaskSource<T> source;
        /**
         * All deliveries read the callback through weakCallback via getCallback; the strong
         * callback field is kept alongside it.
         */
        public WeakReference<TaskCallback<T>> weakCallback;
        public TaskCallback<T> callback;
        /**
         * run checks this only before the first fetch, so setting it later does not stop polling;
         * it only silences deliveries through getCallback.
         */
        public boolean cancelled = false;

        public TaskWorker(TaskSource<T> source, TaskCallback<T> callback) {
            this.source = source;
            this.weakCallback = new WeakReference<>(callback);
            this.callback = callback;

            com.pi.pilot.core.media.util.LogHelper.d(TAG, "Worker,_real:" + this.callback);
        }

        /**
         * Returns null when cancelled or when the weak reference is empty, which turns every
         * notify step into a log line.
         */
        public TaskCallback<T> getCallback() {
            return !cancelled ? (weakCallback != null ? weakCallback.get() : null) : null;
        }

        private void notifyProgress(ResultExecute<T> resultExecute) {
            TaskCallback<T> o = getCallback();
            if (o != null) {
                // Only results whose state is exactly "inProgress" reach onProgress. The final
                // finished result is also posted from the loop, but it is dropped here and
                // delivered by notifyComplete instead.
                if (resultExecute != null && TextUtils.equals(resultExecute.state, "inProgress")) {
                    o.onProgress(resultExecute.results);
                }
            } else {
                com.pi.pilot.core.media.util.LogHelper.d(TAG, "run,success,ui,o is null!");
            }
        }

        private void notifyEnd() {
            TaskCallback o = getCallback();
            if (o != null) {
                o.onEnd();
            } else {
                com.pi.pilot.core.media.util.LogHelper.e(TAG, "run,end,ui,o is null!");
            }
        }

        private void notifyError(WorkException ex) {
            TaskCallback o = getCallback();
            if (o != null) {
                o.onError(ex.getName(), ex.getCode(), ex.getMessage());
            } else {
                com.pi.pilot.core.media.util.LogHelper.e(TAG, "run,error,ui,o is null!");
            }
        }

        /**
         * resultExecute is non-null here, because the loop only exits when isFinished holds, and
         * isFinished requires a non-null result.
         */
        private void notifyComplete(ResultExecute<T> resultExecute) {
            TaskCallback o = getCallback();
            if (o != null) {
                o.onComplete(resultExecute.results);
            } else {
                com.pi.pilot.core.media.util.LogHelper.d(TAG, "run,success,ui,o is null!");
            }
        }

        /**
         * Example: id "abc" with state "inProgress" gives false and keeps polling. An empty id
         * gives true whatever the state. A null result counts as unfinished, so polling goes on.
         */
        public final boolean isFinished(ResultExecute<T> t) {
            return t != null && (TextUtils.isEmpty(t.id) || "done".equals(t.state) || "error".equals(t.state));
        }

        public final void postProgress(final ResultExecute<T> resultExecute) {
            getHandler().post(() -> notifyProgress(resultExecute));
        }

        public final void postEnd() {
            getHandler().post(this::notifyEnd);
        }

        public final void postError(WorkException ex) {
            getHandler().post(() -> notifyError(ex));
        }

        public final void postComplete(ResultExecute<T> resultExecute) {
            getHandler().post(() -> notifyComplete(resultExecute));
        }

        @Override
        public void run() {
            com.pi.pilot.core.media.util.LogHelper.e(TAG, "run,cancel = " + this.cancelled);

            if (this.cancelled) {
                return;
            }

            try {
                ResultExecute<T> t = source.fetchFirst();
                // One fetch per second: a job finished on the third fetchNext takes about three
                // seconds and posts three progress results.
                while (!isFinished(t)) {
                    SystemClock.sleep(1000);
                    t = source.fetchNext();

                    com.pi.pilot.core.media.util.LogHelper.d(TAG, "run,doQuery,t=" + t);
                    postProgress(t);
                }

                // The callback is checked here on the pool thread and again in notifyComplete on
                // the main thread, because cancellation can happen between the two checks.
                if (getCallback() != null) {
                    postComplete(t);
                } else {
                    com.pi.pilot.core.media.util.LogHelper.e(TAG, "run,success,o is null!");
                }
            } catch (WorkException ex) {
                com.pi.pilot.core.media.util.LogHelper.e(TAG, "run,ex:" + ex);
                ex.printStackTrace();

                // A WorkException from any fetch ends polling at once; error is posted instead of
                // complete, but end still follows.
                if (getCallback() != null) {
                    postError(ex);
                } else {
                    com.pi.pilot.core.media.util.LogHelper.e(TAG, "run,error,o is null!");
                }
            }

            // Reached after both success and a WorkException, so onEnd is the last event posted.
            // Any other exception leaves run before this point.
            if (getCallback() != null) {
                postEnd();
            } else {
                com.pi.pilot.core.media.util.LogHelper.e(TAG, "run,end,o is null!");
            }
        }
    }
}
