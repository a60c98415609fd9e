package app.event

/**
 * Posted when the camera connection is reset; carries no data.
 */
class DisconnectEvent
