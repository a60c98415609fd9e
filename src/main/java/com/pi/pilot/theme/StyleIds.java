package com.pi.pilot.theme;

import com.pi.pi8895.R;

/**
 * Default styles (defStyleRes) of the config views and the status bar.
 */
public final class StyleIds {
  public static final int ARROW_CONFIG = R.style.PiConfigArrow;
  public static final int SELECT_CONFIG = R.style.PiConfigSelect;
  public static final int SELECT2_CONFIG = R.style.PiConfigSelect2;
  public static final int STATUS_BAR = R.style.PiStatusBar;
  public static final int compoundConfigItemStyle = R.style.PiCompoundConfigItem;
  public static final int configItemStyle = R.style.PiConfigItem;
}
