package com.pi.pilot.go.ui.control2.live;

import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityLiveSetDefinition2Binding;
import com.pi.pilot.go.databinding.ActivityLiveSetting2Binding;
import com.pi.pilot.go.databinding.ActivitySetAuthorized2Binding;
import com.pi.pilot.go.databinding.FragmentLivePlatformRtmpBinding;
import com.pi.pilot.go.databinding.FragmentLivePlatformRtmpBindingImpl;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control2.CameraLink;
import com.pi.pilot.go.ui.control2.CameraTestBase;
import com.pi.pilot.go.ui.control2.LauncherActivity;
import com.pi.pilot.go.ui.control2.live.rtmp.RtmpOptionStore;
import com.pi.pilot.go.ui.control2.live.setting.LiveSettingActivity;
import com.pi.pilot.go.ui.setting.SettingScreensTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import camera.StandInCamera;

/** The live screens of a new-type camera with software below 6.6.0, against the stand-in camera. */
public class LiveTest extends CameraTestBase {

    private ActivityController<LiveActivity> screen;
    private LiveActivity live;
    private ActivityController<SelectPlatformActivity> platforms;
    private SelectPlatformActivity select;

    @Override
    @Before
    public void connect() throws Exception {
        StandInCamera older = new StandInCamera(true);
        older.softwareVersion = "6.5.0";
        camera = CameraLink.connect(older);
    }

    @Override
    @After
    public void stop() throws Exception {
        // The screen's model stops listening for capture events (the bus outlives a test).
        if (platforms != null) platforms.pause().stop().destroy();
        if (screen != null) screen.pause().stop().destroy();
        super.stop();
    }

    /** Opens the live screen (the launcher's intent for this software), which switches the camera to the last live mode (custom RTMP for a new camera), then its platform page. */
    private FragmentLivePlatformRtmpBinding rtmpPage(Intent started) throws Exception {
        screen = Robolectric.buildActivity(LiveActivity.class, started).setup();
        live = screen.get();
        await(() -> "_rtmp".equals(option("captureMode")));
        Rows.tap(live.getBinding().ivMode);
        platforms = Robolectric.buildActivity(SelectPlatformActivity.class, shadowOf(live).getNextStartedActivity()).setup();
        select = platforms.get();
        await(() -> RtmpOptionStore.Companion.getInstance().getLiveData().getValue() != null);
        return DataBindingUtil.getBinding(select.getSupportFragmentManager().findFragmentByTag("_rtmp").requireView());
    }

    /** J53, J61: the launcher's live app opens this live screen; an RTMP address set on the platform page starts the camera's live capture, and stop ends it. */
    @Test
    public void startsAndStopsAnRtmpStream() throws Exception {
        ActivityController<LauncherActivity> home = Robolectric.buildActivity(LauncherActivity.class).setup();
        await(() -> !home.get().getSupportFragmentManager().getFragments().isEmpty());
        RecyclerView grid = (RecyclerView) home.get().getSupportFragmentManager().getFragments().get(0).getView();
        Rows.tap(grid, camera.apps.indexOf("com.pi.pilot.live"));
        // From 6.6.0 on, the action would be that of the other live screens.
        Intent started = shadowOf(home.get()).getNextStartedActivity();
        assertEquals("com.pi.pilot.live", started.getAction());
        home.pause().stop().destroy();

        FragmentLivePlatformRtmpBinding page = rtmpPage(started);
        // The address is kept on the camera as soon as the field is left, then used to start.
        assertTrue(page.hostInput.requestFocus());
        page.hostInput.setText("rtmp://localhost/live/stream1");
        page.hostInput.clearFocus();
        await(() -> "rtmp://localhost/live/stream1".equals(option("_rtmp$pushUrl")));
        Rows.tap(((FragmentLivePlatformRtmpBindingImpl) page).mboundView12);
        await(10, () -> shooting() && Boolean.TRUE.equals(live.getBinding().viewModel.isCapturing.getValue()));

        // While live the screen hides its mode button; Back asks first, then stops and closes the screen.
        live.onBackPressed();
        await(() -> live.getSupportFragmentManager().findFragmentByTag("TAG_LOCAL") != null);
        Rows.tapText(live, live.getString(R.string.live_stop_btn));
        await(() -> !shooting() && Boolean.FALSE.equals(live.getBinding().viewModel.isCapturing.getValue()));
    }

    /** J53: software below 6.6.0 with a higher later part (6.5.9) still gets this live screen from the launcher. */
    @Test
    public void launcherKeepsThisLiveScreenFor659() throws Exception {
        CameraLink.disconnect(camera);
        StandInCamera older = new StandInCamera(true);
        older.softwareVersion = "6.5.9";
        camera = CameraLink.connect(older);
        ActivityController<LauncherActivity> home = Robolectric.buildActivity(LauncherActivity.class).setup();
        await(() -> !home.get().getSupportFragmentManager().getFragments().isEmpty());
        RecyclerView grid = (RecyclerView) home.get().getSupportFragmentManager().getFragments().get(0).getView();
        Rows.tap(grid, camera.apps.indexOf("com.pi.pilot.live"));
        assertEquals("com.pi.pilot.live", shadowOf(home.get()).getNextStartedActivity().getAction());
        home.pause().stop().destroy();
    }

    /** J54: from the RTMP platform page, definition, encode, a bitrate, protocol and authorization reach the camera. */
    @Test
    public void rtmpSettingsReachTheCamera() throws Exception {
        FragmentLivePlatformRtmpBinding page = rtmpPage(new Intent("com.pi.pilot.live"));
        Rows.tap(((FragmentLivePlatformRtmpBindingImpl) page).mboundView11);
        Activity definition = SettingScreensTest.next(select);
        pick(definition, 1);
        await(() -> "1920*960".equals(option("_rtmp$definition")));
        ActivityLiveSetDefinition2Binding rows = SettingScreensTest.binding(definition);
        Rows.tap(rows.encodeLayout);
        pick(SettingScreensTest.next(definition), 1);
        await(() -> "h265".equals(option("_rtmp$encode")));
        Rows.tap(rows.bitrateLayout);
        pick(SettingScreensTest.next(definition), 0);
        pick(SettingScreensTest.next(definition), 2);
        await(() -> "16 Mbps".equals(option("_rtmp$highBitrate")));

        // Authorization is offered for RTMP only (the page hides it for SRT), so it comes before the protocol.
        Rows.tap(((FragmentLivePlatformRtmpBindingImpl) page).layoutKey);
        ActivitySetAuthorized2Binding auth = SettingScreensTest.binding(SettingScreensTest.next(select));
        // The switch shows the boxes (the screen then fills them with the camera's values); the first box is the user name.
        Rows.tap(auth.authIcon);
        await(() -> auth.userInfoLayout.isShown());
        auth.passwordInput.setText("user");
        auth.nameInput.setText("secret");
        await(() -> auth.submitButton.isEnabled());
        Rows.tap(auth.submitButton);
        await(() -> "true".equals(option("_rtmp$authAble")) && "secret".equals(option("_rtmp$password")));
        assertEquals("user", option("_rtmp$username"));

        Rows.tap(((FragmentLivePlatformRtmpBindingImpl) page).mboundView1);
        pick(SettingScreensTest.next(select), 1);
        await(() -> "srt".equals(option("_rtmp$protocol")));
    }

    /** J54: the live settings screen turns steadying on for the current platform and sets its orientation. */
    @Test
    public void steadyOrientationReachesTheCamera() throws Exception {
        rtmpPage(new Intent("com.pi.pilot.live"));
        Rows.tap(live.getBinding().ivSettings);
        LiveSettingActivity settings = (LiveSettingActivity) SettingScreensTest.next(live);
        ActivityLiveSetting2Binding rows = SettingScreensTest.binding(settings);
        Rows.tap(rows.switchLayout);
        await(() -> "true".equals(option("_rtmp$steadyAble")));
        Rows.tap(rows.definitionLayout);
        pick(SettingScreensTest.next(settings), 1);
        await(() -> "lock".equals(option("_rtmp$steadyOrientation")));
    }

    /** Taps row `position` of the screen's list once the list has it. */
    private static void pick(Activity screen, int position) throws InterruptedException {
        RecyclerView list = Rows.find(screen.getWindow().getDecorView());
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        Rows.tap(list, position);
    }
}
