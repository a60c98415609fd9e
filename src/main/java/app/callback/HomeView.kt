/*
 * Extends the connect view contract with a way to show or hide a progress indicator.
 */
package app.callback

import com.pi.pilot.go.ui.home.ConnectView

interface HomeView : ConnectView {
    fun setProgressVisible(visible: Boolean)
}
