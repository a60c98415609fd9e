/*
 * Builds the YouTube live setup screen and keeps it in step with the shared YouTube option store.
 * onCreateView inflates the layout, creates and attaches the view model, makes Enter in
 * urlEditText hide the keyboard, and fills in the fixed platform text before it starts observing
 * the store. Each store update rewrites the privacy label, the account name and the title. It also
 * switches between the login prompt and the logged-in panel, depending on whether a token is
 * stored. onDestroyView releases the view model, which also unregisters it from the event bus.
 */
package com.pi.pilot.go.ui.control2.live2.youtube

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.FragmentLivePlatformYoutube2Binding
import com.pi.pilot.go.ui.control2.live2.LiveFragment
import com.pi.pilot.go.utils.KeyboardUtils
import com.pi.pilot.osc2.options.PiYouTubeOption
import app.ui.select.DocUtils

class SetPlatformYouTubeFragment : LiveFragment() {

    companion object {
        private val TAG = SetPlatformYouTubeFragment::class.java.simpleName
    }

    var binding: FragmentLivePlatformYoutube2Binding? = null
    var viewModel: SetPlatformYouTubeViewModel? = null

    private fun observeOptions() {
        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        // Because the callback dereferences binding with !!, it must only be registered after
        // binding is inflated.
        YouTubeOptionStore.instance.liveData.observe(viewLifecycleOwner) { options: PiYouTubeOption ->
            binding!!.privacyText.text =
                DocUtils.getDocForSupportValue("_youTube\$privacySupport", options.`_youTube$privacy`)
            // A stored token means the account is already logged in
            val hasAccount: Boolean = !TextUtils.isEmpty(options.`_youTube$token`)
            binding!!.externalLoginBinding.layoutContainer.setVisibility(if (hasAccount) View.GONE else View.VISIBLE)
            binding!!.loggedInScrollView.setVisibility(if (hasAccount) View.VISIBLE else View.GONE)
            binding!!.accountText.text = options.`_youTube$account`
            // Every store update writes the stored title into titleField, which replaces whatever
            // text is currently in the field.
            viewModel?.titleField?.set(options.`_youTube$title`)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_live_platform_youtube2, container, false
        )
        // mControlActivity serves as the context the view model uses to read strings and start the
        // privacy activity.
        viewModel = SetPlatformYouTubeViewModel(mControlActivity, this)
        viewModel!!.attach(this)
        binding!!.setViewModel(viewModel)
        // Only an Enter key-down hides the keyboard and consumes the event. Other events,
        // including IME actions that arrive with a null event, return false so the default
        // handling still runs.
        binding!!.urlEditText.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if ((event?.keyCode == KeyEvent.KEYCODE_ENTER) && (event.action == KeyEvent.ACTION_DOWN)) {
                KeyboardUtils.hideKeyboard(activity)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding!!.externalLoginBinding.tvLiveNotLogin.text = getString(
            R.string.live_not_login_step,
            getString(R.string.select_platform_youtube)
        )
        binding!!.externalLoginBinding.ivPlatformIcon.setImageResource(R.drawable.platform_youtube)
        binding!!.platformNameText.text = getString(
            R.string.live_platform_account,
            getString(R.string.select_platform_youtube)
        )
        // This is called last because the observer uses both binding and viewModel, which are set
        // above.
        observeOptions()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The check skips release when onCreateView never created a view model.
        if (viewModel != null) {
            viewModel!!.release()
        }
    }
}
