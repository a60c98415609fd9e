/*
 * Shows the top control bar for a fisheye video mode. Its three tabs ask the host camera activity
 * to open a delay, video or settings panel, and the back image refreshes the host. It fills the
 * countdown, resolution and fps labels from the FisheyeViewModel option and passes that fps to the
 * host activity. The loading state, the countdown state and recording-duration events all change
 * the same views, so whichever update arrives last decides how they look. The fragment registers
 * with EventBus when its view is created and unregisters when the view is destroyed.
 */
package com.pi.pilot.go.ui.control2.camera.videos.fisheye

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import app.camera.control.ControlFragment
import app.camera.control.TripleFragment
import app.event.DurationEvent
import app.ui.select.CaptureController
import app.ui.select.DocUtils
import app.ui.select.buildCaptureKey
import com.pi.pilot.go.databinding.FragmentTopFisheyeBinding
import com.pi.pilot.go.ui.control2.LoadingViewModel
import com.pi.pilot.go.ui.control2.camera.CameraActivity
import com.pi.pilot.osc2.options.PiFisheyeOption
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.pi.pilot.core.media.util.LogHelper as Logger
class FisheyeTopFragment : ControlFragment() {

    private lateinit var mBinding: FragmentTopFisheyeBinding
    /**
     * Set in observeViewModels before the countdown observer is added, because that observer reads
     * the current option from it.
     */
    private lateinit var mDataModel: FisheyeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View {
        mBinding = FragmentTopFisheyeBinding.inflate(inflater)

        bindClickListeners()
        observeViewModels()

        // Paired with the unregister in onDestroyView, so onRecordInProgressEvent only runs while
        // the binding's views exist.
        EventBus.getDefault().register(this)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun onBackClick(view: View) {
        refreshHostActivity()
    }

    private fun onFirstTabClick(view: View) {
        replaceTopFragment(FisheyeDelayFragment())
    }

    private fun onSecondTabClick(view: View) {
        replaceTopFragment(FisheyeVideoFragment())
    }

    private fun onThirdTabClick(view: View) {
        replaceTopFragment(FisheyeSettingsFragment())
    }

    private fun bindClickListeners() {
        mBinding.backImage.setOnClickListener {
            onBackClick(it)
        }

        mBinding.countDown.container.setOnClickListener {
            onFirstTabClick(it)
        }

        mBinding.resolutionFps.rootLayout.setOnClickListener {
            onSecondTabClick(it)
        }

        mBinding.moreSettingView.setOnClickListener {
            onThirdTabClick(it)
        }
    }

    private fun observeViewModels() {
        // While loading is true, the three tabs are disabled and dimmed to half alpha, and false
        // restores them. This can override the enabled state set by the countdown or recording
        // handlers.
        LoadingViewModel.getInstance(activity as ViewModelStoreOwner).loading.observe(viewLifecycleOwner) {
            mBinding.countDown.container.isEnabled = !it
            mBinding.countDown.container.alpha = if (!it) 1f else 0.5f
            mBinding.moreSettingView.isEnabled = !it
            mBinding.moreSettingView.alpha = if (!it) 1f else 0.5f
            mBinding.resolutionFps.rootLayout.isEnabled = !it
            mBinding.resolutionFps.rootLayout.alpha = if (it) 0.5f else 1f
        }

        mDataModel = FisheyeViewModel.getInstance()
        mDataModel.liveData.observe(viewLifecycleOwner) {
            applyOption(it)
        }

        // While the countdown shows, the back, countdown and settings views are hidden and the
        // resolution tab is disabled and dimmed. For example, an option with delayAble false keeps
        // the resolution tab visible but dimmed, and otherwise it is hidden until the countdown
        // ends.
        CaptureController.getInstance().countDownShowing.observe(viewLifecycleOwner) {
            mBinding.backImage.visibility = if (it) View.GONE else View.VISIBLE
            mBinding.countDown.container.visibility = if (it) View.GONE else View.VISIBLE
            mBinding.moreSettingView.visibility = if (it) View.GONE else View.VISIBLE
            mBinding.resolutionFps.rootLayout.isEnabled = !it
            mBinding.resolutionFps.rootLayout.alpha = if (!it) 1f else 0.5f
            val option = mDataModel.liveData.value
            // Without delay support the resolution button stays visible while capturing
            if (option != null && !option.`_nv_u$delayAble`) {
                mBinding.resolutionFps.rootLayout.visibility = View.VISIBLE
            } else {
                mBinding.resolutionFps.rootLayout.visibility = if (!it) View.VISIBLE else View.GONE
            }
        }
    }

    private fun applyOption(option: PiFisheyeOption) {
        Logger.log(TAG, "delayTime：${option.`_nv_u$delayTime`}")

        // Without delay support, the label shows the support text with "false". With it, the label
        // shows the configured delay time.
        val _delayAble = option.`_nv_u$delayAble`
        mBinding.countDown.countDownText.text =
            if (!_delayAble) DocUtils.getLocalized("_nv_u\$delayAbleSupport", _delayAble.toString())
            else DocUtils.getLocalized("_nv_u\$delayTimeSupport", option.`_nv_u$delayTime`.toString())

        mBinding.resolutionFps.textResolution.text = DocUtils.getDocText("_nv_u", option.`_nv_u$resolution`)
        // The fps entry for the current resolution feeds both the fps label and the host
        // activity's mode fps.
        val fps = option.`_nv_u$fpsMap`[option.`_nv_u$resolution`]
        mBinding.resolutionFps.textFps.text =
            DocUtils.getLocalized(buildCaptureKey(requireActivity(), "_nv_u", option.`_nv_u$resolution`), fps)
        if (activity is CameraActivity) {
            (activity as CameraActivity).applyModeFps("_nv_u", fps)
        }
    }

    fun replaceTopFragment(fragment: TripleFragment) {
        Logger.log(TAG, "replaceTopSettingFragment fragment=" + fragment.javaClass.simpleName)
        if (activity is CameraActivity) {
            // A tap only opens a panel while this bar's root is visible and the host is a
            // CameraActivity. Otherwise the tap is ignored.
            if (mBinding.root.visibility == View.VISIBLE) {
                (activity as CameraActivity).showModeFragment(fragment, "_nv_u")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordInProgressEvent(event: DurationEvent) {
        // A non-empty duration means recording is in progress: the resolution tab stays visible
        // but disabled and dimmed, and the other controls are hidden. An empty duration only
        // re-enables the resolution tab and leaves every visibility as it was.
        val b = !TextUtils.isEmpty(event.duration)
        if (b) {
            mBinding.resolutionFps.rootLayout.visibility = View.VISIBLE
            mBinding.countDown.container.visibility = View.GONE
            mBinding.moreSettingView.visibility = View.GONE
            mBinding.backImage.visibility = View.GONE
        }
        mBinding.resolutionFps.rootLayout.isEnabled = !b
        mBinding.resolutionFps.rootLayout.alpha = if (!b) 1f else 0.5f
    }

    companion object {
        private val TAG = FisheyeTopFragment::class.java.simpleName
    }
}
