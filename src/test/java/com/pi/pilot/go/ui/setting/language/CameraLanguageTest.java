package com.pi.pilot.go.ui.setting.language;

import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.junit.Assert.assertEquals;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityLanguageBinding;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control2.CameraLink;
import com.pi.pilot.go.ui.setting.SettingActivity;
import com.pi.pilot.go.ui.setting.SettingScreensTest;
import com.pi.pilot.go.utils.LanguageHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import camera.StandInCamera;

/** J65 with a camera connected: the language picked in the app's settings is set on the camera too. */
@RunWith(RobolectricTestRunner.class)
public class CameraLanguageTest {

    /** A new-type camera: the camera's session language is set, then the app's. */
    @Test
    public void languageAlsoSetsTheCamera() throws Exception {
        StandInCamera camera = CameraLink.connect();
        // Robolectric recreates the open screens on the language change only while frames run at once.
        ShadowChoreographer.setPaused(false);
        LanguageHelper.setLanguageInApp("en");
        SettingActivity appSettings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Rows.tap(appSettings.findViewById(R.id.ll_language));
        ActivityLanguageBinding language = SettingScreensTest.binding(SettingScreensTest.next(appSettings));
        Rows.tap(language.chineseLayout);
        await(() -> "zh".equals(LanguageHelper.getLanguageInApp()));
        synchronized (camera) {
            assertEquals("zh", camera.options.get("_sessionLanguage").getAsString());
        }
        CameraLink.disconnect(camera);
    }
}
