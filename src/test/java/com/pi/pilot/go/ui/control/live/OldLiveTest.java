package com.pi.pilot.go.ui.control.live;

import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.pi.pi8895.R;
import com.pi.pano.ReadySurface;
import com.pi.pilot.go.databinding.ActivityControlLiveBindingImpl;
import com.pi.pilot.go.databinding.ActivityLiveSettingBindingImpl;
import com.pi.pilot.go.databinding.ActivitySetLiveOrientationBindingImpl;
import com.pi.pilot.go.databinding.FragmentLiveSetPlatformRtmpBindingImpl;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control.OldCameraTestBase;
import com.pi.pilot.go.ui.control.live.platform.SelectPlatformActivity;
import com.pi.pilot.go.ui.control.live.platform.switcher.DiscreteScrollView;
import com.pi.pilot.go.ui.setting.SettingScreensTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import app.message.DefaultLiveFragment;
import camera.LiveCommands;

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

    /** J51, J52: the live screen's Settings opens the older type's live settings; steady and both orientations reach the camera and show again on reopening. */
    @Test
    public void liveSettingsReachTheCameraAndShowAgain() {
        LiveCommands.Linker state = LiveCommands.of(camera);
        state.orientation = 1;
        LiveActivity live = open(LiveActivity.class, LiveActivity.createIntent(app, false));
        tapEnabled(((ActivityControlLiveBindingImpl) live.binding).recordIcon);
        ActivityLiveSettingBindingImpl settings = SettingScreensTest.binding(next());
        tapEnabled(settings.mboundView1);
        waitFor(() -> state.steady == 1);
        tapEnabled(settings.rlSecond);
        ActivitySetLiveOrientationBindingImpl orientation = SettingScreensTest.binding(next());
        tapEnabled(orientation.optionOneLayout);
        waitFor(() -> state.orientation == 0);
        tapEnabled(orientation.optionTwoLayout);
        waitFor(() -> state.orientation == 1);

        Rows.tap(orientation.getRoot().findViewById(R.id.iv_back));
        Rows.tap(settings.getRoot().findViewById(R.id.iv_back));
        tapEnabled(((ActivityControlLiveBindingImpl) live.binding).recordIcon);
        ActivityLiveSettingBindingImpl again = SettingScreensTest.binding(next());
        waitFor(() -> again.mboundView1.isSelected() && again.rlSecond.isShown());
        assertEquals(live.getString(R.string.camera_steady_orientation_auto), again.tvOrientation.getText().toString());
    }

    /** J51: the platform carousel: a tap on the item right of the centre, or a swipe to the left, picks that platform and opens its page. */
    @Test
    public void carouselPicksEachPlatformByTapAndSwipe() {
        // The carousel animates all the time: frames come as time passes, as on a device.
        ShadowChoreographer.setPaused(true);
        LiveActivity live = open(LiveActivity.class, LiveActivity.createIntent(app, false));
        tapEnabled(((ActivityControlLiveBindingImpl) live.binding).proIcon);
        SelectPlatformActivity select = (SelectPlatformActivity) next();
        DiscreteScrollView carousel = select.findViewById(R.id.recycler_view);
        // RTMP first; the items right of it: own server, Kuaishou, Facebook, YouTube, then RTMP again. The carousel takes no touch while a page loads.
        for (int platform : new int[]{4, 5, 2, 3}) {
            waitFor(() -> !select.isLoading());
            Rows.tap(carousel, carousel.currentPosition + 1);
            waitFor(() -> pageShown(select, platform));
        }
        waitFor(() -> !select.isLoading());
        Rows.drag(carousel, -0.8f * carousel.getChildAt(0).getWidth());
        waitFor(() -> pageShown(select, 0));
    }

    /** The platform's page is shown under the carousel, with its title above. */
    private static boolean pageShown(SelectPlatformActivity select, int platform) {
        Fragment page = select.getSupportFragmentManager().findFragmentByTag(String.valueOf(platform));
        return page != null && page.getView() != null && page.getView().isShown()
                && Rows.findText(select, select.getTitleForPlatform(platform)) != null;
    }
}
