/*
 * Drawable ids for the Bluetooth and microphone state icons.
 */
package com.pi.pilot.theme;

import com.pi.pi8895.R;

public final class DrawableIds {
  public static final int BLUETOOTH_STATE = R.drawable.pi_bluetooth_state;
  public static final int MIC_STATE = R.drawable.pi_mic_state;
}
