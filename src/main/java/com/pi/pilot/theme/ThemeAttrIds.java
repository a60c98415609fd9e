/*
 * Holds theme attribute resource ids. ThemedActivity.onCreate reads sustainedPerformance, and the
 * two style ids come from the R class.
 */
package com.pi.pilot.theme;

import com.pi.pi8895.R;

@SuppressWarnings("ALL")
public final class ThemeAttrIds {
  public static final int sustainedPerformance;
  public static final int secondaryAttr;
  public static final int tertiaryAttr;
  public static final int BATTERY_STATE_STYLE = R.attr.piBatteryStateStyle;
  public static final int STATUS_BAR_STYLE = R.attr.piStatusBarStyle;

  static {
    sustainedPerformance = 2130903910;
    secondaryAttr = 2130903911;
    tertiaryAttr = 2130903912;
  }
}
