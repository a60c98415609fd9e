package app.status

import app.image.base.ActivityHost

/**
 * Extends ActivityHost and adds callbacks for retry and for dismissal.
 */
interface StatusCallback : ActivityHost {
    fun onRetry()
    fun onDismissed()
}
