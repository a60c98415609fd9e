/*
 * Holds integer resource ids: two fixed values plus the dialog minimum line counts for landscape
 * and portrait.
 */
package com.pi.pilot.theme;

import com.pi.pi8895.R;

@SuppressWarnings("ALL")
public final class ThemeResourceIds {
  public static final int first;
  public static final int second;
  public static final int MIN_LINES_LANDSCAPE = R.integer.pi_dialog_min_lines_landscape;
  public static final int MIN_LINES_PORTRAIT = R.integer.pi_dialog_min_lines_portrait;

  static {
    first = 2131296308;
    second = 2131296309;
  }
}
