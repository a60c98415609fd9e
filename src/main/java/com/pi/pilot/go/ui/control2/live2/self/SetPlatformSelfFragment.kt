/*
 * Shows the current "_self" stream settings and passes user edits to SetPlatformSelfViewModel.
 * onCreateView inflates the layout, registers a repository observer tied to the view lifecycle,
 * then builds the view model and binds it. Each options emission rewrites the protocol, push
 * address and encoding labels. It also copies the key and URL into the view model's observable
 * fields, and the key field's callback posts back to the same repository. onDestroyView releases
 * the view model so it stops receiving events.
 */
package com.pi.pilot.go.ui.control2.live2.self

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.select.DocUtils
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.FragmentLivePlatformSelf2Binding
import com.pi.pilot.go.ui.control2.live2.LiveFragment
import com.pi.pilot.go.ui.control2.live2.common.getOptionString
import com.pi.pilot.go.ui.control2.live2.common.getSupportKey
import com.pi.pilot.osc2.options.PiSelfOption

class SetPlatformSelfFragment : LiveFragment() {

    private var binding: FragmentLivePlatformSelf2Binding? = null

    private var viewModel: SetPlatformSelfViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_live_platform_self2, container, false)
        // The observer is registered before the view model exists. LiveData only delivers once the
        // view lifecycle is started, and by then initViewModel has set viewModel; the callback's
        // safe calls also tolerate null.
        addObservers()
        initViewModel()

        val binding1: ViewDataBinding = binding!!
        return binding1.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel?.release()
    }

    private fun initViewModel() {
        viewModel = SetPlatformSelfViewModel(requireActivity(), this@SetPlatformSelfFragment)
        binding?.setModel(viewModel)
        viewModel?.attachView(this@SetPlatformSelfFragment)
    }

    private fun addObservers() {
        SelfOptionRepository.getInstance().liveData.observe(viewLifecycleOwner
        ) { pilotOptions: PiSelfOption ->
            // Update UI with the new options from _self
            binding?.textProtocol?.text = DocUtils.getDocLabel("_self\$protocolSupport", pilotOptions.`_self$protocol`)
            // The shown address is the URL followed by the key. An empty URL shows a placeholder
            // string, and an empty key falls back to "001": URL "base/" with key "" reads
            // "base/001", and with key "k9" it reads "base/k9".
            binding?.textPushUrl?.text = if (TextUtils.isEmpty(pilotOptions.`_self$pushUrl`)) {
                    getString(com.pi.pi8895.R.string.live_selfstream_no_url)
                } else if (TextUtils.isEmpty(pilotOptions.`_self$pushKey`)) {
                    pilotOptions.`_self$pushUrl` + "001"
                } else {
                    pilotOptions.`_self$pushUrl` + pilotOptions.`_self$pushKey`
                }

            // ObservableField compares by reference, and the key callback posts a new string each
            // time, so only a changed key is written back; otherwise the two would call each other.
            if (viewModel?.pushKey?.get() != pilotOptions.`_self$pushKey`) viewModel?.pushKey?.set(pilotOptions.`_self$pushKey`)
            viewModel?.pushUrl?.set(pilotOptions.`_self$pushUrl`)

            val encode = getOptionString(requireActivity(), "_self", "encode")
            binding!!.textEncode.text = DocUtils.getDocLabel(getSupportKey(requireActivity(), "_self", "encode"), encode)

        }
    }
}
