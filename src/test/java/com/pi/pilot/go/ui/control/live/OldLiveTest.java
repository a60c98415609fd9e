package com.pi.pilot.go.ui.control.live;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pano.ReadySurface;
import com.pi.pilot.go.databinding.ActivityControlLiveBindingImpl;
import com.pi.pilot.go.databinding.ActivityLiveSettingBindingImpl;
import com.pi.pilot.go.databinding.ActivitySetLiveOrientationBindingImpl;
import com.pi.pilot.go.databinding.FragmentLiveSetPlatformExternalBindingImpl;
import com.pi.pilot.go.databinding.FragmentLiveSetPlatformRtmpBindingImpl;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control.OldCameraTestBase;
import com.pi.pilot.go.ui.control.live.platform.SelectPlatformActivity;
import com.pi.pilot.go.ui.control.live.platform.switcher.DiscreteScrollView;
import com.pi.pilot.go.ui.setting.SettingScreensTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import app.counts.PlatformLiveFragment;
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

    /** J52: the Facebook page's Publish to offers a group; the group picked from the camera's list reaches the camera. */
    @Test
    public void facebookGroupPickedReachesTheCamera() {
        ShadowChoreographer.setPaused(true);
        LiveCommands.Platform facebook = LiveCommands.of(camera).platforms.get(2);
        // The camera holds the Facebook sign-in itself; the page's rows are for a signed-in account.
        facebook.token = "fb-token";
        facebook.account = "ann";
        LiveActivity live = open(LiveActivity.class, LiveActivity.createIntent(app, false));
        tapEnabled(((ActivityControlLiveBindingImpl) live.binding).proIcon);
        SelectPlatformActivity select = (SelectPlatformActivity) next();
        DiscreteScrollView carousel = select.findViewById(R.id.recycler_view);
        for (int platform : new int[]{4, 5, 2}) {
            waitFor(() -> !select.isLoading());
            Rows.tap(carousel, carousel.currentPosition + 1);
            waitFor(() -> pageShown(select, platform));
        }
        PlatformLiveFragment page = (PlatformLiveFragment) select.getSupportFragmentManager().findFragmentByTag("2");
        waitFor(() -> page.viewModel.platformInfo != null);
        FragmentLiveSetPlatformExternalBindingImpl rows = DataBindingUtil.getBinding(page.requireView());
        tapEnabled(rows.privacyRowLayout);
        Rows.tap(listOf(next(), 3), 2);
        waitFor(() -> facebook.pubType == 2);
        tapEnabled(rows.publishTypeLayout);
        // The list first marks the camera's first group, then takes the pick.
        RecyclerView groups = listOf(next(), 2);
        waitFor(() -> Rows.row(groups, 0).isSelected());
        Rows.tap(groups, 1);
        waitFor(() -> "group2".equals(facebook.pubId));
    }

    /** The screen's list once it holds `count` rows. */
    private static RecyclerView listOf(Activity screen, int count) {
        RecyclerView list = Rows.find(screen.getWindow().getDecorView());
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** The platform's page is shown under the carousel, with its title above. */
    private static boolean pageShown(SelectPlatformActivity select, int platform) {
        Fragment page = select.getSupportFragmentManager().findFragmentByTag(String.valueOf(platform));
        return page != null && page.getView() != null && page.getView().isShown()
                && Rows.findText(select, select.getTitleForPlatform(platform)) != null;
    }
}
