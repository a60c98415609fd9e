/*
 * Re-exports the generated ConfigItemView styleable array and its attribute indexes as constants
 * of this package.
 */
package com.pi.pilot.theme;

import com.pi.pi8895.R;

/**
 * Attributes of ConfigItemView and the index of each in configItem.
 */
public final class ThemeStyleable {
  /**
   * Pass this array to obtainStyledAttributes; each index below then picks its own attribute out
   * of the TypedArray that call returns.
   */
  public static final int[] configItem = R.styleable.ConfigItemView;
  public static final int configItemChecked = R.styleable.ConfigItemView_configChecked;
  public static final int configItemEndIcon = R.styleable.ConfigItemView_configEndIcon;
  public static final int configItemIcon = R.styleable.ConfigItemView_configIcon;
  public static final int configItemIconSize = R.styleable.ConfigItemView_configIconSize;
  public static final int configItemName = R.styleable.ConfigItemView_configName;
  public static final int configItemShowIcon = R.styleable.ConfigItemView_configShowIcon;
  public static final int configItemValue = R.styleable.ConfigItemView_configValue;
}
