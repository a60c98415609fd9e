/*
 * Holds a message and tag, posted by LogEvents.postErrorLog on the EventBus.
 */
package app.event

class ErrorLogEvent(val message: String, val tag: String)
