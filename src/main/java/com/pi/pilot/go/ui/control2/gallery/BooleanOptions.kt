/*
 * Shared boolean choice list, ordered true first and then false.
 */
package com.pi.pilot.go.ui.control2.gallery

object BooleanOptions {
    @JvmStatic
    val booleanOptions: List<Boolean> = listOf(true, false)
}
