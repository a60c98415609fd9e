/*
 * Holds one show flag, posted by VisibilityEvents.postVisibility on the EventBus.
 */
package app.event

class VisibilityEvent(val isShow: Boolean)
