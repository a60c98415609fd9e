/*
 * Builds the gallery settings view model around an editor data file worked out from a media path.
 * create makes sure that file and any missing parent folders exist, leaving a new file empty,
 * before the view model reads and writes settings in it. It returns GallerySettingsViewModel
 * whatever class is asked for.
 */
package com.pi.pilot.go.ui.control2.gallery

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.io.File

/**
 * ViewModel factory for editor settings.
 */
class EditorViewModelFactory(private val filePath: String) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val file = EditorFileHelper.obtainEditorFile(filePath)
        if (!file.exists()) {
            val parent = file.parentFile
            if (parent != null && !parent.exists()) {
                parent.mkdirs()
            }
            file.createNewFile()
        }
        return GallerySettingsViewModel(file) as T
    }

    companion object EditorFileHelper {
        /**
         * Check whether the type should use sequence editor file.
         */
        fun isSequenceType(mediaType: String?): Boolean {
            return TextUtils.equals(mediaType, "nv")
                || TextUtils.equals(mediaType, "tlv")
                || TextUtils.equals(mediaType, "smv")
                || TextUtils.equals(mediaType, "itp")
                || TextUtils.equals(mediaType, "btp")
        }

        /**
         * Names the data file after the media name without its extension plus "_data". A folder or
         * sequence-type media keeps it inside filePath; other media keep it beside the file. For
         * example, if removeExtension gives "IMG" for "/a/b/IMG.jpg" of a non-sequence type, the
         * result is "/a/b/IMG_data".
         */
        fun obtainEditorFile(filePath: String): File {
            val file = File(filePath)
            val type = FileTypeUtils.getFileType(file)
            val editorName = com.pi.pilot.go.utils.FileUtils.removeExtension(file.name) + "_data"
            com.pi.pilot.core.media.util.LogHelper.log("EditorModelFactory", "obtainEditorFile type=$type file=${file.isDirectory} filepath=$filePath")
            return if (file.isDirectory || isSequenceType(type)) {
                File(filePath, editorName)
            } else {
                File(file.parentFile!!.absolutePath, editorName)
            }
        }
    }
}
