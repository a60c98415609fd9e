/*
 * Launcher view model. attach loads the launcher pages off the main thread and shows them, then
 * starts a worker HandlerThread that fetches the "dateTimeZone" option right away and again every
 * 60 seconds, posting it to dateTimeZoneLiveData. release does the base cleanup and then stops the
 * thread. startTimeLooper and stopTimeLooper must alternate, because each throws when repeated.
 */
package com.pi.pilot.go.ui.control2;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.camera.control.ControlOptionsKt;

import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.open.client.PiCameraWorkService;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.entity.PiAppInfo;
import com.pi.pilot.open.exception.WorkException2;
import com.pi.pilot.osc2.options.PiOption2;


import java.util.ArrayList;
import java.util.List;

import com.pi.pilot.core.media.util.LogHelper;

public class LauncherControlViewModel2 extends BaseControlViewModel2<LauncherView> {

    public static final String TAG = LauncherControlViewModel2.class.getSimpleName();

    public Handler handler;
    public HandlerThread workerThread;

    public LauncherControlViewModel2(FragmentActivity activity) {
        super(activity);
    }

    public MutableLiveData<String> dateTimeZoneLiveData = new MutableLiveData<>();

    /**
     * Runs on the worker thread. It starts the fetch and reschedules itself at once, without
     * waiting for the fetch to complete.
     */
    public final Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            ControlOptionsKt.fetchOptions(activity,new String[]{"dateTimeZone"},new AsyncWork.ToastWorkCallback<PiOption2>(){
                @Override
                public void onComplete(PiOption2 result){
                    super.onComplete(result);
                    if(result!=null&& result.options!=null) {
                        String  mDateTimeZone = (String) result.options.get("dateTimeZone");
                        // postValue works from any thread, so it does not matter which thread runs
                        // the callback.
                        dateTimeZoneLiveData.postValue(mDateTimeZone);
                    }
                }
            });
            // 60 * 1000 = 60000 ms between runs.
            handler.postDelayed(timeRunnable, 60 * 1000); // 循环间隔时间
        }
    };

    public void attach(LauncherView view) {
        super.attachView(view);
        loadPages();
        startTimeLooper();
    }

    /**
     * The top bar's close button leaves the launcher as a back press does.
     */
    public void close() {
        getView().handleBackPress();
    }

    public void loadPages() {
        LogHelper.d(TAG, "getLauncherPages");
        // A null result from fetchLauncherPages leaves the pages unchanged.
        AsyncWork.execute(this::fetchLauncherPages, new LoadingCallback<List<ArrayList<PiAppInfo>>>() {
            @Override
            public void onComplete(List<ArrayList<PiAppInfo>> piAppInfos) {
                super.onComplete(piAppInfos);
                if (getView() != null && piAppInfos != null) {
                    getView().showPages(piAppInfos);
                }
            }
        });
    }

    /**
     * Returns null after pushing a connection update when there is no service; otherwise it
     * returns the service's launcher pages.
     */
    private List fetchLauncherPages() throws WorkException, WorkException2 {
        List result = null;
        PiCameraWorkService workService = getService2();
        if (null != workService) {
            result = workService.getLauncherPages();
        } else {
            updateConnectionState();
        }
        return result;
    }

    public final void startTimeLooper() {
        // Throws if a thread is already running, so this runs only once per start.
        if (workerThread != null)
            throw new RuntimeException("Repeat start dateTimeZone thread");
        workerThread = new HandlerThread("dateTimeZone-Thread");
        workerThread.start();
        handler = new Handler(workerThread.getLooper());
        // A delay of 0 makes the first fetch run as soon as the worker looper starts.
        handler.postDelayed(timeRunnable, 0);
        LogHelper.d(TAG, "startTimeLooper");
    }

    public final void stopTimeLooper() {
        if (workerThread == null)
            throw new RuntimeException("Repeat stop heart");
        // Pending runs are removed and the looper is quit, but a fetch already under way may still
        // post a value.
        handler.removeCallbacks(timeRunnable);
        workerThread.quit();
        workerThread = null;
        LogHelper.d(TAG, "stopTimeLooper");
    }

    @Override
    public void release() {
        // Base cleanup runs first, then the time thread is stopped.
        super.release();
        stopTimeLooper();
    }

}
