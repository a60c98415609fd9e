package app.capture.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.image.base.BackPressHandler

/**
 * Base of the live-platform setup fragments (below firmware 6.6.0). mControlActivity is the host
 * screen that the fragments hand to their view models; a back press goes on to the host.
 */
open class BaseLiveFragment : Fragment(), BackPressHandler {

    protected lateinit var mControlActivity: FragmentActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mControlActivity = requireActivity()
    }

    /**
     * Subclasses that build their view model after the binding override this.
     */
    open fun bindViewModel() {
    }

    override fun handleBackPress() {
        (activity as? BackPressHandler)?.handleBackPress()
    }
}
