/*
 * Maps the current configuration's language to a code: English gives "En_cn", and every other
 * language gives "Zh_cn".
 */
package com.pi.pilot.go.utils;

import android.content.Context;

import java.util.Locale;

public class LanguageUtils {
	public static String getLanguageCode(Context context) {
	    return isEnglish(context) ? "En_cn" : "Zh_cn";
	}
	
	/**
	 * Compares the language only, so en_US and en_GB both count as English.
	 */
	public static boolean isEnglish(Context context) {
	    Locale locale = context.getResources().getConfiguration().locale;
	    String language = locale.getLanguage();
	    return Locale.ENGLISH.getLanguage().equals(language);
	}
}
