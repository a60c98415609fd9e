/*
 * Base entity holding a push URL and stream name, both null until set.
 */
package com.pi.pilot.go.share.kwai.entity

import androidx.annotation.Keep
import kotlin.jvm.JvmField

@Keep
open class PushUrls {

    @JvmField var pushUrl:String? = null
    @JvmField var liveStreamName                     :String? = null
}
