package app.event

import uc.c_2

object PhotoCountdownEvents {
    @JvmStatic
    fun postPhotoCountdown(photoCount: Int, countDown: Int) {
        // Passes both counts through unchanged, with no range checks.
        c_2.c().l(PhotoCountdownEvent(photoCount, countDown))
    }
}
