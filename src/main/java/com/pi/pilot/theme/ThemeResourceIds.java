package com.pi.pilot.theme;

@SuppressWarnings("ALL")
public final class ThemeResourceIds {
  public static final int first;
  public static final int second;

  static {
    // Assigned in a static block, so these are not compile-time constants and are not inlined.
    first = 2131296308;
    second = 2131296309;
  }
}
