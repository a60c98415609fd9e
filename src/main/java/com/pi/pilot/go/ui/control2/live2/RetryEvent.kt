/*
 * Carries the reason text of a push retry, which may be null.
 */
package com.pi.pilot.go.ui.control2.live2

class RetryEvent(val reason: String?)
