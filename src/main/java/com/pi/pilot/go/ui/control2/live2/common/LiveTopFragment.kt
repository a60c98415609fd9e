/*
 * Draws the top bar of a live screen: a resolution-and-fps summary, a bitrate summary and buttons
 * that open setting panels for the current mode. onCreateView wires the clicks and observers, then
 * returns the root of a lazily inflated binding. A shared loading flag disables and dims the four
 * controls. Each option-model emission re-reads definition, fps, bitrate and capture type into the
 * summary. Each click builds a settings fragment for the mode and passes it to
 * LiveActivity.showFragmentForMode.
 */
package com.pi.pilot.go.ui.control2.live2.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import app.camera.control.ControlFragment as BaseFragment
import app.camera.control.TripleFragment
import app.ui.select.DocUtils
import app.ui.select.withFpsSuffix
import com.pi.pilot.go.databinding.FragmentTopLiveBinding
import com.pi.pilot.go.ui.control2.isClientVersionThreeOrNewer
import com.pi.pilot.go.ui.control2.LoadingViewModel
import com.pi.pilot.go.ui.control2.live2.LiveActivity
import com.pi.pilot.open.annotation.LiveCaptureMode
import com.pi.pilot.core.media.util.LogHelper as Logger
class LiveTopFragment(@LiveCaptureMode val mode: String) : BaseFragment() {

    companion object {
        private val TAG = LiveTopFragment::class.java.simpleName
    }

    /**
     * Inflated on first access, so every later onCreateView returns the same view object.
     */
    private val mBinding by lazy {
        FragmentTopLiveBinding.inflate(layoutInflater)
    }

    private fun bindClicks() {
        mBinding.backView.setOnClickListener(this::onBackClick)
        mBinding.resolutionFps.rootLayout.setOnClickListener(this::onResolutionClick)
        mBinding.bitrate.rootLayout.setOnClickListener(this::onBitrateClick)
        mBinding.aiModeView.setOnClickListener(this::onOtherClick)
        mBinding.moreSettingView.setOnClickListener(this::onSteadyClick)
    }

    /**
     * Back only asks the host activity to refresh; no fragment is replaced here.
     */
    private fun onBackClick(view: View) {
        refreshHostActivity()
    }

    private fun onResolutionClick(view: View) {
        replaceTopSettingFragment(ResolutionFragment(mode))
    }

    private fun onBitrateClick(view: View) {
        replaceTopSettingFragment(LiveBitrateFragment(mode))
    }

    private fun onOtherClick(view: View) {
        replaceTopSettingFragment(LiveOptionFragment(mode))
    }

    private fun onSteadyClick(view: View) {
        replaceTopSettingFragment(SteadyOrientationFragment(mode))
    }

    private fun addObservers() {
        with(mBinding) {
            // LoadingViewModel comes from the activity's store, so every fragment of that activity
            // sees the same loading flag.
            LoadingViewModel.getInstance(activity as ViewModelStoreOwner).loading.observe(viewLifecycleOwner) {
                moreSettingView.isEnabled = !it
                // While loading, each control is disabled and drawn at half opacity, then restored
                // to full opacity.
                moreSettingView.alpha = if (it) 0.5f else 1f
                resolutionFps.rootLayout.isEnabled = !it
                resolutionFps.rootLayout.alpha = if (it) 0.5f else 1f
                bitrate.rootLayout.isEnabled = !it
                bitrate.rootLayout.alpha = if (it) 0.5f else 1f
                aiModeView.isEnabled = !it
                aiModeView.alpha = if (it) 0.5f else 1f
            }

            // Observed with the view's lifecycle, so the summary updates only while the view
            // exists.
            getOptionModel(mode)?.liveData?.observe(viewLifecycleOwner) {
                refreshSummary()
            }
        }
    }

    private fun refreshSummary() {
        val definitionValue = getOptionString(requireActivity(), mode, "definition")
        val definitionDoc = DocUtils.getDefinitionDoc(
            getSupportKey(requireActivity(), mode, "definition"),
            definitionValue
        )
        val fpsValue = getOptionString(requireActivity(), mode, "fps")
        // The AI-mode button shows only when the capture type is "screen"; any other type hides it
        // with GONE.
        val aiModeVisibility = if (getCaptureType(mode) == "screen") {
            View.VISIBLE
        } else {
            View.GONE
        }
        showSummary(definitionDoc, definitionValue, fpsValue, aiModeVisibility)
    }

    private fun showSummary(
        definitionDoc: String,
        definitionValue: String,
        fpsValue: String,
        visibility: Int
    ) {
        with(mBinding) {
            resolutionFps.textResolution.text = definitionDoc
            resolutionFps.textFps.text = withFpsSuffix(fpsValue)

            // Reads the bitrate the same way LiveBitrateFragment does, keyed by the definition
            // value rather than its display text.
            val bitrateText = if (isClientVersionThreeOrNewer(requireActivity())) {
                getOptionMap(
                    requireActivity(),
                    mode,
                    "bitrateMap"
                )[definitionValue] ?: ""
            } else {
                getOptionString(
                    requireActivity(),
                    mode,
                    getBitrateKey(definitionValue)
                )
            }
            val array = bitrateText.split(" ")
            // Only a two-token value such as "8 X" fills the number and unit views; anything else
            // leaves their previous text.
            if (array.size == 2) {
                bitrate.bitrateText.text = array[0]
                bitrate.mbpsText.text = array[1]
            }
            aiModeView.visibility = visibility
        }
    }

    private fun replaceTopSettingFragment(replaceFragment: TripleFragment) {
        Logger.debug(TAG, "replaceTopSettingFragment fragment=${replaceFragment.javaClass.simpleName}")
        // Clicks do nothing unless the host is LiveActivity and the top bar is visible.
        if (activity is LiveActivity) {
            if (mBinding.root.visibility != View.VISIBLE) return
            (activity as LiveActivity).showFragmentForMode(replaceFragment, mode)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindClicks()
        addObservers()
        return mBinding.root
    }
}
