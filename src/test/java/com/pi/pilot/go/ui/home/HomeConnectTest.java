/*
 * Starts the home screen as the program's start does and checks how it finds and connects to a
 * camera made by CameraRig. It covers a lone new-type camera, an older type through its linker
 * (also under a Persian locale), a camera another phone already holds, no camera at all, double
 * back, the camera going away, a recording to resume, and two shortcuts. Each test that uses a
 * camera sets cam first, then opens home through openHome, which keeps the controller in home.
 * tearDown ends that screen and then releases cam.
 */
package com.pi.pilot.go.ui.home;

import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityConnectBindingImpl;
import com.pi.pilot.go.service.CameraRig;
import com.pi.pilot.go.service.ControlServiceMgr;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.addManually.ChooseDeviceActivity;
import com.pi.pilot.go.ui.control2.camera.CameraActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import camera.StandInCamera;
import permission.PermissionConfig;
import prefs.FeatureSwitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Finding and connecting from the home screen (jobs J1, J2, J6, J7, J8, J75). */
@RunWith(RobolectricTestRunner.class)
public class HomeConnectTest {
    /**
     * The camera of the current test. It stays null in the tests that create none, and tearDown
     * passes it to CameraRig.release as it is.
     */
    private StandInCamera cam;
    /**
     * Kept so tearDown can take the screen through pause, stop and destroy, and no home screen
     * outlives its test.
     */
    private ActivityController<HomeActivity> home;

    @After
    public void tearDown() {
        // The try/finally still releases the camera when ending the screen throws.
        try {
            if (home != null) home.pause().stop().destroy();
        } finally {
            CameraRig.release(cam);
        }
    }

    /** The program's start (permissions granted before): its first home screen searches by itself. */
    private HomeActivity openHome(boolean firstLaunch) {
        // The flag is static and keeps the last test's value, so each open sets it. Here true is
        // the program's first home screen, which searches by itself; the shortcut test passes
        // false.
        HomeActivity.isFirstLaunch = firstLaunch;
        // Granting the base permissions before setup means home has none left to ask for when it
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConfig.getBasePermissions());
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        return home.get();
    }

    /**
     * Uses a new-type camera (true) and returns once ControlServiceMgr reports the new-type
     * connection.
     */
    private HomeActivity connectedHome() throws Exception {
        cam = CameraRig.camera(true);
        HomeActivity activity = openHome(true);
        CameraRig.waitUntil(() -> ControlServiceMgr.getInstance(activity).isNewTypeConnected());
        return activity;
    }

    /**
     * Gives the class name for an intent aimed at a screen, and the action for one aimed at an
     * action, such as the Wi-Fi settings. getNextStartedActivity takes the intent off
     * Robolectric's queue, so a second call reads the one after it.
     */
    private static String nextStarted(HomeActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    @Test
    public void findsTheOnlyCameraAndConnectsToIt() throws Exception {
        HomeActivity activity = connectedHome();
        // The session the camera now holds is the one the app saved under "sessionId".
        assertEquals(cam.sessionId, FeatureSwitch.get("sessionId", null));
        assertEquals("StandIn-0001", activity.viewModel.getDeviceName());
    }

    @Test
    public void connectsToAnOlderTypeCameraThroughItsLinker() throws Exception {
        cam = CameraRig.camera(false);
        HomeActivity activity = openHome(true);
        // An older-type camera connects through a linker, so the wait goes through the view model
        // rather than ControlServiceMgr.
        CameraRig.waitUntil(() -> activity.viewModel.isLinkerConnected());
        assertEquals(cam.sessionId, activity.viewModel.getSelectedLinker().mSessionEntity.sessionId);
    }

    /** A phone set to Persian writes numbers in its own digits; the older type's linker still connects. */
    @Test
    @Config(qualifiers = "fa")
    public void connectsToAnOlderTypeCameraOnAPhoneInPersian() throws Exception {
        cam = CameraRig.camera(false);
        HomeActivity activity = openHome(true);
        CameraRig.waitUntil(() -> activity.viewModel.isLinkerConnected());
        assertEquals(cam.sessionId, activity.viewModel.getSelectedLinker().mSessionEntity.sessionId);
    }

    @Test
    public void listsACameraInUseByAnotherPhoneInsteadOfTakingItOver() throws Exception {
        cam = CameraRig.camera(true);
        // A session is opened straight on the camera before home starts, so the camera is already
        // held by another client.
        String other = CameraRig.execute(cam, "camera.startSession", new JsonObject()).get("sessionId").getAsString();
        HomeActivity activity = openHome(true);
        // Peeking leaves the intent queued, so nextStarted can still take it after the wait.
        CameraRig.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(DevicesActivity.class.getName(), nextStarted(activity));
        // The camera still holds the other session, so home did not replace it.
        assertEquals(other, cam.sessionId);
    }

    @Test
    public void withNoCameraOffersToConnectByHand() throws Exception {
        CameraRig.onWifi();
        // The search goes to the loopback address, and no camera is made in this test, so the
        // search finds nothing.
        System.setProperty("camera.searchAddress", StandInCamera.LOOPBACK);
        HomeActivity activity = openHome(true);
        CameraRig.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("TAG_LOCAL") != null);
        Rows.tapText(activity, activity.getString(R.string.connect_tip_manual));
        assertEquals(ChooseDeviceActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void doubleBackDisconnects() throws Exception {
        HomeActivity activity = connectedHome();
        // Two back presses in a row. The wait then checks that the camera's session is closed and
        // that the new-type connection has ended.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        CameraRig.waitUntil(() -> cam.sessionId == null && !ControlServiceMgr.getInstance(activity).isNewTypeConnected());
    }

    @Test
    public void noticesWhenTheCameraGoesAway() throws Exception {
        HomeActivity activity = connectedHome();
        // Stopping the camera from its side; home must drop the connection and clear the selected
        // device.
        cam.stop();
        CameraRig.waitUntil(() -> !ControlServiceMgr.getInstance(activity).isNewTypeConnected());
        assertNull(ControlServiceMgr.getInstance(activity).getSelectConnectDevice());
    }

    @Test
    public void resumesTheVideoTheCameraIsRecording() throws Exception {
        cam = CameraRig.camera(true);
        // This app's session from before it was closed, with a video it started.
        FeatureSwitch.put("sessionId", CameraRig.execute(cam, "camera.startSession", new JsonObject()).get("sessionId").getAsString());
        JsonObject options = new JsonObject();
        options.addProperty("captureMode", "video");
        JsonObject set = new JsonObject();
        set.add("options", options);
        // Switching to video and starting a capture leaves the camera recording, with cam.current
        // as the running command.
        CameraRig.execute(cam, "camera.setOptions", set);
        CameraRig.execute(cam, "camera.startCapture", new JsonObject());
        HomeActivity activity = openHome(true);
        CameraRig.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("video", next.getStringExtra("CAPTURE_MODE"));
        // The camera screen gets the id of the running capture command, so it can follow the
        // recording already under way.
        assertEquals(cam.current.id, next.getStringExtra("CUR_COMMAND_ID"));
    }

    @Test
    public void shortcutsOpenTheWebsiteAndTheWifiSettings() throws Exception {
        CameraRig.onWifi();
        // false makes this home screen not the program's first one.
        HomeActivity activity = openHome(false);
        // The screen's layout binding is found from the content view's first child.
        ActivityConnectBindingImpl binding = DataBindingUtil.findBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // mboundView15 opens a web page over https, and mboundView10 opens the phone's Wi-Fi
        // settings.
        Rows.tap(binding.mboundView15);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https", web.getData().getScheme());
        Rows.tap(binding.mboundView10);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted(activity));
    }
}
