package com.pi.pilot.theme;

@SuppressWarnings("ALL")
public final class ThemeAttrIds {
  public static final int sustainedPerformance;
  public static final int secondaryAttr;
  public static final int tertiaryAttr;

  static {
    // Assigned in a static block, so these are not compile-time constants and are not inlined.
    sustainedPerformance = 2130903910;
    secondaryAttr = 2130903911;
    tertiaryAttr = 2130903912;
  }
}
