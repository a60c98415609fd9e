package com.pi.pilot.go.ui.control.live;

import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBindingUtil;

import com.pi.pi8895.R;
import com.pi.pano.ReadySurface;
import com.pi.pilot.go.databinding.ActivityControlLiveBindingImpl;
import com.pi.pilot.go.databinding.FragmentLiveSetPlatformRtmpBindingImpl;
import com.pi.pilot.go.ui.Rows;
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
        tapEnabled(((ActivityControlLiveBindingImpl) live.binding).proIcon);
        SelectPlatformActivity select = (SelectPlatformActivity) next();
        DefaultLiveFragment page = (DefaultLiveFragment) select.getSupportFragmentManager().findFragmentByTag("0");
        waitFor(() -> page.viewModel.platformInfo != null);
        FragmentLiveSetPlatformRtmpBindingImpl form = DataBindingUtil.getBinding(page.requireView());
        form.nameEdit.setText("rtmp://localhost/live/stream1");
        Rows.tap(form.mboundView11);
        waitFor(() -> "1".equals(live.viewModel.liveCode));
        assertEquals(0, live.viewModel.platformId);

        // The shutter stops the live after asking.
        tapEnabled(((ActivityControlLiveBindingImpl) live.binding).proIcon);
        Rows.tapText(live, live.getString(R.string.live_stop_btn));
        waitFor(() -> "0".equals(live.viewModel.liveCode));
    }
}
