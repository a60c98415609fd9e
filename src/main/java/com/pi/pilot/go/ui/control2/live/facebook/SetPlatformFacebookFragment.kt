/*
 * Shows the Facebook live settings screen by inflating a data-bound layout, backing it with a
 * SetPlatformFacebookViewModel and filling labels from the FacebookOptionStore live data. Each
 * option update refreshes the definition, privacy and account text. It also switches between the
 * not-logged-in panel and the logged-in scroll view, depending on whether a token is present, and
 * pushes the stored title into the view model. The view model is released when the view is
 * destroyed.
 */
package com.pi.pilot.go.ui.control2.live.facebook

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.capture.ui.BaseLiveFragment
import app.capture.ui.resolveDefinition
import app.ui.select.DocUtils
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.FragmentLivePlatformFacebookBinding
import com.pi.pilot.go.utils.KeyboardUtils

class SetPlatformFacebookFragment : BaseLiveFragment() {
    private var binding: FragmentLivePlatformFacebookBinding? = null
    private var viewModel: SetPlatformFacebookViewModel? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate<FragmentLivePlatformFacebookBinding>(
            inflater,
            R.layout.fragment_live_platform_facebook,
            container, false
        )
        // The model is created before binding and before observers are added, so both the layout
        // and the title update have a model to use.
        viewModel = SetPlatformFacebookViewModel(mControlActivity, this)
        viewModel!!.attachOwner(this)
        binding!!.setViewModel(viewModel)
        // Returning true only for an Enter key-down consumes that key and hides the keyboard;
        // every other action falls through to default handling.
        binding!!.accountInput.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            // IME actions deliver no key event
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                KeyboardUtils.hideKeyboard(activity)
                true
            } else {
                false
            }
        })
        binding!!.noLoginLayout.tvLiveNotLogin.text = getString(R.string.live_not_login_step, getString(R.string.select_platform_facebook))
        binding!!.accountText.text = getString(R.string.live_platform_account, getString(R.string.select_platform_facebook))
        addObservers()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released after super so that work tied to this view stops; onCreateView builds a new
        // model the next time.
        viewModel?.release()
    }

    fun addObservers() {
        // Observing with viewLifecycleOwner stops updates at onDestroyView, so the binding is not
        // touched for a view that is gone.
        FacebookOptionStore.getInstance().liveData.observe(viewLifecycleOwner) {
            binding!!.privacyText.text = resolveDefinition("_facebook", it.`_facebook$panorama$definition`)
            binding!!.titleText.text = DocUtils.getDocForSupportValue("_facebook\$privacySupport", it.`_facebook$privacy`)
            // A null or empty token counts as logged out; for example, a null token shows the
            // not-logged-in panel and hides the settings scroll.
            val isLogin = !TextUtils.isEmpty(it.`_facebook$token`)
            binding!!.noLoginLayout.layoutContainer.visibility = if (isLogin) View.GONE else View.VISIBLE
            binding!!.loggedInScroll.visibility = if (isLogin) View.VISIBLE else View.GONE
            binding!!.platformNameText.text = it.`_facebook$account`
            // Copies the saved title into the field on every update, replacing whatever the field
            // held.
            viewModel?.title?.set(it.`_facebook$title`)
        }
    }
}
