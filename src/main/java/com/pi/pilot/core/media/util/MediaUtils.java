/*
 * Empty final class with no members or constructors; it cannot be subclassed.
 */
package com.pi.pilot.core.media.util;

public final class MediaUtils {
}
