/*
 * Holds a message and tag, posted by LogEvents.postDebugLog on the EventBus.
 */
package app.event

class DebugLogEvent(val message: String, val tag: String)
