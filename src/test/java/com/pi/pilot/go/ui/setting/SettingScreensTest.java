/*
 * Opens each sub-screen of settings by tapping its row on a SettingActivity that is rebuilt before
 * every test, then builds the activity the tap started. The static helpers next and binding are
 * public because AccountTest, CameraLanguageTest, OldCameraLanguageTest and PitourTest use them to
 * walk their own screens.
 */
package com.pi.pilot.go.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityAboutBindingImpl;
import com.pi.pilot.go.databinding.ActivityCleanCacheBindingImpl;
import com.pi.pilot.go.databinding.ActivityLanguageBinding;
import com.pi.pilot.go.event.ChangeLanguage;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.utils.LanguageHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import prefs.FeatureSwitch;

/** The app's own settings screens, each opened from its row on the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    /**
     * Set again by openSettings before every test, so no test sees the screen state of another.
     */
    private SettingActivity setting;

    @Before
    public void openSettings() {
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Clicks a row of the settings screen and opens the screen it asks for. */
    @SuppressWarnings("unchecked")
    private <A extends Activity> A open(int row) throws Exception {
        // The result is cast to whatever type the caller asks for; a wrong type fails with
        // ClassCastException in the caller, not here.
        Rows.tap(setting.findViewById(row));
        return (A) next(setting);
    }

    /**
     * Resolves the started activity's class from the Intent's component name and builds it with
     * that same Intent, so its extras arrive. If nothing was started, the Intent is null and this
     * throws NullPointerException.
     */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the work posted to the main looper during setup before the caller inspects the new
        // screen.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @SuppressWarnings("unchecked")
    public static <B extends ViewDataBinding> B binding(Activity activity) {
        // getBinding, unlike findBinding, returns a binding only if this exact view is a binding
        // root. It returns null otherwise, so the layout's root must be the first child of the
        // content frame.
        return (B) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    public static class LanguageEvents {
        final List<ChangeLanguage> events = new ArrayList<>();

        @Subscribe
        public void on(ChangeLanguage e) {
            events.add(e);
        }
    }

    /** J65 without a camera: picking English changes the app's language and tells the screens. */
    @Test
    public void languagePickChangesTheAppLanguage() throws Exception {
        // Starting from "zh" makes the pick of English a real change from zh to en that the
        // assertions can observe.
        LanguageHelper.setLanguageInApp("zh");
        LanguageEvents subscriber = new LanguageEvents();
        List<ChangeLanguage> events = subscriber.events;
        EventBus.getDefault().register(subscriber);
        ActivityLanguageBinding language = binding(open(R.id.ll_language));
        Rows.tap(language.englishLayout);
        // Unregistered before the asserts, so the default bus keeps no reference to this
        // subscriber after a passing run.
        EventBus.getDefault().unregister(subscriber);
        assertEquals("en", LanguageHelper.getLanguageInApp());
        // Exactly one: a repeated post for the same pick fails this.
        assertEquals(1, events.size());
    }

    /** J71: clearing the cache empties the app's cache folder. */
    @Test
    public void clearCacheDeletesTheCache() throws Exception {
        Activity clean = open(R.id.rl_clean_cache);
        // The file sits in a subfolder and is made after the screen opened, so the clear must
        // remove nested contents that exist at the time of the tap.
        File cached = new File(clean.getCacheDir(), "thumbs/a.jpg");
        cached.getParentFile().mkdirs();
        new FileOutputStream(cached).close();
        Rows.tap(((ActivityCleanCacheBindingImpl) binding(clean)).clearButton);
        assertFalse(cached.exists());
    }

    /** J72: about shows the privacy policy in the browser. */
    @Test
    public void aboutOpensThePrivacyPolicy() throws Exception {
        Activity about = open(R.id.rl_about);
        Rows.tap(((ActivityAboutBindingImpl) binding(about)).clickableText);
        Intent browser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Only the path suffix is checked, so the host of the policy page is not fixed by this
        // test.
        assertTrue(browser.getDataString().endsWith("/privacies/privacy"));
    }

    /** J73: the AI-track switch turns the stored flag on and shows it. */
    @Test
    public void debugSwitchStoresTheFlag() throws Exception {
        Activity debug = open(R.id.rl_ai);
        View aiSwitch = debug.findViewById(R.id.iv_switch_ai);
        Rows.tap(aiSwitch);
        // Checks both the stored flag and the view's selected state, which is what the user sees.
        assertTrue(FeatureSwitch.getBoolean("AI_TRACK_KEY"));
        assertTrue(aiSwitch.isSelected());
    }

    /** J74: the manual row opens the manual page of the Era model when no camera is selected. */
    @Test
    public void manualPage() throws Exception {
        // The helper row opens a screen that itself starts the web page, so next is applied twice.
        Activity manual = next(open(R.id.rl_helper));
        String url = shadowOf((WebView) manual.findViewById(R.id.web)).getLastLoadedUrl();
        // The URL is also the failure message, so a mismatch shows what was loaded.
        assertTrue(url, url.contains("/Era/PilotEra_doc_"));
    }
}
