/*
 * Uses the screen, looper and camera helpers inherited from OldCameraTestBase to check that
 * picking Chinese on the app's language screen sets both the app language and the older camera's
 * _language option.
 */
package com.pi.pilot.go.ui.setting.language;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityLanguageBinding;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control.OldCameraTestBase;
import com.pi.pilot.go.ui.setting.SettingActivity;
import com.pi.pilot.go.ui.setting.SettingScreensTest;
import com.pi.pilot.go.utils.LanguageHelper;

import org.junit.Test;

/** J65 with an older-type camera selected: the language picked in the app's settings is set on the camera through its linker. */
public class OldCameraLanguageTest extends OldCameraTestBase {

    @Test
    public void languageAlsoSetsTheOlderCamera() throws Exception {
        // Starting in English makes the Chinese pick a change.
        LanguageHelper.setLanguageInApp("en");
        SettingActivity appSettings = open(SettingActivity.class, new Intent(app, SettingActivity.class));
        Rows.tap(appSettings.findViewById(R.id.ll_language));
        ActivityLanguageBinding language = SettingScreensTest.binding(next());
        Rows.tap(language.chineseLayout);
        waitFor(() -> "zh".equals(LanguageHelper.getLanguageInApp()));
        // Reads the option while holding the camera's monitor, as CameraLanguageTest does; the
        // older camera is checked under _language, the new type under _sessionLanguage.
        synchronized (camera) {
            assertEquals("zh", camera.options.get("_language").getAsString());
        }
    }
}
