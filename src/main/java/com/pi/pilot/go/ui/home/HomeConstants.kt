/*
 * Declares an empty HomeConstants class with no members.
 */
package com.pi.pilot.go.ui.home

class HomeConstants {
}
