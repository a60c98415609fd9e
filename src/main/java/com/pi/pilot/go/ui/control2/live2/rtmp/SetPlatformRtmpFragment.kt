/*
 * Shows and edits the RTMP push settings, binding the layout to a SetPlatformRtmpViewModel created
 * for each view. Stored options flow from RtmpOptionManager's live data into the view model's URL
 * and protocol fields and into the title and subtitle texts. Leaving the key or URL field posts a
 * hidden visibility state through VisibilityPoster. The view model is attached in onCreateView and
 * released in onDestroyView, so its event subscription lasts only as long as the view.
 */
package com.pi.pilot.go.ui.control2.live2.rtmp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.FragmentLivePlatformRtmp2Binding
import com.pi.pilot.go.ui.control2.live2.LiveFragment
import com.pi.pilot.go.ui.control2.live2.VisibilityPoster
import com.pi.pilot.go.ui.control2.live2.common.getOptionString
import com.pi.pilot.go.ui.control2.live2.common.getSupportKey
import app.ui.select.DocUtils

// Settings page of the RTMP live platform.
class SetPlatformRtmpFragment : LiveFragment() {
    var viewModel: SetPlatformRtmpViewModel? = null
    var binding: FragmentLivePlatformRtmp2Binding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate<FragmentLivePlatformRtmp2Binding?>(inflater, R.layout.fragment_live_platform_rtmp2, container, false)
        // The binding must exist before initViewModel hands the view model to it, and the observer
        // is set up after, because every emission writes into the view model's fields.
        this.initViewModel()
        this.bindFocusListeners()
        this.observeOptionChanges()
        return binding!!.root
    }

    private fun initViewModel() {
        viewModel = SetPlatformRtmpViewModel(requireActivity(), this)
        binding?.setViewModel(viewModel)
        viewModel?.attach(this)
    }

    private fun bindFocusListeners() {
        // Losing focus in either field counts as the end of editing; the view model's
        // onKeyboardEvent normalizes and saves the URL when it receives a hidden VisibilityEvent.
        var firstField: View?
        if (binding != null) {
            firstField = binding!!.keyEdit
        } else {
            firstField = null
        }
        if (firstField != null) {
            firstField.setOnFocusChangeListener(OnFocusChangeListener { v, hasFocus -> this.onFirstFieldFocusChange(v, hasFocus) })
        }

        var secondField: View?
        if (binding != null) {
            secondField = binding!!.urlEdit
        } else {
            secondField = null
        }
        if (secondField != null) {
            secondField.setOnFocusChangeListener(OnFocusChangeListener { v, hasFocus -> this.onSecondFieldFocusChange(v, hasFocus) })
        }
    }

    private fun onFirstFieldFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            VisibilityPoster.postVisibility(false)
        }
    }

    private fun onSecondFieldFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            VisibilityPoster.postVisibility(false)
        }
    }

    private fun observeOptionChanges() {
        val liveData = RtmpOptionManager.Companion.getInstance().liveData

        // Observed with the view lifecycle owner, so updates stop after onDestroyView. Each
        // emission overwrites pushUrl with the stored URL, and normalizeUrl then re-splits it by
        // the current RTMP_FORMAT, so text being edited is replaced whenever the option changes.
        liveData.observe(this.getViewLifecycleOwner(), Observer { option ->
            val isAuthAble = option.`_rtmp$authAble`
            if (binding != null && binding!!.titleView != null) {
                binding!!.titleView.setText(if (isAuthAble) R.string.common_switch_on else R.string.common_switch_off)
            }
            if (viewModel != null && viewModel!!.pushUrl != null) {
                viewModel!!.pushUrl.set(option.`_rtmp$pushUrl`)
            }
            if (viewModel != null) {
                viewModel!!.normalizeUrl()
            }
            if (viewModel != null && viewModel!!.format != null) {
                viewModel!!.format.set(option.`_rtmp$protocol`)
            }
            // DocUtils.findLabel maps the stored encode value to a readable label using the
            // support key list of the same option.
            var encode = getOptionString(requireActivity(), "_rtmp", "encode")
            val key = getSupportKey(requireActivity(), "_rtmp", "encode")
            encode = DocUtils.findLabel(key, encode)
            binding!!.subtitleView.setText(encode)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (viewModel != null) {
            viewModel!!.release()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume posts the same hidden state that the focus listeners send.
        VisibilityPoster.postVisibility(false)
    }


}
