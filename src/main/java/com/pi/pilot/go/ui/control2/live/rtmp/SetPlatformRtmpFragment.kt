/*
 * Shows the RTMP platform settings page. It inflates the data-bound layout, attaches a
 * SetPlatformRtmpViewModel to it, and mirrors the shared RtmpOptionStore option into the view and
 * the view model. Each option change rewrites the definition and authorization labels, then copies
 * the stored push URL and protocol into the view model. The view model must exist before the
 * observer is added, because the observer writes into it. The view model is released when the view
 * is destroyed.
 */
package com.pi.pilot.go.ui.control2.live.rtmp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.capture.ui.BaseLiveFragment
import app.capture.ui.ShowEventSender
import app.capture.ui.resolveDefinition
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.FragmentLivePlatformRtmpBinding

class SetPlatformRtmpFragment : BaseLiveFragment() {
    private var viewModel: SetPlatformRtmpViewModel? = null
    private var binding: FragmentLivePlatformRtmpBinding? = null

    private fun addObservers() {
        val data = RtmpOptionStore.getInstance().liveData
        // The observer is bound to the view lifecycle, so updates stop when the view is destroyed
        // and start again with a new view.
        data.observe(viewLifecycleOwner) {
            binding?.definitionToggle?.setText(resolveDefinition("", it.`_rtmp$panorama$definition`))
            binding?.authLabel?.setText(if (it.`_rtmp$authAble`) R.string.common_switch_on else R.string.common_switch_off)
            viewModel?.pushUrl?.set(it.`_rtmp$pushUrl`)
            // Runs after pushUrl is set, so the freshly stored URL is merged with or split from
            // the stream key according to the current RTMP_FORMAT switch.
            viewModel?.normalizeUrl()
            viewModel?.protocol?.set(it.`_rtmp$protocol`)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_platform_rtmp, container, false)
        initViewModel()
        setupFocusListeners()
        addObservers()
        return binding!!.getRoot()
    }

    private fun initViewModel() {
        viewModel = SetPlatformRtmpViewModel(requireActivity(), this)
            .also { binding?.setViewModel(it) }
        viewModel?.observeLifecycle(this)
    }

    private fun setupFocusListeners() {
        binding?.hostInput?.setOnFocusChangeListener { _: View, hasFocus: Boolean ->
            if (!hasFocus) {
                ShowEventSender.postShowEvent(false)
            }
        }
        binding?.streamKeyInput?.setOnFocusChangeListener { _: View, hasFocus: Boolean ->
            if (!hasFocus) {
                ShowEventSender.postShowEvent(false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel?.release()
    }

    override fun onResume() {
        super.onResume()
        ShowEventSender.postShowEvent(false)
    }
}
