/*
 * Holds one show flag, posted by VisibilityEvents.postPanelVisibility on the EventBus.
 */
package app.event

class PanelVisibilityEvent(val isShow: Boolean)
