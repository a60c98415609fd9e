/*
 * Classifies a model name by case-sensitive prefix. DeviceUtils calls these with the same string
 * it passes to ChannelChecker.
 */
package com.pi.pilot.go.utils

object ModelChecker {
    fun isProLockModel(model: String): Boolean =
        model.startsWith("Pilot Insight")
                || model.startsWith("Pilot Lock Aibee")
                || model.startsWith("Pilot Lock")
                || model.startsWith("Pilot Prof")

    fun isOneModel(model: String): Boolean = model.startsWith("Pilot One")

    fun isPanoModel(model: String): Boolean = model.startsWith("PilotPano")
}
