/*
 * Result screen contract, also handling back presses: shows content, errors, warnings and loading
 * state, and opens delete and share dialogs.
 */
package app.result

import android.graphics.Bitmap
import app.image.base.BackPressHandler
import com.pi.pilot.go.event.PitourBean

interface ResultView : BackPressHandler {

    fun showError(reason: String)

    fun showContent(content: String)

    fun showWarning(content: String)

    fun setLoading(isLoading: Boolean)

    fun showDeleteDialog(title: String, id: String)

    fun showShareDialog(item: PitourBean.ListBean, bitmap: Bitmap)

}
