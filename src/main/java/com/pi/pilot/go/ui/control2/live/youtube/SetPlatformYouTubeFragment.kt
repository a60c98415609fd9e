/*
 * Shows the YouTube live platform settings by inflating the data-bound layout and wiring a view
 * model to it. Whenever the YouTube option store emits, it redraws definition, privacy, account
 * and title. Login state decides the layout: an empty token shows the not-logged-in prompt and
 * hides the settings, and a non-empty token does the reverse. The view model is created in
 * onCreateView and released in onDestroyView.
 */
package com.pi.pilot.go.ui.control2.live.youtube

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.capture.ui.BaseLiveFragment
import app.capture.ui.resolveDefinition
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.FragmentLivePlatformYoutubeBinding
import com.pi.pilot.go.utils.KeyboardUtils
import app.ui.select.DocUtils

class SetPlatformYouTubeFragment : BaseLiveFragment() {

    private var binding: FragmentLivePlatformYoutubeBinding? = null

    private var viewModel: SetPlatformYouTubeViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate<FragmentLivePlatformYoutubeBinding>(inflater, R.layout.fragment_live_platform_youtube, container, false)
        // The view model gets the control activity as the context it uses to start selector
        // activities, and this fragment as its lifecycle owner.
        viewModel = SetPlatformYouTubeViewModel(
            mControlActivity,
            this
        ).apply {
            attach(this@SetPlatformYouTubeFragment)
        }
        binding!!.setViewModel(viewModel)
        binding!!.urlEditText.setOnEditorActionListener { _, _, event ->
            // Enter key pressed: hide the keyboard
            if (event != null && 66 == event.keyCode && 0 == event.action) {
                KeyboardUtils.hideKeyboard(activity)
                return@setOnEditorActionListener true
            }
            false
        }
        binding!!.externalLoginBinding.tvLiveNotLogin.setText(
            getString(
                R.string.live_not_login_step,
                getString(R.string.select_platform_youtube)
            )
        )
        binding!!.definitionText.setText(
            getString(
                R.string.live_platform_account,
                getString(R.string.select_platform_youtube)
            )
        )
        addObservers()
        return binding!!.root
    }

    private fun addObservers() {
        YouTubeOptionStore.instance.liveData
            .observe(viewLifecycleOwner) { youTubeOption ->
                binding!!.protocolText.setText(
                    resolveDefinition(
                        "_youTube",
                        youTubeOption.`_youTube$panorama$definition`
                    )
                )
                binding!!.titleText.setText(
                    DocUtils.toPrivacyName(
                        "_youTube\$privacySupport",
                        youTubeOption.`_youTube$privacy`
                    )
                )
                val loginIn = !TextUtils.isEmpty(youTubeOption.`_youTube$token`)
                binding!!.externalLoginBinding.layoutContainer.setVisibility(if (loginIn) 8 else View.VISIBLE)
                binding!!.scrollView.setVisibility(if (loginIn) View.VISIBLE else 8)
                binding!!.nameText.setText(youTubeOption.`_youTube$account`)
                // Pushes the stored title into the view model's field, which is the value later
                // saved back.
                viewModel?.titleField?.set(youTubeOption.`_youTube$title`)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel?.release()
    }

    companion object {
        private val TAG = SetPlatformYouTubeFragment::class.java.simpleName
    }
}
