package com.pi.pilot.go.ui.control2.live2;

import static com.pi.pilot.go.ui.control2.CameraLink.await;

import android.content.Intent;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.FragmentTopLiveBinding;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control2.CameraTestBase;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.go.ui.control2.camera.capture.CaptureDataModel;
import com.pi.pilot.go.ui.control2.live2.common.CaptureTypeSelectFragment;
import com.pi.pilot.go.ui.control2.live2.rtmp.RtmpOptionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Function;

import app.camera.control.SelectableListFragment;
import app.camera.options.ProValueAdapterAlt;
import app.camera.options.ProValueAdapterThird;
import app.camera.options.SingleSelectFragment;
import app.camera.options.WhiteBalanceAdapter;

/** The option panels of the live app (firmware 6.6.0 and newer), in the custom server mode it opens in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveOptionsPanelTest extends CameraTestBase {

    private ActivityController<LiveActivity> screen;
    private LiveActivity live;

    @Before
    public void open() throws Exception {
        screen = Robolectric.buildActivity(LiveActivity.class, new Intent("com.pi.pilot.live2")).setup();
        live = screen.get();
        await(() -> "_rtmp".equals(CaptureDataModel.getInstance().getCaptureModeLiveData().getValue())
                && RtmpOptionManager.Companion.getInstance().getLiveData().getValue() != null);
    }

    @Override
    @After
    public void stop() throws Exception {
        screen.pause().stop().destroy();
        super.stop();
    }

    /** Taps the item of a list, as a finger does. */
    private static void tap(RecyclerView list, Object item) throws Exception {
        await(() -> list.getAdapter() != null && ((BaseSelectAdapter<?, ?>) list.getAdapter()).items.contains(item));
        ShadowLooper.idleMainLooper();
        Rows.tap(list, ((BaseSelectAdapter<?, ?>) list.getAdapter()).items.indexOf(item));
    }

    /** Opens the panel of a button of the top bar, and taps the item in the panel's first list. */
    private void tapInTopPanel(Function<FragmentTopLiveBinding, View> button, Object item) throws Exception {
        FragmentManager fm = live.getSupportFragmentManager();
        await(() -> fm.findFragmentByTag("_RTMP") != null);
        View open = button.apply(DataBindingUtil.getBinding(fm.findFragmentByTag("_RTMP").getView()));
        // The bar's buttons are off while the screen loads, up to the preview's first frame.
        await(() -> Boolean.TRUE.equals(live.viewModel.startedLiveData.getValue()) && open.isEnabled());
        Rows.tap(open);
        int panel = live.binding.topSettingLayout.tflTopSetting.getId();
        await(() -> fm.findFragmentById(panel) != null && fm.findFragmentById(panel).getChildFragmentManager().findFragmentById(R.id.layout_first) != null);
        tap(((SelectableListFragment<?>) fm.findFragmentById(panel).getChildFragmentManager().findFragmentById(R.id.layout_first)).binding.contentList, item);
    }

    /** J60: the top bar's resolution panel sets the mode's definition on the camera (the steady and AI panels build their lists the same way). */
    @Test
    public void resolutionPanelSetsTheDefinition() throws Exception {
        tapInTopPanel(top -> top.resolutionFps.rootLayout, "1920*960");
        await(() -> "1920*960".equals(option("_rtmp$definition")));
    }

    /** J60: the bitrate panel sets the bitrate of the current definition, and whether the camera saves the video. */
    @Test
    public void bitratePanelSetsTheDefinitionsBitrate() throws Exception {
        tapInTopPanel(top -> top.bitrate.rootLayout, "16 Mbps");
        await(() -> {
            synchronized (camera) {
                return "16 Mbps".equals(camera.options.get("_rtmp$panorama$bitrateMap").getAsJsonObject().get("3840*1920").getAsString());
            }
        });
        // Save the video (J60): on reaches the camera, and the storage divide's choices show beneath.
        FragmentManager panel = live.getSupportFragmentManager().findFragmentById(live.binding.topSettingLayout.tflTopSetting.getId()).getChildFragmentManager();
        tap(((SelectableListFragment<?>) panel.findFragmentById(R.id.layout_second)).binding.contentList, "true");
        await(() -> "true".equals(option("_rtmp$recordFileAble")) && panel.findFragmentById(R.id.layout_third) != null);
    }

    /** J60: the pro panel under the preview sets the white balance; the type list opens its values. */
    @Test
    public void proPanelSetsTheWhiteBalance() throws Exception {
        FragmentManager pro = openWhiteBalance();
        tap(((SingleSelectFragment<?>) pro.findFragmentById(R.id.fl_pro_detail)).binding.recyclerView, "cloudy-daylight");
        await(() -> "cloudy-daylight".equals(option("_rtmp$pro$whiteBalance")));
    }

    /** J60: a camera that sends no white balance: the pro panel still opens its white balance list. */
    @Test
    public void proPanelOpensWhiteBalanceTheCameraLeavesOut() throws Exception {
        synchronized (camera) {
            camera.options.remove("_rtmp$pro$whiteBalance");
        }
        // Opened again, the screen loads the options without it.
        screen.pause().stop().destroy();
        open();
        await(() -> RtmpOptionManager.Companion.getInstance().getLiveData().getValue()._rtmp$panorama$pro$whiteBalance == null);
        openWhiteBalance();
    }

    /** Opens the pro panel under the preview and its white balance list; gives the panel's fragments. */
    private FragmentManager openWhiteBalance() throws Exception {
        Rows.tap(live.binding.secondButton);
        FragmentManager fm = live.getSupportFragmentManager();
        int panel = live.binding.flPro.getId();
        await(() -> fm.findFragmentById(panel) != null && fm.findFragmentById(panel).getChildFragmentManager().findFragmentById(R.id.fl_pro_type) != null);
        FragmentManager pro = fm.findFragmentById(panel).getChildFragmentManager();
        tap(((SingleSelectFragment<?>) pro.findFragmentById(R.id.fl_pro_type)).binding.recyclerView, "whiteBalance");
        await(() -> pro.findFragmentById(R.id.fl_pro_detail) != null && ((SingleSelectFragment<?>) pro.findFragmentById(R.id.fl_pro_detail)).binding.recyclerView.getAdapter() instanceof WhiteBalanceAdapter);
        return pro;
    }

    /** J60: after a manual exposure time is picked in the pro panel, its ISO list opens on the camera's manual ISO. */
    @Test
    public void proPanelIsoListShowsTheCamerasIso() throws Exception {
        Rows.tap(live.binding.secondButton);
        FragmentManager fm = live.getSupportFragmentManager();
        int panel = live.binding.flPro.getId();
        await(() -> fm.findFragmentById(panel) != null && fm.findFragmentById(panel).getChildFragmentManager().findFragmentById(R.id.fl_pro_type) != null);
        FragmentManager pro = fm.findFragmentById(panel).getChildFragmentManager();
        tap(((SingleSelectFragment<?>) pro.findFragmentById(R.id.fl_pro_type)).binding.recyclerView, "exposureTime");
        await(() -> pro.findFragmentById(R.id.fl_pro_detail) != null && ((SingleSelectFragment<?>) pro.findFragmentById(R.id.fl_pro_detail)).binding.recyclerView.getAdapter() instanceof ProValueAdapterAlt);
        tap(((SingleSelectFragment<?>) pro.findFragmentById(R.id.fl_pro_detail)).binding.recyclerView, 125);
        // A manual exposure time puts the ISO row in the type list, which is built anew.
        await(() -> {
            RecyclerView types = ((SingleSelectFragment<?>) pro.findFragmentById(R.id.fl_pro_type)).binding.recyclerView;
            return types.isShown() && types.getAdapter() != null && ((BaseSelectAdapter<?, ?>) types.getAdapter()).items.contains("isoInManualExposure");
        });
        tap(((SingleSelectFragment<?>) pro.findFragmentById(R.id.fl_pro_type)).binding.recyclerView, "isoInManualExposure");
        await(() -> pro.findFragmentById(R.id.fl_pro_detail) != null && ((SingleSelectFragment<?>) pro.findFragmentById(R.id.fl_pro_detail)).binding.recyclerView.getAdapter() instanceof ProValueAdapterThird);
        BaseSelectAdapter<?, ?> iso = (BaseSelectAdapter<?, ?>) ((SingleSelectFragment<?>) pro.findFragmentById(R.id.fl_pro_detail)).binding.recyclerView.getAdapter();
        await(() -> Integer.valueOf(100).equals(iso.selectedItem));
    }

    /** J60: the capture type row above the button switches the mode to screen capture on the camera. */
    @Test
    public void captureTypeRowSetsScreenCapture() throws Exception {
        int row = live.binding.flCaptureType.getId();
        await(() -> live.getSupportFragmentManager().findFragmentById(row) instanceof CaptureTypeSelectFragment);
        CaptureTypeSelectFragment types = (CaptureTypeSelectFragment) live.getSupportFragmentManager().findFragmentById(row);
        tap(types.binding.rvCaptureType, "screen");
        await(() -> "screen".equals(option("_rtmp$captureType")));
    }

    /** J60: the capture type row opens on the camera's capture type. */
    @Test
    public void captureTypeRowShowsTheCamerasCaptureType() throws Exception {
        int row = live.binding.flCaptureType.getId();
        await(() -> live.getSupportFragmentManager().findFragmentById(row) instanceof CaptureTypeSelectFragment);
        CaptureTypeSelectFragment types = (CaptureTypeSelectFragment) live.getSupportFragmentManager().findFragmentById(row);
        await(() -> "panorama".equals(types.adapter.getSelectedMode()));
    }
}
