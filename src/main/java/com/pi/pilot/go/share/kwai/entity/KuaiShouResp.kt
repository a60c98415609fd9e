/*
 * Generic response wrapper: an integer result defaulting to 0, optional host name and typed
 * content.
 */
package com.pi.pilot.go.share.kwai.entity

import androidx.annotation.Keep
import kotlin.jvm.JvmField

@Keep
open class KuaiShouResp<T> {

    @JvmField
    var result: Int   = 0
    var hostName: String? = null

    @JvmField
    var content:T?  = null
}
