/*
 * Holds a nullable list of strings, so null and an empty list remain distinct states.
 */
package com.pi.pilot.go.ui.control2.gallery

class StringListHolder(val items: List<String>?)
