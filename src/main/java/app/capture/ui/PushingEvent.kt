package app.capture.ui

/**
 * push is pushing
 *
 */
internal class PushingEvent(val liveTime: String, val pushUrl: String?)
