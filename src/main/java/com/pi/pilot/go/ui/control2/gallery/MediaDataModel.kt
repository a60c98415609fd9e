/*
 * Provides static helpers that list and delete files through the control service. Each private
 * helper fetches the service again from ControlServiceMgr2 on every call and checks that it is
 * connected. When it is connected, the request is forwarded. When it is not, LogEvents.postReset
 * is posted and nothing is sent. The public *Async functions run these helpers through AsyncWork,
 * and their results go to the given callback.
 */
package com.pi.pilot.go.ui.control2.gallery

import android.content.Context
import androidx.lifecycle.ViewModel
import app.event.LogEvents
import com.pi.pilot.go.service.ControlServiceMgr2
import com.pi.pilot.go.utils.AsyncWork
import com.pi.pilot.open.entity.PiFileEntity

/**
 * The companion wraps control service calls so they run through AsyncWork instead of on the
 * caller's thread.
 */
abstract class MediaDataModel : ViewModel() {
    companion object {
        fun getTag(): String{
            return MediaDataModel::class.java.simpleName
        }

        /**
         * Always returns null, so the callback cannot tell a sent delete from one skipped because
         * the service was disconnected. Only the reset event shows the difference.
         */
        private fun deleteFiles(context: Context, fileUrls : Array<String>) :Any?{
            val controlService = ControlServiceMgr2.getInstance(context).getService()
            if(controlService != null && controlService.isConn()){
                controlService.deleteFiles(*fileUrls)
            }else{
                LogEvents.postReset()
            }
            return null
        }

        /**
         * Same connected-or-reset pattern as deleteFiles, but scoped to one group id.
         */
        private fun deleteGroupFiles(context: Context, groupId : String, fileUrls : Array<String>) :Any?{
            val controlService = ControlServiceMgr2.getInstance(context).getService()
            if(controlService != null && controlService.isConn()){
                controlService.deleteFileInGroup(groupId, *fileUrls)
            }else{
                LogEvents.postReset()
            }
            return null
        }

        /**
         * Pages through files: lastFileUrl marks where the previous page ended, and count limits
         * the page size. It returns null, not an empty entity, when the service is missing or
         * disconnected, so callers must handle null.
         */
        private fun listFiles(
            context: Context,
            lastFileUrl: String?,
            count: Int,
            order: String,
            fileTypes: Array<String>
        ) :PiFileEntity?{
            val controlService = ControlServiceMgr2.getInstance(context).getService()
            if(controlService != null && controlService.isConn()){
                return controlService.listFiles(lastFileUrl, count, order, *fileTypes)
            }
            LogEvents.postReset()
            return null
        }

        /**
         * Group variant of listFiles, filtered by mediaType. It returns null under the same
         * disconnected condition.
         */
        private fun listGroupFiles(
            context: Context,
            groupId: String,
            mediaType: String,
            lastFileUrl: String?,
            count: Int
        ) :PiFileEntity?{
            val controlService = ControlServiceMgr2.getInstance(context).getService()
            if(controlService != null && controlService.isConn()){
                return controlService.listFileInGroup(groupId, mediaType, lastFileUrl, count)
            }
            LogEvents.postReset()
            return null
        }

        /**
         * The observer may be null. The lambda defers the service call until AsyncWork runs it.
         */
        fun deleteFilesAsync(context: Context, fileUrls: Array<String>, observer: AsyncWork.WorkCallback<Any?>?) {
            AsyncWork.execute({deleteFiles(context, fileUrls)}, observer)
        }

        fun deleteGroupFilesAsync(context: Context, groupId: String, fileUrls: Array<String>, observer: AsyncWork.WorkCallback<Any?>?) {
            AsyncWork.execute({deleteGroupFiles(context, groupId, fileUrls)}, observer)
        }

        fun listFilesAsync(context: Context, lastFileUrl: String?, count: Int, order: String, fileTypes: Array<String>, observer: AsyncWork.WorkCallback<PiFileEntity>) {
            AsyncWork.execute({listFiles(context, lastFileUrl, count, order, fileTypes)}, observer)
        }

        fun listGroupFilesAsync(context: Context, groupId: String, mediaType: String, lastFileUrl: String?, count: Int, observer: AsyncWork.WorkCallback<PiFileEntity>?) {
            AsyncWork.execute({listGroupFiles(context, groupId, mediaType, lastFileUrl, count)}, observer)

        }
    }
}
