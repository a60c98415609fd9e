/*
 * Holds a message and a Boolean flag, posted by LogEvents.postMessageBack on the EventBus.
 */
package app.event

class MessageBackEvent(val msg: String, val isBack: Boolean)
