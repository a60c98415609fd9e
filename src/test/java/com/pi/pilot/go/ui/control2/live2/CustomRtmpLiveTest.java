package com.pi.pilot.go.ui.control2.live2;

import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.FragmentLivePlatformRtmp2BindingImpl;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control2.CameraTestBase;
import com.pi.pilot.go.ui.control2.camera.capture.CaptureDataModel;
import com.pi.pilot.go.ui.control2.live2.rtmp.RtmpOptionManager;
import com.pi.pilot.go.ui.control2.live2.rtmp.SetPlatformRtmpFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CustomRtmpLiveTest extends CameraTestBase {

    /** J55, J61: in the live app with the custom server mode, the go button opens its settings; a push address starts the camera's live capture, and stop ends it. */
    @Test
    public void startsAndStopsACustomRtmpStream() throws Exception {
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, new Intent("com.pi.pilot.live2")).setup().get();
        pickMode(live, "_rtmp");
        await(() -> "_rtmp".equals(option("captureMode")));
        Rows.tap(live.binding.thirdButton);
        Intent started = shadowOf(live).getNextStartedActivity();
        assertEquals(PlatformActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("_rtmp", started.getStringExtra("MODE"));

        PlatformActivity settings = Robolectric.buildActivity(PlatformActivity.class, started).setup().get();
        SetPlatformRtmpFragment page = (SetPlatformRtmpFragment) settings.getSupportFragmentManager().findFragmentByTag("_rtmp");
        // The page shows the camera's settings of the mode once they are read.
        await(() -> RtmpOptionManager.Companion.getInstance().getLiveData().getValue() != null);
        page.getBinding().keyEdit.setText("rtmp://localhost/live/stream1");
        Rows.tap(((FragmentLivePlatformRtmp2BindingImpl) page.getBinding()).startLiveButton);
        await(10, () -> shooting() && Boolean.TRUE.equals(live.viewModel.captureActive.getValue()));
        assertEquals("rtmp://localhost/live/stream1", option("_rtmp$pushUrl"));

        stopLive(live);
        await(() -> !shooting() && Boolean.FALSE.equals(live.viewModel.captureActive.getValue()));
    }

    /** The side button opens the live modes; a tap on one makes it the camera's mode. */
    static void pickMode(LiveActivity live, String mode) throws Exception {
        Rows.tap(live.binding.firstButton);
        int panel = live.binding.switchModeLayout.getId();
        await(() -> live.getSupportFragmentManager().findFragmentById(panel) instanceof LiveModeSelectFragment);
        LiveModeSelectFragment modes = (LiveModeSelectFragment) live.getSupportFragmentManager().findFragmentById(panel);
        await(() -> modes.modes.contains(mode));
        Rows.tap(modes.binding.scrollView, modes.modes.indexOf(mode));
        await(() -> mode.equals(CaptureDataModel.getInstance().getCaptureModeLiveData().getValue()));
    }

    /** The go button stops a live after asking: its confirm button ends the capture. */
    static void stopLive(LiveActivity live) throws Exception {
        Rows.tap(live.binding.thirdButton);
        Rows.tapText(live, live.getString(R.string.live_stop_btn));
    }
}
