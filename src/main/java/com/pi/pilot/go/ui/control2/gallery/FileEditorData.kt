/*
 * Holds an optional aspect ratio string and can be passed as a Serializable value.
 */
package com.pi.pilot.go.ui.control2.gallery

import java.io.Serializable

data class FileEditorData(
    var aspectRatio: String? = null,
) : Serializable
