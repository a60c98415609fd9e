package com.pi.pilot.go.ui.control2.gallery

import java.io.Serializable

/**
 * Width and height of an export, carried to GalleryExportActivity as an Intent extra.
 */
data class ExportSize(val width: Int, val height: Int) : Serializable
