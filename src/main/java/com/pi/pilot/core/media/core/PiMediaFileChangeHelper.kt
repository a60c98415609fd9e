/*
 * Drives one file change through the chain FileData, Delete, RestoreDel, Insert, Update, starting
 * at index 0, and acts on the outcome. A success of type INSERT or UPDATE clears the path's
 * failure count and broadcasts an added file, while DELETE broadcasts a one-item delete list. An
 * Error raises the path's failure count, which InsertInterceptor reads to stop retrying a path
 * that keeps failing.
 */
package com.pi.pilot.core.media.core

import android.content.Context
import android.util.SparseIntArray

import com.pi.pilot.core.media.PiMediaFileBroadcastImpl
import com.pi.pilot.core.media.PiMediaLib
import com.pi.pilot.core.media.util.LogHelper

import java.io.File

class PiMediaFileChangeHelper {
    companion object {
        private const val MAX_COUNT_WITH_UPDATE_FAIL = 6
        val TAG = javaClass.simpleName

        /**
         * Failure counts are keyed by the path string's hashCode; a missing key reads as 0, so the
         * first failure stores 1.
         */
        private val UPDATE_FAIL_MAP = SparseIntArray()
        fun addUpdateFailResult(filePath: String) {
            val key = filePath.hashCode()
            val failCount = UPDATE_FAIL_MAP.get(key)
            UPDATE_FAIL_MAP.put(key, failCount + 1)
        }

        fun isInterceptWithUpdateResult(filePath: String): Boolean {
            val key = filePath.hashCode()
            // True from the seventh recorded failure on, since 7 > 6.
            return UPDATE_FAIL_MAP.get(key) > MAX_COUNT_WITH_UPDATE_FAIL
        }

        fun removeUpdateFailResult(filePath: String) {
            val key = filePath.hashCode()
            UPDATE_FAIL_MAP.delete(key)
        }
    }

    private fun fileChangedInner(context: Context, file: File): PiMediaResponse {
        val request = PiMediaRequest(context, file)
        val list = ArrayList<Interceptor>()
        list.add(FileDataInterceptor())
        list.add(DeleteInterceptor())
        list.add(RestoreDelInterceptor())
        list.add(InsertInterceptor())
        list.add(UpdateInterceptor())
        val interceptorCore = RealInterceptorCore(list, 0, request)
        return try {
            // An exception thrown by any interceptor becomes an Error, so it is counted as a
            // failure too.
            interceptorCore.proceed(request)
        } catch (e: Exception) {
            PiMediaResponse.Error("proceed error :${e.message}", e)
        }
    }

    fun onFileChanged(context: Context, file: File) {
        val filePath = file.absolutePath
        LogHelper.i(TAG, "onFileChanged star ==> $filePath")
        val result = fileChangedInner(context, file)
        if (result is PiMediaResponse.Success) {
            // DeleteInterceptor reports UPDATE when the chain after a removal succeeded, so that
            // case is broadcast as an added file.
            if (result.type == INSERT
                || result.type == UPDATE
            ) {
                removeUpdateFailResult(filePath)
                // send event
                PiMediaLib.self()
                    .broadcast()
                    .notifyAddFile(context, result.filePath)
            }
            if (result.type == DELETE) {
                val delList = ArrayList<String>()
                delList.add(result.filePath)
                PiMediaFileBroadcastImpl.notifyDeleteFile(context, delList)
            }
            LogHelper.i(TAG, "onFileChanged ==> $result")
        } else if (result is PiMediaResponse.Error) {
            LogHelper.w(TAG, "onFileChanged ==> $result")
            addUpdateFailResult(filePath)
            result.error?.printStackTrace()
        }
    }
}
