/*
 * Picks a device's model name and classifies a string as a product family. A string counts if
 * either the model-name prefix check or the channel prefix check accepts it.
 */
package com.pi.pilot.go.utils

import android.text.TextUtils
import com.pi.pilot.open.client.model.PiCameraDevice

fun getDeviceModel(device: PiCameraDevice): String {
    // TextUtils.isEmpty is true for null as well as "", so both fall back to model.
    return if (!TextUtils.isEmpty(device.deviceModel)) {
        device.deviceModel
    } else {
        device.model
    }
}

fun isProLockDevice(channel: String): Boolean {
    return ModelChecker.isProLockModel(channel) || ChannelChecker.isProLockChannel(channel)
}

fun isOneDevice(channel: String): Boolean {
    return ModelChecker.isOneModel(channel) || ChannelChecker.isOneChannel(channel)
}

fun isPanoDevice(channel: String): Boolean {
    return ModelChecker.isPanoModel(channel) || ChannelChecker.isPanoChannel(channel)
}
