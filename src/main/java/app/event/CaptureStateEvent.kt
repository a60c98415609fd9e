/*
 * Carries one Boolean flag, posted on the EventBus by CaptureEvents.postCaptureState.
 */
package app.event

@Deprecated("")
class CaptureStateEvent(val isInCapture: Boolean)
