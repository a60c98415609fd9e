/*
 * Dialog-style activity base that drives a loading indicator and reacts to EventBus events. The
 * loading LiveData of a LoadingViewModel toggles showLoading and hideLoading. Main-thread
 * subscribers map each event: VisibilityEvent sets loading, PanelVisibilityEvent sets refreshing,
 * DisconnectEvent calls onConnectionChanged, and ErrorLogEvent shows a dialog. The activity
 * registers on the bus in onCreate and unregisters in onDestroy.
 */
package com.pi.pilot.go.ui.control2;

import android.os.Bundle;

import app.event.DisconnectEvent;
import app.event.ErrorLogEvent;
import app.event.PanelVisibilityEvent;
import app.event.VisibilityEvent;
import app.event.VisibilityEvents;
import app.ui.base.BaseDialogActivity;

import com.pi.basic.utils.AppUtils;
import com.pi.pi8895.R;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.dialog.TagDialogListener;

import dialogs.DialogHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.pi.pilot.core.media.util.LogHelper;

public class BaseLoadingActivity extends BaseDialogActivity {

    public static final String TAG = "h";
    public LoadingViewModel loadingModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingModel = LoadingViewModel.Companion.getInstance(this);
        // Observing with this activity as owner delivers changes only while it is started and
        // removes the observer on destroy.
        loadingModel.getLoading().observe(this, this::onLoadingChanged);
        // Registration enables the @Subscribe methods below, and the unregister in onDestroy keeps
        // the bus from holding this activity afterwards.
        EventBus.getDefault().register(this);
    }

    private void onLoadingChanged(Boolean aBoolean) {
        if (aBoolean){
            showLoading();

        }else {
            hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VisibilityEvents.postVisibility(false);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDisconnectDialogEvent(DisconnectEvent connectionEvent) {
        onConnectionChanged(!AppUtils.isAppInForeground());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogEvent(ErrorLogEvent logEvent) {
        // The event's tag is used both for the dialog's TagDialogListener and as the tag passed to
        // DialogHelper.show.
        CommonDialogFragment dialog = new CommonDialogFragment.CommonDialogBuilder(47).confirmText(getString(R.string.file_tip_title)).cancelText(logEvent.getMessage()).title(getString(R.string.file_ok)).listener(new TagDialogListener(logEvent.getTag())).build();
        DialogHelper.show(this, dialog, logEvent.getTag());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadingEvent(VisibilityEvent loadingEvent) {
        LogHelper.d(TAG, "onLoadingEvent loadingLiveData event=" + loadingEvent.isShow());
        // setValue is allowed here because ThreadMode.MAIN delivers on the main thread, which
        // LiveData.setValue requires.
        loadingModel.getLoading().setValue(loadingEvent.isShow());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadingTextEvent(PanelVisibilityEvent loadingEvent) {
        LogHelper.d(TAG, "onLoadingTextEvent loadingLiveData event=" + loadingEvent.isShow());
        // PanelVisibilityEvent drives the separate refreshing LiveData, not loading.
        loadingModel.getRefreshing().setValue(loadingEvent.isShow());
    }
}
