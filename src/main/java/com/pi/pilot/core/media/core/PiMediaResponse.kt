/*
 * Chain outcome: Success holds an operation type, data and path; Error holds a message and cause.
 */
package com.pi.pilot.core.media.core

sealed class PiMediaResponse {

    data class Success(@Type val type: Int, val data: String, val filePath: String) : PiMediaResponse()
    data class Error(val msg: String?, val error: Throwable? = null) : PiMediaResponse()
}
