/*
 * Holds two duration strings, posted by DurationEvents.postDuration on the EventBus.
 */
package app.event

class DurationEvent(val duration: String, val mediaDuration: String)
