/*
 * Holds one fixed default list of integer values: 1, then 0.
 */
package com.pi.pilot.go.ui.control2.camera.photos.photo

object PhotoOptionValues {
    @JvmField
    val DEFAULT_VALUES: List<Int> = listOf(1, 0)

    @JvmStatic
    fun getDefaultValues(): List<Int> = DEFAULT_VALUES
}
