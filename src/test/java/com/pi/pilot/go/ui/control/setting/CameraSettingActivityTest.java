/*
 * Drives the older camera's settings screens through their own views against the camera the test
 * base provides. The first test goes from the launcher's settings tile to the fan screen, taps a
 * speed, and checks it in three places: the camera's state, the app's linker and the screen's view
 * model. The other two stop the camera and expect the lost-connection dialog, whose OK button
 * starts HomeActivity, once with the screen as opened and once after it is rebuilt. Answers arrive
 * on other threads, so each check after a tap goes through waitFor rather than being asserted at
 * once.
 */
package com.pi.pilot.go.ui.control.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityControlLauncherBinding;
import com.pi.pilot.go.databinding.ActivityControlSettingBinding;
import com.pi.pilot.go.databinding.ActivitySetFanBindingImpl;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.home.HomeActivity;
import com.pi.pilot.go.ui.control.LauncherActivity;
import com.pi.pilot.go.ui.control.OldCameraTestBase;
import com.pi.pilot.go.ui.control.setting.fan.SetFanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older type's device settings (job J38), from the launcher's settings tile, and the camera going away (J7). */
public class CameraSettingActivityTest extends OldCameraTestBase {

    /**
     * Gets the binding from the first child of android.R.id.content, the view the screen set as
     * its content. The caller's variable picks the type B, so a screen with another layout fails
     * with a ClassCastException at that assignment.
     */
    static <B extends ViewDataBinding> B binding(Activity screen) {
        View root = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return DataBindingUtil.getBinding(root);
    }

    @Test
    public void settingsTileLeadsToTheFanWhichTheCameraThenRuns() {
        LauncherActivity launcher = open(LauncherActivity.class, new Intent(app, LauncherActivity.class));
        ActivityControlLauncherBinding tiles = binding(launcher);
        Rows.tap(tiles.settingLayout);
        Activity settings = next();
        assertTrue(settings instanceof CameraSettingActivity);

        // The rows open sound, storage, LED, bottom logo and, last, the fan.
        ActivityControlSettingBinding rows = binding(settings);
        Rows.tap(rows.layoutTwo);
        Activity fanScreen = next();
        assertTrue(fanScreen instanceof SetFanActivity);
        // The fan screen gets its value from the camera, so the test waits until the linker holds
        // mFan. Without this wait, the later read of mFan.value could hit null.
        waitFor(() -> linker.mFan != null);
        ActivitySetFanBindingImpl fan = binding(fanScreen);
        Rows.tap(fan.mboundView2);
        // Waiting on both state.fan and linker.mFan.value shows the pick reached the camera and
        // came back to the app.
        waitFor(() -> state.fan == 2 && linker.mFan.value == 2);
        assertEquals(2, ((SetFanActivity) fanScreen).viewModel.getFanSpeed());
    }

    /** J7: an older camera's screen notices that the camera went away, and its dialog leads home. */
    @Test
    public void settingsScreenNoticesTheCameraGoingAway() {
        CameraSettingActivity settings = open(CameraSettingActivity.class, new Intent(app, CameraSettingActivity.class));
        // Stopping the camera is the event under test. The lost-connection text is awaited rather
        // than asserted, since the screen notices the loss later.
        camera.stop();
        String ok = settings.getString(R.string.file_ok);
        waitFor(() -> Rows.findText(settings, settings.getString(R.string.connect_warning_connection_lost)) != null);
        Rows.tapText(settings, ok);
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** J7: the phone turns while the camera-lost dialog is open: the screen is made again, and its dialog still leads home. */
    @Test
    public void settingsScreenTurnsWhileTheConnectionLostDialogIsOpen() {
        ActivityController<CameraSettingActivity> settings = Robolectric.buildActivity(CameraSettingActivity.class, new Intent(app, CameraSettingActivity.class)).setup();
        camera.stop();
        String lost = app.getString(R.string.connect_warning_connection_lost);
        waitFor(() -> Rows.findText(settings.get(), lost) != null);
        // recreate() destroys the activity and builds a new one, and settings.get() then returns
        // the new instance. The second wait proves the dialog is shown again there before its
        // button is tapped.
        settings.recreate();
        waitFor(() -> Rows.findText(settings.get(), lost) != null);
        Rows.tapText(settings.get(), app.getString(R.string.file_ok));
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
