/*
 * Runs a caller-supplied Work on its own background thread and delivers the outcome to a
 * WorkCallback on the main thread. execute calls onStart on the caller's thread. The WorkRunnable
 * then computes off-thread and posts onComplete or onError, followed by onEnd, through the shared
 * main-looper Handler. Both posts go to the same Handler in order, so the result or error callback
 * runs before onEnd. Setting cancelled on the returned runnable suppresses any callback not yet
 * delivered.
 */
package com.pi.pilot.go.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pi.pi8895.R;
import com.pi.pilot.go.PilotGoApplication;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;
import com.pi.pilot.core.media.util.LogHelper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncWork {
    /**
     * Bound to the main Looper, so every Runnable posted here runs on the UI thread, where all
     * WorkCallback methods except onStart are invoked.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Each call gets its own single-thread executor. Calling shutdown right after submit lets the
     * one queued task finish, after which the thread can end. The returned runnable is the
     * caller's handle for cancellation.
     */
    public static <T> WorkRunnable<T> execute(Work<T> work, WorkCallback<T> callback) {
        if (callback != null) {
            callback.onStart();
        }
        WorkRunnable<T> runnable = new WorkRunnable<T>(work, callback);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(runnable);
        executor.shutdown();
        return runnable;
    }

    public static interface WorkCallback<T> {
        void onStart();

        void onError(String name, String code, String msg);

        void onComplete(T result);

        void onEnd();
    }

    /**
     * Reacts only to errors: it logs them and, when a Context is present, toasts the message. If
     * the message is null or empty, it shows a generic string resource instead.
     */
    public static class ToastWorkCallback<T> implements WorkCallback<T> {
        private final Context app;

        public ToastWorkCallback() {
            this(PilotGoApplication.instance);
        }

        public ToastWorkCallback(Context app) {
            this.app = app;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onError(String name, String code, String msg) {
            LogHelper.info("Http", "onError,name:" + name + ",code:" + code + ",message:" + msg);
            if (app != null) {
                if (TextUtils.isEmpty(msg))
                    ToastUtils.showToastFromRes(app, R.string.tip_net_error_try_later);
                else
                    ToastUtils.showToast(app, msg);
            }
        }

        @Override
        public void onComplete(T result) {

        }

        @Override
        public void onEnd() {

        }
    }

    /**
     * compute runs on the executor thread, so it may block. Only the two declared exception types
     * are turned into onError.
     */
    public static interface Work<T> {
        /**
         * 完成耗时操作
         *
         * @return 返回执行结果
         * @throws WorkException 任务异常定义
         */
        T compute() throws WorkException, WorkException2;
    }

    public static class WorkRunnable<T> implements Runnable {

        public static final String TAG = WorkRunnable.class.getSimpleName();

        /**
         * Checked before compute, before each post, and again on the main thread before each
         * delivery.
         */
        public boolean cancelled = false;
        public Work<T> work;
        public WorkCallback<T> callback;
        /**
         * getCallback reads the callback only through this weak reference; the callback field
         * keeps a strong one alongside it.
         */
        public WeakReference<WorkCallback<T>> callbackRef;

        public WorkRunnable(Work<T> work, WorkCallback<T> callback) {
            this.work = work;
            this.callbackRef = new WeakReference<WorkCallback<T>>(callback);
            this.callback = callback;
            LogHelper.debug(TAG, "Worker,_real:" + callback);
        }

        /**
         * The cast to T is unchecked. The callback is fetched again here, so a cancel that lands
         * after the post still drops the result.
         */
        private void notifySuccess(Object o) {
            WorkCallback<T> callback = getCallback();
            if (callback != null) {
                callback.onComplete((T) o);
            } else {
                LogHelper.info(TAG, "run,success,ui,o is null!");
            }
        }

        private void notifyWorkException(final WorkException we) {
            WorkCallback<T> callback = getCallback();
            if (callback != null) {
                callback.onError(we.getName(), we.getCode(), we.getMessage());
            } else {
                LogHelper.info(TAG, "run,error,ui,o is null!");
            }
        }

        private void notifyWorkException2(final WorkException2 we) {
            WorkCallback<T> callback = getCallback();
            if (callback != null) {
                callback.onError(we.getName(), we.getCode(), we.getMessage());
            } else {
                LogHelper.info(TAG, "run,error,ui,o is null!");
            }
        }

        private void notifyEnd() {
            WorkCallback<T> callback = getCallback();
            if (callback != null) {
                callback.onEnd();
            } else {
                LogHelper.info(TAG, "run,end,ui,o is null!");
            }
        }

        /**
         * Returns null once cancelled is set or the weak reference is cleared; every caller treats
         * null as nobody to notify.
         */
        public WorkCallback<T> getCallback() {
            if (!cancelled && callbackRef != null) {
                return callbackRef.get();
            }
            return null;
        }

        @Override
        public void run() {
            LogHelper.info(TAG, "run,cancel = " + cancelled);
            // A task cancelled before it starts returns without posting anything, not even onEnd.
            if (cancelled) return;
            try {
                // Only WorkException and WorkException2 are caught below; any other throwable
                // leaves run before the onEnd post.
                final T o = work.compute();
                if (getCallback() != null)
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            notifySuccess(o);
                        }
                    });
                else LogHelper.info(TAG, "run,success,o is null!");
            } catch (final WorkException we) {
                LogHelper.info(TAG, "run,ex:" + we);
                we.printStackTrace();
                if (getCallback() != null)
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            notifyWorkException(we);
                        }
                    });
                else LogHelper.info(TAG, "run,error,o is null!");
            } catch (final WorkException2 we) {
                LogHelper.info(TAG, "run,ex:" + we);
                we.printStackTrace();
                if (getCallback() != null)
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            notifyWorkException2(we);
                        }
                    });
                else LogHelper.info(TAG, "run,error,o is null!");
            }
            // Posted after the outcome post on the same Handler, so onEnd is delivered last.
            if (getCallback() != null)
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        notifyEnd();
                    }
                });
            else LogHelper.info(TAG, "run,end,o is null!");
        }

    }
}
