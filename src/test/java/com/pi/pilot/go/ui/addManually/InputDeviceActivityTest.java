/*
 * Drives InputDeviceActivity by typing an address and tapping connect. A new-type camera answering
 * on the loopback address leads home, with its session id and address stored in FeatureSwitch. An
 * address that is not an IP gets a format tip and starts no search. When no camera answers, the
 * connect-failed tip names the address. Tips are read from the dialog tagged TAG_LOCAL.
 */
package com.pi.pilot.go.ui.addManually;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityInputDeviceBindingImpl;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.service.CameraRig;
import com.pi.pilot.go.service.PiSearchServiceMgr;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import camera.StandInCamera;
import prefs.FeatureSwitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Connecting by typing the camera's address (job J3). */
@RunWith(RobolectricTestRunner.class)
public class InputDeviceActivityTest {
    private StandInCamera cam;
    private ActivityController<InputDeviceActivity> screen;

    @After
    public void tearDown() {
        try {
            if (screen != null) screen.pause().stop().destroy();
        } finally {
            // In finally so the managers and any camera are reset even when destroying the screen
            // throws; cam is null in tests that start none.
            CameraRig.release(cam);
        }
    }

    /**
     * Starts no camera: callers that need one start it first. onWifi also clears links left by
     * earlier tests, and onTop is needed because the app checks the top task before it shows a
     * tip.
     */
    private InputDeviceActivity connectTo(String address) {
        CameraRig.onWifi();
        screen = Robolectric.buildActivity(InputDeviceActivity.class).setup();
        InputDeviceActivity activity = screen.get();
        CameraRig.onTop(activity);
        ActivityInputDeviceBindingImpl binding = DataBindingUtil.findBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        binding.inputEditText.setText(address);
        Rows.tap(binding.connectButton);
        return activity;
    }

    private static String tip(InputDeviceActivity activity) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("TAG_LOCAL");
        // Null while no dialog is shown; the tip's words are in the dialog's cancelText.
        return dialog == null ? null : ((CommonDialogFragment) dialog).viewModel.cancelText;
    }

    @Test
    public void connectsToTheCameraAtTheTypedAddress() throws Exception {
        // True picks the new type, whose HTTP port the app's settings now point at.
        cam = CameraRig.camera(true);
        InputDeviceActivity activity = connectTo(StandInCamera.LOOPBACK);
        CameraRig.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(cam.sessionId, FeatureSwitch.get("sessionId", null));
        assertEquals(StandInCamera.LOOPBACK, FeatureSwitch.getString("SELECTED_DEVICE_IP", ""));
    }

    @Test
    public void refusesAnAddressThatIsNoIp() {
        // Three dotted parts are not an IPv4 address, so the screen refuses it before any search
        // starts.
        InputDeviceActivity activity = connectTo("1.2.3");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.connect_failed_ip_format), tip(activity));
        assertFalse(PiSearchServiceMgr.getInstance(activity).isSearching());
    }

    @Test
    public void saysSoWhenNoCameraAnswersAtTheAddress() throws Exception {
        // No camera is started here, so nothing answers on the loopback address.
        InputDeviceActivity activity = connectTo(StandInCamera.LOOPBACK);
        CameraRig.waitUntil(() -> tip(activity) != null);
        assertEquals(activity.getString(R.string.connect_target_tips_connect_failed, StandInCamera.LOOPBACK), tip(activity));
    }
}
