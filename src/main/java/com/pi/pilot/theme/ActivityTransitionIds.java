/*
 * Holds the exit animation resource id that ThemedActivity uses when it moves its task to the
 * back.
 */
package com.pi.pilot.theme;

@SuppressWarnings("ALL")
public final class ActivityTransitionIds {
  public static final int exitAnimation;

  static {
    exitAnimation = 2130772009;
  }
}
