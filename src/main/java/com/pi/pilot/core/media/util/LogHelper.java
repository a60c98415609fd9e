/*
 * Routes debug output to Android's Log, stack traces and standard output, but only when the
 * PI_DEBUG build flag is set or the device's global ADB setting is on. Until init() has stored a
 * context, the ADB check returns false, so only the build flag can enable output. Each call
 * re-reads the setting, so turning ADB on or off takes effect at the next log call.
 */
package com.pi.pilot.core.media.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.pi.pilot.core.media.BuildConfig;

public class LogHelper {

  /**
   * Holds the application context taken in init(), not the caller's context, so a short-lived
   * component is not kept alive by this static field.
   */
  @SuppressLint("StaticFieldLeak")
  private static Context sContext;

  public static void init(Context context) {
    sContext = context.getApplicationContext();
  }

  public static void v(String tag, String msg) {
    if (BuildConfig.PI_DEBUG || isADBEnabled()) {
      Log.v(tag, msg);
    }
  }

  public static void d(String tag, String msg) {
    if (BuildConfig.PI_DEBUG || isADBEnabled()) {
      Log.d(tag, msg);
    }
  }

  public static void i(String tag, String msg) {
    if (BuildConfig.PI_DEBUG || isADBEnabled()) {
      Log.i(tag, msg);
    }
  }

  public static void w(String tag, String msg) {
    if (BuildConfig.PI_DEBUG || isADBEnabled()) {
      Log.w(tag, msg);
    }
  }

  public static void e(String tag, String msg) {
    if (BuildConfig.PI_DEBUG || isADBEnabled()) {
      Log.e(tag, msg);
    }
  }

  public static void e(String tag, String msg, Throwable throwable) {
    if (BuildConfig.PI_DEBUG || isADBEnabled()) {
      Log.e(tag, msg, throwable);
    }
  }

  /**
   * The aliases below delegate to the short-named methods, so they pass through the same
   * PI_DEBUG/ADB gate.
   */
  public static void log(String tag, String msg) {
    d(tag, msg);
  }

  public static void debug(String tag, String msg) {
    d(tag, msg);
  }

  public static void info(String tag, String msg) {
    i(tag, msg);
  }

  public static void warn(String tag, String msg) {
    w(tag, msg);
  }

  public static void error(String tag, String msg) {
    e(tag, msg);
  }

  public static void log(Throwable throwable) {
    if (BuildConfig.PI_DEBUG || isADBEnabled()) {
      throwable.printStackTrace();
    }
  }

  public static void println(String msg) {
    if (BuildConfig.PI_DEBUG || isADBEnabled()) {
      System.out.println(msg);
    }
  }

  /**
   * Reads Settings.Global.ADB_ENABLED with a default of 0; any value above 0 counts as enabled.
   */
  private static boolean isADBEnabled() {
    if (sContext != null) {
      return Settings.Global.getInt(sContext.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }
    return false;
  }
}
