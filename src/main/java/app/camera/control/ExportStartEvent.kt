package app.camera.control

/**
 * Posted by postSecondaryEvent in ControlEventsKt.
 */
class ExportStartEvent
