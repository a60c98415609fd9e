/*
 * Walks the interceptor list by index. Each proceed gives the interceptor at the current index a
 * copy whose index points at the next one, so an interceptor passes the request on by calling
 * proceed itself.
 */
package com.pi.pilot.core.media.core

class RealInterceptorCore internal constructor(
    private val interceptors: java.util.ArrayList<Interceptor>,
    private val index: Int,
    val request: PiMediaRequest
) : Interceptor.Core {

    internal fun copy(
        index: Int = this.index,
        request: PiMediaRequest = this.request
    ) = RealInterceptorCore(interceptors, index, request)

    override fun request(): PiMediaRequest {
        return request
    }

    override fun proceed(request: PiMediaRequest): PiMediaResponse {
        // Throws IllegalStateException once the chain is used up, e.g. index 2 with two
        // interceptors.
        check(index < interceptors.size)
        val interceptor = interceptors[index]
        return interceptor.intercept(copy(index = index + 1, request = request))
    }
}
