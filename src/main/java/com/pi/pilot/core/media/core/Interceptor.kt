/*
 * Each interceptor takes Core's request and either answers itself or calls proceed to pass it on.
 */
package com.pi.pilot.core.media.core

interface Interceptor {
    interface Core {
        fun request(): PiMediaRequest
        fun proceed(request: PiMediaRequest): PiMediaResponse
    }

    fun intercept(core: Core): PiMediaResponse
}
