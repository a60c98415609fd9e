/*
 * Base activity that listens for media library changes for the "np", "btp", "itp", "nv", "tlv",
 * "plv" and "smv" file types and passes each added file or deleted URL list to overridable hooks.
 * It registers the listener in onCreate and unregisters the same instance in onDestroy. Disconnect
 * dialog events go on to the parent only while isActive is true, and isOnline just reports that
 * flag.
 */
package com.pi.pilot.go.ui.control2.gallery

import android.os.Bundle
import android.view.WindowManager
import com.pi.pilot.core.media.PiMediaLib
import com.pi.pilot.core.media.SimplePiMediaFileImpl
import com.pi.pilot.go.ui.control2.BaseLoadingActivity
import app.event.DisconnectEvent
import java.io.File

abstract class BaseControlActivity : BaseLoadingActivity() {
    companion object {
        private val TAG: String = BaseControlActivity::class.java.simpleName
    }

    /**
     * True while the screen shows the camera's files (online). Disconnect dialogs are shown only
     * while this is true.
     */
    var isActive = false
    /**
     * Held in a field so that onDestroy can unregister the exact object that onCreate registered.
     */
    private val mediaListener = object : SimplePiMediaFileImpl() {
        override fun onAddChange(file: File, fileType: String) {
            super.onAddChange(file, fileType)
            this@BaseControlActivity.onFileAdded(file, fileType)
        }

        override fun onDeleteChange(urls: List<String>?) {
            super.onDeleteChange(urls)
            onFilesDeleted(urls)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PiMediaLib.self()
            .broadcast()
            .register(
                this,
                mediaListener,
                "np", "btp", "itp", "nv", "tlv", "plv", "smv"
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        PiMediaLib.self().broadcast().unRegister(this, mediaListener)
    }

    /**
     * Does nothing by default; the media listener calls it with the deleted URLs, which may be
     * null.
     */
    open fun onFilesDeleted(urls: List<String>?) {

    }

    /**
     * Does nothing by default; the media listener calls it for each added file along with its type
     * code.
     */
    open fun onFileAdded(file: File, fileType: String) {

    }

    fun isOnline(): Boolean {
        return isActive
    }

    /**
     * Becomes false as soon as finish() starts or the activity is destroyed.
     */
    fun isAlive(): Boolean {
        return !isFinishing && !isDestroyed
    }

    /**
     * Sets or clears the window flag, so it affects only this activity's window.
     */
    fun setKeepScreenOn(keepOn: Boolean) {
        if (keepOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Empty hook by default. Subclasses free their players and streams here.
     */
    open fun releaseResources() {

    }

    override fun onDisconnectDialogEvent(event: DisconnectEvent?) {
        if (isActive) {
            super.onDisconnectDialogEvent(event)
        }
    }
}
