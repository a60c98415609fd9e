package com.pi.pilot.theme;

import com.pi.pi8895.R;

public final class ConfigStrings {
  /** Takes the battery level (int) as its one format argument. */
  public static final int BATTERY_LEVEL = R.string.battery_level;
  public static final int valueOn = R.string.config_value_on;
  public static final int valueOff = R.string.config_value_off;
}
