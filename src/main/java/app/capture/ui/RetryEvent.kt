package app.capture.ui

/**
 * push is retrying
 *
 */
class RetryEvent(val reason: String?)
