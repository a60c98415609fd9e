package com.pi.pilot.go.ui.control.live;

import static org.junit.Assert.assertEquals;

import com.pi.pano.ReadySurface;
import com.pi.pilot.go.databinding.ActivityControlLiveBindingImpl;
import com.pi.pilot.go.ui.control.OldCameraTestBase;
import com.pi.pilot.go.ui.control.live.platform.SelectPlatformActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import app.message.DefaultLiveFragment;

@Config(shadows = ReadySurface.class)
public class OldLiveTest extends OldCameraTestBase {

    /** J51, J61: the older camera's live screen opens the platform list; a custom RTMP address starts the camera's stream, and stop ends it. */
    @Test
    public void startsAndStopsACustomRtmpStream() {
        LiveActivity live = open(LiveActivity.class, LiveActivity.createIntent(app, false));
        ((ActivityControlLiveBindingImpl) live.binding).proIcon.performClick();
        SelectPlatformActivity select = (SelectPlatformActivity) next();
        DefaultLiveFragment page = (DefaultLiveFragment) select.getSupportFragmentManager().findFragmentByTag("0");
        waitFor(() -> page.viewModel.platformInfo != null);
        page.viewModel.address.set("rtmp://localhost/live/stream1");
        page.viewModel.setLiveStart();
        waitFor(() -> "1".equals(live.viewModel.liveCode));
        assertEquals(0, live.viewModel.platformId);

        live.viewModel.stopLiveAndPreview();
        waitFor(() -> "0".equals(live.viewModel.liveCode));
    }
}
