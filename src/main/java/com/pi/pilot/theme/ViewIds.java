/*
 * Re-exports generated view ids of the status title, the divider, the title container and the
 * config item parts as constants of this package.
 */
package com.pi.pilot.theme;

import com.pi.pi8895.R;

/**
 * View ids inside the ConfigLayouts layouts.
 */
public final class ViewIds {
  /**
   * These two upper-case names map to the status_ ids, not to ids named after themselves.
   */
  public static final int DIVIDER = R.id.status_divider;
  public static final int TITLE = R.id.status_title;
  public static final int configEndIcon = R.id.config_end_icon;
  public static final int configIcon = R.id.config_icon;
  public static final int configName = R.id.config_name;
  public static final int configValue = R.id.config_value;
  public static final int titleContainer = R.id.title_container;
  public static final int titleText = R.id.title_text;
}
