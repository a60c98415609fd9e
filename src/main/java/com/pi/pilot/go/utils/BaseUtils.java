package com.pi.pilot.go.utils;

/**
 * Description: Base Utils
 */

public final class BaseUtils {
}
