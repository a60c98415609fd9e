package com.pi.pilot.theme;

import com.pi.pi8895.R;

/**
 * Layouts inflated by the config views, the status bar and the custom window title.
 */
public final class ConfigLayouts {
  public static final int ARROW = R.layout.pi_config_arrow;
  public static final int SELECT = R.layout.pi_config_select;
  public static final int SELECT2 = R.layout.pi_config_select2;
  public static final int STATUS_BAR = R.layout.pi_status_bar;
  public static final int compoundConfigItem = R.layout.compound_config_item;
  public static final int customTitle = R.layout.custom_title;
}
