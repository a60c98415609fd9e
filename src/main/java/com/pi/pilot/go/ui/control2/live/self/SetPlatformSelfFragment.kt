/*
 * Shows the settings screen for self-hosted streaming. onCreateView inflates the binding, starts
 * observing SelfOptionViewModel's options and then creates and attaches SetPlatformSelfViewModel.
 * Each emitted option fills the protocol subtitle, definition title and full push URL. It also
 * copies the key and URL into the view model's observable fields, which feed key edits back into
 * the same options.
 */
package com.pi.pilot.go.ui.control2.live.self

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.capture.ui.BaseLiveFragment
import app.capture.ui.resolveDefinition
import app.ui.select.DocUtils

import com.pi.pilot.go.databinding.FragmentLivePlatformSelfBinding
import com.pi.pi8895.R

class SetPlatformSelfFragment : BaseLiveFragment() {

    private var binding: FragmentLivePlatformSelfBinding? = null
    private var viewModel: SetPlatformSelfViewModel? = null

    override fun bindViewModel() {
        viewModel = SetPlatformSelfViewModel(requireActivity(), this)
        binding?.setModel(viewModel)
        viewModel?.attachView(this)
    }

    private fun addObservers() {

        // Tied to the view lifecycle, so updates stop after onDestroyView and start again with a
        // new view.
        SelfOptionViewModel.getInstance().liveData.observe(viewLifecycleOwner) { option ->
            binding?.textSubtitle?.setText(DocUtils.formatValue("_self\$protocolSupport", option.`_self$protocol`))

            binding?.textTitle?.setText(resolveDefinition("_self", option.`_self$panorama$definition`))

            // Shows a placeholder string when no URL is set, otherwise URL plus key; URL "abc/"
            // with no key shows "abc/001".
            binding?.textUrl?.setText(
                if (TextUtils.isEmpty(option.`_self$pushUrl`)) getString(R.string.live_selfstream_no_url) else {
                    if (TextUtils.isEmpty(option.`_self$pushKey`)) {
                        "${option.`_self$pushUrl`}001"
                    } else {
                        "${option.`_self$pushUrl`}${option.`_self$pushKey`}"
                    }
                }
            )

            // ObservableField notifies only on a changed value, so the view model writing this key
            // back into the live data does not loop.
            viewModel?.pushKey?.set(option.`_self$pushKey`)
            viewModel?.pushUrl?.set(option.`_self$pushUrl`)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate<FragmentLivePlatformSelfBinding>(inflater, R.layout.fragment_live_platform_self, container, false)
        addObservers()
        bindViewModel()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view model on each view teardown, since bindViewModel makes a new one per
        // view.
        viewModel?.release()
    }
}
