/*
 * Declares an empty final class with no members.
 */
package com.pi.pilot.theme;

public final class ThemeUtils {
}
