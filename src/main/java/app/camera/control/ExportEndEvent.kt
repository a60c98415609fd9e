package app.camera.control

/**
 * Posted by postPrimaryEvent in ControlEventsKt.
 */
class ExportEndEvent
