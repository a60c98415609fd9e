package com.pi.pilot.go.ui.control2.live2;

import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pi.pilot.go.databinding.FragmentLivePlatformRtmp2BindingImpl;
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
        boolean[] applied = {false};
        CaptureDataModel.getInstance().applyCaptureMode(live, "_rtmp", () -> applied[0] = true);
        await(() -> applied[0] && "_rtmp".equals(option("captureMode")));
        live.binding.thirdButton.performClick();
        Intent started = shadowOf(live).getNextStartedActivity();
        assertEquals(PlatformActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("_rtmp", started.getStringExtra("MODE"));

        PlatformActivity settings = Robolectric.buildActivity(PlatformActivity.class, started).setup().get();
        SetPlatformRtmpFragment page = (SetPlatformRtmpFragment) settings.getSupportFragmentManager().findFragmentByTag("_rtmp");
        // The page shows the camera's settings of the mode once they are read.
        await(() -> RtmpOptionManager.Companion.getInstance().getLiveData().getValue() != null);
        page.getBinding().keyEdit.setText("rtmp://localhost/live/stream1");
        ((FragmentLivePlatformRtmp2BindingImpl) page.getBinding()).startLiveButton.performClick();
        await(10, () -> shooting() && Boolean.TRUE.equals(live.viewModel.captureActive.getValue()));
        assertEquals("rtmp://localhost/live/stream1", option("_rtmp$pushUrl"));

        // Stop asks first; its confirm button finishes the capture.
        live.binding.thirdButton.performClick();
        live.finishCapture();
        await(() -> !shooting() && Boolean.FALSE.equals(live.viewModel.captureActive.getValue()));
    }
}
