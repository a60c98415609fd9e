/*
 * Classifies a channel string by case-sensitive prefix, one predicate per product family;
 * DeviceUtils pairs each with the matching ModelChecker test.
 */
package com.pi.pilot.go.utils

object ChannelChecker {
    fun isProLockChannel(channel: String): Boolean =
        channel.startsWith("prof")
                || channel.startsWith("insight")
                || channel.startsWith("lock_aibee")
                || channel.startsWith("lock")

    fun isOneChannel(channel: String): Boolean =
        channel.startsWith("mini")
                || channel.startsWith("one_smartdelta")
                || channel.startsWith("one")

    fun isPanoChannel(channel: String): Boolean = channel.startsWith("pano")
}
