/*
 * Supplies a fixed two-value option list, with 1 first and then 0.
 */
package com.pi.pilot.go.ui.control2.gallery

object BinaryOptions {
    @JvmStatic
    fun getOptions(): List<Int> {
        return listOf(1, 0)
    }
}
