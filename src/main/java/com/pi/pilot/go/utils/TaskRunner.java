/*
 * Runs a submit-then-poll job on a background thread and delivers its lifecycle to a callback on
 * the main thread. runAsync starts a TaskWorker on its own single-thread executor. The worker
 * calls TaskSource.submit and then queryStatus every 200 ms until isFinished holds. It posts
 * start, progress, success or error, and end through MAIN_HANDLER, so the callbacks run on the
 * main looper in the order they were posted. Setting cancelled stops any later dispatch, and
 * getCallback returns null once it is set.
 */
package com.pi.pilot.go.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.pi.pi8895.R;
import com.pi.pilot.go.PilotGoApplication;
import com.pi.pilot.open.client.LinkerExceptionFactory;
import com.pi.pilot.open.exception.WorkException2;
import com.pi.pilot.osc2.entity.ExecuteProgress;
import com.pi.pilot.osc2.entity.ResultExecute;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.pi.pilot.core.media.util.LogHelper;

public class TaskRunner {
    /**
     * Shared handler bound to the main looper; every dispatch method runs through it, so
     * TaskCallback methods are never called on the worker thread.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    public static <T> TaskWorker<T> runAsync(TaskSource<T> taskSource, TaskCallback<T> tTaskCallback) {
        TaskWorker<T> taskWorker = new TaskWorker<>(taskSource, tTaskCallback);
        // A new single-thread executor is made for each call; shutdown right after submit lets the
        // queued worker finish, after which the thread exits.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(taskWorker);
        executor.shutdown();
        // The worker is returned so the caller can set cancelled; that blocks later callbacks but
        // does not interrupt a poll that is already running.
        return taskWorker;
    }

    public interface TaskSource<T> {
        /**
         * 位于异步线程
         */
        ResultExecute<T> submit() throws WorkException2, IOException;

        ResultExecute<T> queryStatus(String id) throws WorkException2, IOException;
    }


    public static class TaskWorker<T> implements Runnable {
        /**
         * getCallback reads only the weak reference, but the strong callback field keeps the same
         * object reachable for as long as the worker itself is reachable.
         */
        public WeakReference<TaskCallback<T>> callbackRef;
        public TaskCallback<T> callback;
        public TaskSource<T> source;
        public boolean cancelled = false;
        public static final String TAG = TaskWorker.class.getSimpleName();

        public TaskWorker(TaskSource<T> source, TaskCallback<T> taskCallback) {
            this.source = source;
            callbackRef = new WeakReference<>(taskCallback);
            callback = taskCallback;
            LogHelper.d(TAG, "Worker,_real:" + callback);
        }

        private void dispatchStart() {
            TaskCallback<T> o = getCallback();
            if (o != null) {
                o.onStart();
            } else LogHelper.w(TAG, "run,start,ui,o is null!");
        }

        public TaskCallback<T> getCallback() {
            if (cancelled) return null;
            return callbackRef != null ? callbackRef.get() : null;
        }

        private void dispatchSuccess(ResultExecute<T> t) {
            TaskCallback<T> o = getCallback();
            if (o != null) {
                o.onComplete(t == null ? null : t.results);
            } else LogHelper.d(TAG, "run,success,ui,o is null!");
        }

        private void dispatchProgress(ResultExecute<T> t) {
            TaskCallback<T> o = getCallback();
            if (o != null) {
                // Progress is forwarded only when the polled state is exactly "inProgress"; other
                // states are dropped silently.
                if (t != null && TextUtils.equals(t.state, "inProgress")) {
                    o.onProgress(t.progress);
                }
            } else LogHelper.d(TAG, "run,success,ui,o is null!");
        }

        private void dispatchError(WorkException2 e) {
            TaskCallback<T> o = getCallback();
            if (o != null) {
                o.onError(e.getName(), e.getCode(), e.getMessage());
            } else LogHelper.w(TAG, "run,error,ui,o is null!");
        }

        private void dispatchEnd() {
            TaskCallback<T> o = getCallback();
            if (o != null) {
                o.onEnd();
            } else LogHelper.w(TAG, "run,end,ui,o is null!");
        }


        public final boolean isFinished(ResultExecute<T> t) {
            // Finished means a non-null result whose id is empty or whose state is "done" or
            // "error"; a null result counts as not finished.
            return t != null && (
                    TextUtils.isEmpty(t.id) ||
                            TextUtils.equals("done", t.state) ||
                            TextUtils.equals("error", t.state)
            );
        }


        public final void postProgress(final ResultExecute<T> t) {
            LogHelper.w(TAG, "postInProgress");
            TaskRunner.getMainHandler().post(() -> dispatchProgress(t));
        }


        public final void postEnd() {
            LogHelper.w(TAG, "postOnEnd");
            TaskRunner.getMainHandler().post(this::dispatchEnd);
        }

        public final void postError(WorkException2 e) {
            LogHelper.w(TAG, "postOnError");
            TaskRunner.getMainHandler().post(() -> dispatchError(e));
        }

        public final void postStart() {
            LogHelper.w(TAG, "postOnStart");
            TaskRunner.getMainHandler().post(this::dispatchStart);
        }

        public final void postSuccess(final ResultExecute<T> t) {
            LogHelper.w(TAG, "postOnSuccess");
            TaskRunner.getMainHandler().post(() -> dispatchSuccess(t));
        }

        @Override
        public void run() {
            LogHelper.w(TAG, "run,cancel = " + cancelled);
            if (cancelled) return;
            try {
                postStart();
                ResultExecute<T> t = this.source.submit();
                // Each pass sleeps 200 ms before querying with the previous result's id, so a job
                // that takes 1 s is polled about five times.
                while (!isFinished(t)) {
                    SystemClock.sleep(200);
                    LogHelper.d(TAG, "run,pre doQuery,t=" + t);
                    t = source.queryStatus(t.id);
                    LogHelper.d(TAG, "run,doQuery,t=" + t);
                    postProgress(t);
                }
                // Success is posted for every finished result, including one whose state is
                // "error"; onComplete then receives its results field.
                postSuccess(t);
            } catch (WorkException2 e) {
                LogHelper.w(TAG, "WorkException2 run,ex:" + e);
                e.printStackTrace();
                postError(e);
            } catch (IOException e) {
                // An IOException from submit or queryStatus is turned into the network error from
                // LinkerExceptionFactory, so callbacks only ever see WorkException2.
                WorkException2 d = LinkerExceptionFactory.createErrorNet();
                LogHelper.w(TAG, "IOException run,ex:" + d);
                d.printStackTrace();
                postError(d);
            } finally {
                // The finally block posts end after success or error; it also runs when an
                // unchecked exception leaves the loop, and the start callback has already been
                // posted by then.
                postEnd();
            }
        }

    }


    /**
     * The worker drives these callbacks on the main thread in the order onStart, then any number
     * of onProgress calls, then either onComplete or onError, then onEnd.
     */
    public interface TaskCallback<T> {
        void onStart();

        void onComplete(T t);

        void onEnd();

        void onError(String name, String code, String message);

        void onProgress(ExecuteProgress progress);
    }


    public static class DefaultTaskCallback<T> implements TaskCallback<T> {

        public final Context context;

        /**
         * The no-argument constructor uses the application instance as the context for the error
         * toast.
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
        public void onComplete(T t) {

        }

        @Override
        public void onEnd() {

        }

        @Override
        public void onError(String name, String code, String message) {
            LogHelper.w("Http", "onError,name:" + name + ",code:" + code + ",message:" + message);
            if (context != null) {
                // The generic network-error toast is shown only when the message is empty; a
                // non-empty message is only logged, and the caller decides what to show for it.
                if (TextUtils.isEmpty(message))
                    ToastUtils.showToastFromRes(context, R.string.tip_net_error_try_later);
            }

        }

        @Override
        public void onProgress(ExecuteProgress progress) {

        }
    }

}
