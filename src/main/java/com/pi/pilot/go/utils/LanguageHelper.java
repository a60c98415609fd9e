package com.pi.pilot.go.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

import prefs.FeatureSwitch;

/**
 * Keeps the language picked in the app ("en" or "zh") and applies it to the application and to
 * each activity's base context. Until a language is picked, the system language is used and
 * contexts are left as they are.
 */
public class LanguageHelper {

    private static final String KEY_LANGUAGE = "APP_LANGUAGE";

    public static void setLanguageInApp(String language) {
        FeatureSwitch.putString(KEY_LANGUAGE, language);
    }

    /**
     * The picked language, or the system one when none was picked: "en" for English, "zh" for
     * any other language.
     */
    public static String getLanguageInApp() {
        String language = FeatureSwitch.getString(KEY_LANGUAGE, null);
        if (TextUtils.isEmpty(language)) {
            Locale locale = Resources.getSystem().getConfiguration().locale;
            language = Locale.ENGLISH.getLanguage().equals(locale.getLanguage()) ? "en" : "zh";
        }
        return language;
    }

    /**
     * The language the context's resources are shown in, "en" or "zh".
     */
    public static String getShowLanguage(Context context) {
        return LanguageUtils.isEnglish(context) ? "en" : "zh";
    }

    /**
     * Returns a context whose resources use the picked language, for attachBaseContext.
     */
    public static Context hookActivity(Context base) {
        String language = FeatureSwitch.getString(KEY_LANGUAGE, null);
        if (TextUtils.isEmpty(language)) {
            return base;
        }
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(new Locale(language));
        return base.createConfigurationContext(config);
    }

    /**
     * Applies the picked language to the application's resources.
     */
    public static void hookApplication(Context context) {
        String language = FeatureSwitch.getString(KEY_LANGUAGE, null);
        if (TextUtils.isEmpty(language)) {
            return;
        }
        Resources resources = context.getApplicationContext().getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(new Locale(language));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
