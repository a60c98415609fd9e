/*
 * Holds a photo count and countdown value, posted by PhotoCountdownEvents.postPhotoCountdown.
 */
package app.event

class PhotoCountdownEvent(val photoCount: Int, val countDown: Int)
