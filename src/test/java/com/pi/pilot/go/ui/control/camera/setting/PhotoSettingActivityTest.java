package com.pi.pilot.go.ui.control.camera.setting;

import com.pi.pilot.go.databinding.ActivityCameraSettingPhotoBindingImpl;
import com.pi.pilot.go.databinding.ActivitySetDelayTimeBindingImpl;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control.OldCameraTestBase;
import com.pi.pilot.go.ui.setting.SettingScreensTest;
import com.pi.pilot.open.core.annotation.PiDelayTime;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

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
        waitFor(() -> state.delay.get("delayphoto").getAsInt() == PiDelayTime.data[1]);
        assertEquals(PiDelayTime.data[1], linker.mDelay.delayphoto);
    }
}
