package com.pi.pilot.go.ui.control.camera.setting;

import com.pi.pilot.go.databinding.ActivityCameraSettingPhotoBindingImpl;
import com.pi.pilot.go.databinding.ActivitySetDelayTimeBindingImpl;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control.OldCameraTestBase;
import com.pi.pilot.go.ui.setting.SettingScreensTest;
import com.pi.pilot.open.core.annotation.PiDelayTime;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The older type's capture settings (job J32): photo settings and their delay picker. */
public class PhotoSettingActivityTest extends OldCameraTestBase {

    @Test
    public void delayPickedInThePhotoSettingsIsTheCamerasCountdown() {
        PhotoSettingActivity photo = open(PhotoSettingActivity.class, PhotoSettingActivity.createIntent(app, 0));
        tapEnabled(SettingScreensTest.<ActivityCameraSettingPhotoBindingImpl>binding(photo).mboundView4);
        SetDelayTimeActivity delay = (SetDelayTimeActivity) next();
        waitFor(() -> linker.mDelay != null);
        ActivitySetDelayTimeBindingImpl page = SettingScreensTest.binding(delay);
        // The delays show once the delay is switched on.
        tapEnabled(page.relativeLayout);
        waitFor(() -> page.recyclerView.isShown());
        // The rows are the delays PiDelayTime.data, 3 s first; the second one is 5 s.
        Rows.tap(page.recyclerView, 1);
        // The app's copy changes only after the camera has answered, so the camera has it by then.
        waitFor(() -> linker.mDelay.delayphoto == PiDelayTime.data[1]);
        assertEquals(PiDelayTime.data[1], state.delay.get("delayphoto").getAsInt());
    }

    @Test
    public void flowRowShowsTheCamerasFlowAfterATapAndOnReturn() throws Exception {
        // The camera has hide-person on: its switch shows On beside the flow row throughout.
        camera.options.get("_camera$photo$qry").getAsJsonObject().addProperty("able", true);
        ActivityController<PhotoSettingActivity> photo = Robolectric.buildActivity(PhotoSettingActivity.class, PhotoSettingActivity.createIntent(app, 0)).setup();
        ActivityCameraSettingPhotoBindingImpl page = SettingScreensTest.binding(photo.get());
        waitFor(() -> linker.mPhotoArgs != null && linker.photoQryBean != null);
        for (boolean flow : new boolean[]{true, false}) {
            tapEnabled(page.mboundView9);
            waitFor(() -> state.photoArgs.get("flow").getAsBoolean() == flow && linker.mPhotoArgs.flow == flow);
            Rows.frames(photo.get());
            assertEquals(flow ? "On" : "Off", page.mboundView10.getText().toString());
            assertTrue(page.mboundView13.isSelected());
        }
        // Back on the page, it shows them as it reloads them from the camera.
        photo.pause().resume();
        Rows.frames(photo.get());
        waitFor(page.mboundView9::isEnabled);
        Rows.frames(photo.get());
        assertEquals("Off", page.mboundView10.getText().toString());
        assertTrue(page.mboundView13.isSelected());
    }
}
