/*
 * Builds the Facebook live-platform page. It inflates the data-bound layout, wires it to a
 * SetPlatformFacebookViewModel and then mirrors the Facebook option store into the views. The view
 * model is attached in onCreateView and released in onDestroyView, so its event-bus subscription
 * lasts as long as the view. Each time the store emits, the page switches between the
 * not-logged-in panel and the logged-in scroll view. It also refreshes the privacy label, the
 * account and the title.
 */
package com.pi.pilot.go.ui.control2.live2.facebook

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ui.select.DocUtils
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.FragmentLivePlatformFacebook2Binding
import com.pi.pilot.go.ui.control2.live2.LiveFragment
import com.pi.pilot.go.utils.KeyboardUtils
import com.pi.pilot.osc2.options.PiFacebookOption

class SetPlatformFacebookFragment : LiveFragment() {
    private var viewModel: SetPlatformFacebookViewModel? = null
    private var binding: FragmentLivePlatformFacebook2Binding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_live_platform_facebook2, container, false
        )
        // Given mControlActivity as its context, which it uses to start the privacy screen and
        // read strings, and this fragment as lifecycle owner.
        viewModel = SetPlatformFacebookViewModel(
            mControlActivity, this
        )
        viewModel!!.attach(this)
        binding!!.setViewModel(viewModel)
        // Only an Enter key-down hides the keyboard and consumes the event; anything else returns
        // false so the editor's default handling applies.
        binding!!.accountInput.setOnEditorActionListener(TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                event.getAction() == KeyEvent.ACTION_DOWN
            ) {
                KeyboardUtils.hideKeyboard(activity)
                return@OnEditorActionListener true
            }
            false
        })

        binding!!.noLoginLayout.tvLiveNotLogin.setText(
            getString(
                R.string.live_not_login_step,
                getString(R.string.select_platform_facebook)
            )
        )
        binding!!.noLoginLayout.ivPlatformIcon.setImageResource(R.drawable.platform_facebook)
        binding!!.platformNameText.setText(
            getString(
                R.string.live_platform_account,
                getString(R.string.select_platform_facebook)
            )
        )
        // Observers are added last, after the binding and view model are ready for the first
        // emission.
        addObservers()
        return binding!!.root
    }

    private fun addObservers() {
        // Tied to viewLifecycleOwner so updates stop once the view is destroyed.
        FacebookOptionStore.instance.liveData
            .observe(viewLifecycleOwner,  { option: PiFacebookOption ->
                //privacy
                binding!!.privacyText.setText(
                    DocUtils.getDocForSupportValue(
                        "_facebook\$privacySupport",
                        option.`_facebook$privacy`
                    )
                )
                // A null or empty token counts as logged out: a token of "" shows the
                // not-logged-in panel and hides the scroll view.
                val loggedIn = !TextUtils.isEmpty(option.`_facebook$token`)
                binding!!.noLoginLayout.layoutContainer.setVisibility(if (loggedIn) View.GONE else View.VISIBLE)
                binding!!.loggedInScroll.setVisibility(if (loggedIn) View.VISIBLE else View.GONE)

                binding!!.accountText.setText(option.`_facebook$account`)
                // Overwrites the view model's title field, so any text in it is replaced each time
                // the store emits.
                viewModel?.titleField?.set(option.`_facebook$title`)
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unregisters the view model from the event bus, matching attach in onCreateView.
        viewModel?.release()
    }
}
