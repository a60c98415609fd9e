package app.social

import app.ui.base.DialogCallback
import com.pi.pilot.open.core.entity.PiPubTypeFacebookEntity

/**
 * Declares a dialog callback that receives loaded Facebook item entities, and any element may be
 * null.
 */
interface FacebookItemsListener : DialogCallback {
    fun onItemsLoaded(itemList: ArrayList<PiPubTypeFacebookEntity.Item?>)
}
