package app.event

/**
 * Posted by EmptyEvents.postEmpty when a capture has ended with a new file; carries no data.
 */
class LastFileEvent
