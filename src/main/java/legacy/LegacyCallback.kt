/*
 * Deprecated interface extending LiveCaptureView that adds no members of its own.
 */
package legacy

import app.live.view.LiveCaptureView

@Deprecated(
        message = "",
        replaceWith = ReplaceWith("")
)
interface LegacyCallback : LiveCaptureView {
}
