/*
 * Holds a status, its message and a live stream name, all nullable and initially null.
 */
package com.pi.pilot.go.share.kwai.entity

import androidx.annotation.Keep
import kotlin.jvm.JvmField

@Keep
class Status {

    @JvmField var status: String? = null
    var statusMsg                   :String? = null
    var liveStreamName              :String? = null
}
