/*
 * One stream URL kept for Gson; url equality de-duplicates the history.
 */
package com.pi.pilot.go.ui.lookLive

import androidx.annotation.Keep

@Keep
data class LiveAddress(var url: String)
