/*
 * Declares an empty final class with no members or behavior.
 */
package com.pi.pilot.go.utils;

public final class PlaceholderUtils {
}
