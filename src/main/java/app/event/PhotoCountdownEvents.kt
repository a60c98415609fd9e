/*
 * Packs the photo count and countdown into one PhotoCountdownEvent and posts it on the default
 * EventBus.
 */
package app.event

import org.greenrobot.eventbus.EventBus

object PhotoCountdownEvents {
    @JvmStatic
    fun postPhotoCountdown(photoCount: Int, countDown: Int) {
        EventBus.getDefault().post(PhotoCountdownEvent(photoCount, countDown))
    }
}
