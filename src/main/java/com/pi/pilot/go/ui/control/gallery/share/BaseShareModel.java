/*
 * Holds the shared state of one share screen as observable fields and runs a deferred share.
 * startShare shows the view's loading state, posts a 10-second delayed task and sets the pending
 * flag. While pending is set, the share runs through shareNow when that delay fires or when the
 * network monitor reports a connection, whichever comes first. shareNow clears pending and removes
 * the delayed task before calling the subclass's onShare, so only one of the two triggers gets
 * through. attachView binds the view and registers the model as a network listener, and onDestroy
 * removes both the delayed task and the listener.
 */
package com.pi.pilot.go.ui.control.gallery.share;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.pi.pi8895.R;
import com.pi.pilot.go.base.BaseViewModel;
import com.pi.pilot.open.core.entity.PiFileEntries;

import app.files.FilePaths;
import app.live.view.LiveCaptureView;
import app.network.NetworkMonitor;
import download.DownloadFileUtils;
import com.pi.pilot.core.media.util.LogHelper;

public abstract class BaseShareModel<T extends LiveCaptureView> extends BaseViewModel<T> implements NetworkMonitor.NetworkListener {


    public static final String TAG = BaseViewModel.class.getSimpleName();
    public Context context;
    public PiFileEntries.PiFileEntity fileEntity;
    /**
     * Starts at 0 and returns to 0 through resetState; updateState(2) disables capture on the
     * view, and isUploading tests for 2.
     */
    public ObservableField<Integer> state = new ObservableField<>(0);
    public ObservableField<String> shareTitle = new ObservableField<>("");
    public ObservableField<Integer> platformType = new ObservableField<>(0);
    @Deprecated
    public ObservableField<String> appName = new ObservableField<>("");
    public ObservableField<String> filePath = new ObservableField<>("");
    public ObservableField<Integer> progress = new ObservableField<>(0);
    public ObservableField<Boolean> isVideo = new ObservableField<>(false);
    public boolean canceled = false;
    public final Handler handler = new Handler();
    /**
     * A single Runnable instance built in the constructor, so handler.removeCallbacks matches and
     * drops the same object that scheduleTimeout posted.
     */
    public final Runnable delayedShareTask;
    public boolean pending = false;


    public BaseShareModel(Context context, int platformType, PiFileEntries.PiFileEntity fileEntity) {
        super();

        this.delayedShareTask = this::shareIfReady;
        this.platformType.set(platformType);
        appName.set(FilePaths.appFilesDir);
        if (fileEntity != null) {
            isVideo.set(fileEntity.isVideo);
            // filePath is only filled when an entity is given; with a null entity it stays the
            // empty string.
            String filename = DownloadFileUtils.getLocalPath(fileEntity);
            this.filePath.set(filename);
        }
        this.context = context;
        this.fileEntity = fileEntity;
    }

    /**
     * The pending check makes a timeout that fires after cancelShare, or after a network-triggered
     * share, do nothing.
     */
    private void shareIfReady() {
        if (isPending()) {
            shareNow();
        }
    }

    public void setCanceled(final boolean canceled) {
        this.canceled = canceled;
    }

    public void setState(int status) {
        state.set(status);
    }

    public void updateState(int status) {
        this.state.set(status);
        if (getView() != null) {
            // state 2 means an upload is running
            getView().setCaptureEnabled(status != 2);
        }
    }


    public final void closeView() {
        if (getView() != null) {
            getView().showLoading();
        }
    }


    /**
     * A second call posts the task again, but the first share to run goes through cancelShare,
     * which removes every queued post of the task.
     */
    public void startShare() {
        closeView();
        scheduleTimeout();
        pending = true;
    }

    @Override
    public void onNetworkChanged(final boolean connected) {
        // shareNow clears pending and removes the delayed task, so the share runs once.
        if (connected) {
            if (isPending()) {
               shareNow();
            }
        }
    }


    public abstract void onShare();

    public boolean isCanceled() {
        return canceled;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(delayedShareTask);
        NetworkMonitor.getInstance().removeListener(this);
    }


    public void attachView(T view) {
        super.bindView(view);
        NetworkMonitor.getInstance().addListener(this);
    }


    public void cancelShare() {
        LogHelper.d(TAG, "cancelShareTask");
        pending = false;
        handler.removeCallbacks(delayedShareTask);
    }


    public final void scheduleTimeout() {
        handler.postDelayed(delayedShareTask, 10000L);
    }


    /**
     * TextUtils.isEmpty is true for both null and "", so either case gives the default title
     * resource.
     */
    public String getShareTitle() {
        return TextUtils.isEmpty(shareTitle.get()) ? context.getString(R.string.view_share_title_default) : shareTitle.get();
    }


    public boolean isPending() {
        return pending;
    }


    public boolean isUploading() {
        return state.get() == 2;
    }

    public void dismissProgress()
    {
        if (getView()!=null)
        {
            getView().onBackStateChanged(false);
        }
    }


    public void cancelAndReset() {
        cancelShare();
        resetState();
    }

    /**
     * cancelShare runs first so that a later timeout or network event finds pending false and
     * cannot call onShare a second time.
     */
    public void shareNow() {
        cancelShare();
        onShare();
    }

    /**
     * Goes through updateState, so the view's capture flag is updated here too.
     */
    public void resetState() {
        updateState(0);
    }


}
