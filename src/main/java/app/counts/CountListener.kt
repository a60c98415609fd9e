/*
 * Declares a platform listener that also reports two counts and refresh requests.
 */
package app.counts

import app.events.PlatformListener

interface CountListener : PlatformListener {
    fun onCountsChanged(countCn: Int, countEn: Int)
    fun onRefresh()
}
