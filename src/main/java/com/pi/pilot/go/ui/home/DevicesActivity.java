/*
 * Lists the cameras found by PiSearchServiceMgr. Searching runs while the screen is resumed and
 * stops on pause. Sticky search events of type 2 replace the list, and an empty list shows a tip
 * view. Tapping a camera that is not already connected hands it to ControlServiceMgr and closes
 * the screen, while cancel closes it without choosing. The listener, views and adapter are set up
 * in onCreate and released in onDestroy.
 */
package com.pi.pilot.go.ui.home;

import android.os.Bundle;
import android.view.View;

import com.pi.pi8895.R;
import com.pi.pilot.go.service.ControlServiceMgr;
import com.pi.pilot.go.service.PiSearchServiceMgr;
import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.go.widget.CRecyclerView;
import com.pi.pilot.open.client.event.PiSearchEvent;
import com.pi.pilot.open.client.model.PiCameraDevice;
import com.pi.pilot.support.adapter.AbstractAdapter;

import app.image.base.BaseActivity;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import com.pi.pilot.core.media.util.LogHelper;

public class DevicesActivity extends BaseActivity {
    public static final String TAG = DevicesActivity.class.getSimpleName();

    public CRecyclerView recyclerView;
    public View emptyTip;

    public DeviceAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devices);

        applyTopMargin(findViewById(R.id.top_view));

        adapter = new DeviceAdapter(PiSearchServiceMgr.getInstance(this).getSearchResult(),
                new AbstractAdapter.ItemClickListener<PiCameraDevice>() {
                    // Per-listener timestamp used to debounce taps. It starts at 0, so the first
                    // tap always passes the time check.
                    public long lastClickTime = 0L;

                    @Override
                    public void onItemClick(View view, int pos, PiCameraDevice item) {
                        long delta = System.currentTimeMillis() - lastClickTime;
                        // Taps within 1500 ms of the last accepted one are ignored, e.g. accepted
                        // at t=0, ignored at t=1000, accepted at t=1600. Only taps on unconnected
                        // devices reset the window.
                        if (delta > 1500L) {
                            LogHelper.info(TAG, "onItemClick,item:"+item);
                            if (!item.alreadyConnected) {
                                lastClickTime = System.currentTimeMillis();
                                DevicesActivity.handleDeviceClick(DevicesActivity.this, item);
                            }

                        }
                    }
                });

        recyclerView = findViewById(R.id.rv);
        // A zero change duration makes the full rebind from notifyDataSetChanged take effect
        // without the item animator's change transition.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.setAdapter(adapter);
        emptyTip = findViewById(R.id.empty_tip);

        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);

        showDevices(PiSearchServiceMgr.getInstance(this).getSearchResult());
        // With a sticky subscription, EventBus delivers the last PiSearchEvent during
        // registration. Doing this after the adapter and emptyTip exist means that delivery can
        // update them.
        EventPoster.registerIfNotRegistered(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventPoster.unregisterIfRegistered(this);
        // Views and adapter are dropped here. showDevices checks adapter for null, so a late event
        // after this point does nothing.
        recyclerView = null;
        emptyTip = null;
        adapter = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        PiSearchServiceMgr.getInstance(this).stopSearch();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Avoids restarting a search that is already running. onPause stops it, so it normally
        // restarts on each resume.
        if (!PiSearchServiceMgr.getInstance(this).isSearching()) {
            PiSearchServiceMgr.getInstance(this).startSearch();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSearchEvent(PiSearchEvent event) {
        // Only events of type 2 refresh the list; others are ignored.
        if (event.type == 2) {
            showDevices(event.list);
        }
    }

    public final void showDevices(List<PiCameraDevice> list) {
        // Updates that arrive while the screen is not active are dropped. The sticky event is
        // delivered again on the next registration.
        if (!isInActiveState()) {

            return;
        }

        if (adapter != null) {
            adapter.replaceItems(list);
            adapter.notifyDataSetChanged();
            if (adapter.getItems().isEmpty()) {
                emptyTip.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE hides the tip but keeps its layout space.
                emptyTip.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void onCancelClick(View v) {
        selectDevice(null);
    }


    /**
     * A null device means cancel: nothing is sent to ControlServiceMgr, but the screen still goes
     * back.
     */
    public final void selectDevice(PiCameraDevice device) {
        LogHelper.debug(TAG, "selectDevice,linker device:"+device);
        if (device != null) {
            ControlServiceMgr.getInstance(this).selectConnectDevice(device);
        }
        onBackPressed();
    }

    public static void handleDeviceClick(DevicesActivity a, PiCameraDevice device) {
        a.selectDevice(device);
    }

    public static String getTag() {
        return TAG;
    }

    public static class DeviceAdapter extends AbstractAdapter<PiCameraDevice, DeviceViewModel> {
        public DeviceAdapter(List<PiCameraDevice> items, ItemClickListener<PiCameraDevice> listener) {
            super(items, listener);
        }

        @Override
        public DeviceViewModel createViewModel() {
            return new DeviceViewModel();
        }

        @Override
        public int getLayoutId() {
            return R.layout.device_item;
        }

        @Override
        public int getItemVariableId() {
            return 47;
        }

        @Override
        public int getViewModelVariableId() {
            return 72;
        }
    }
}
