/*
 * Reads version data from the connected device through the control service and turns software
 * versions into feature checks and API levels. It can also take a client-supplied level array in
 * place of the software version.
 */
@file:JvmName("ControlVersions")

package com.pi.pilot.go.ui.control2

import android.content.Context
import com.pi.pilot.go.service.ControlServiceMgr2
import com.pi.pilot.open.client.utils.PiOscCheckVersion

fun isSoftwareVersionAtLeast(context: Context, referenceVersion: String): Boolean {
    val device = ControlServiceMgr2.getInstance(context).getService()?.mDevice
    // When there is no service, no device or no version, an empty string is passed to the check.
    val softwareVersion = device?._softwareVersion.orEmpty()
    val result = PiOscCheckVersion.checkVersionName(referenceVersion, softwareVersion);
    return result;
}

fun getApiLevelForVersion(softwareVersion: String): Int {
    // The first reference that checkVersionName accepts decides the level, so the order of these
    // checks matters.
    return when {
        PiOscCheckVersion.checkVersionName("6.8.1", softwareVersion) -> 4
        PiOscCheckVersion.checkVersionName("6.7.1", softwareVersion) -> 3
        PiOscCheckVersion.checkVersionName("6.6.0", softwareVersion) -> 2
        else -> -1
    }
}

fun isSixSixZeroOrNewer(context: Context): Boolean {
    return isSoftwareVersionAtLeast(context, "6.6.0")
}

/**
 * Falls back to the software version only when the array is null or empty.
 */
fun resolveApiLevel(_apiLevel: IntArray?, softwareVersion: String): Int {
    if (_apiLevel == null || _apiLevel.isEmpty()) {
        return getApiLevelForVersion(softwareVersion)
    }
    // This takes the last element, not the largest, and caps it at 4: [2,3,5] gives 4 and [3,1]
    // gives 1.
    val highestClientVersion = _apiLevel.last()
    return 4.coerceAtMost(highestClientVersion)
}

fun isClientVersionThreeOrNewer(context: Context): Boolean {
    val device = ControlServiceMgr2.getInstance(context).getService()?.mDevice
    // With no service or device the version counts as -1, so the result is false.
    val version = device?.clientVersion ?: -1
    return version >= 3
}
