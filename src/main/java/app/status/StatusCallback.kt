package app.status

import app.image.base.BackPressHandler

/**
 * Extends BackPressHandler and adds callbacks for retry and for dismissal.
 */
interface StatusCallback : BackPressHandler {
    fun onRetry()
    fun onDismissed()
}
