/*
 * Connection view extended with version display and showing and dismissing the update dialog.
 */
package com.pi.pilot.go.ui.home

import com.pi.pilot.go.event.VersionBean

interface HomeView : ConnectView {
    fun showVersion(bean: VersionBean)
    fun showUpdateDialog()
    fun dismissUpdateDialog()
}
