/*
 * Top bar for the timelapse mode. It shows the current delay, resolution, fps and time-scale
 * settings from TimelapseOptionModel's live data, and opens the matching setting fragment when one
 * is tapped. Three sources change the same views: the loading state, the countdown state and
 * recording DurationEvents from EventBus. Whichever of them fires last decides what is enabled or
 * visible. The fragment registers with EventBus in onCreateView and unregisters in onDestroyView.
 */
package com.pi.pilot.go.ui.control2.camera.videos.timelapse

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
import com.pi.pilot.go.databinding.FragmentTopTimelapseBinding
import com.pi.pilot.go.ui.control2.LoadingViewModel
import com.pi.pilot.go.ui.control2.camera.CameraActivity
import com.pi.pilot.osc2.options.PiTimelapseOption
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.pi.pilot.core.media.util.LogHelper as Logger
class TimelapseTopFragment : ControlFragment() {
    private lateinit var mDataModel: TimelapseOptionModel
    private lateinit var mBinding: FragmentTopTimelapseBinding;

    companion object {
        val TAG = TimelapseTopFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentTopTimelapseBinding.inflate(inflater)
        // Both setup steps touch mBinding, so inflation must come first.
        setupClickListeners()
        observeViewModels()
        // subscribe to record progress events
        EventBus.getDefault().register(this)
        return mBinding.root
    }

    override fun onDestroyView() {
        // Pairs with the register call in onCreateView. Without it, the next onCreateView would
        // register the same subscriber twice, which EventBus rejects with an exception.
        super.onDestroyView()
        // unsubscribe from events
        EventBus.getDefault().unregister(this)
    }

    /**
     * Every tap goes through replaceSettingFragment. That method does nothing unless the host is
     * CameraActivity and the bar is visible.
     */
    private fun setupClickListeners() {
        mBinding.apply {
            ivBack.setOnClickListener { refreshHostActivity() }
            countDown.container.setOnClickListener { replaceSettingFragment(TimelapseDelayFragment()) }
            resolutionFps.rootLayout.setOnClickListener { replaceSettingFragment(TimelapseEncodeFragment()) }
            ivMoreSetting.setOnClickListener { replaceSettingFragment(TimelapseSteadyStorageFragment()) }
            timeScale.rootLayout.setOnClickListener { replaceSettingFragment(TimelapseTimesFragment()) }
        }
    }

    private fun observeViewModels() {
        // While loading is true, the four setting controls are disabled and dimmed to half
        // opacity. ivBack is left untouched.
        LoadingViewModel.getInstance(activity as ViewModelStoreOwner).loading.observe(viewLifecycleOwner) {
            mBinding.countDown.container.isEnabled = !it;
            mBinding.countDown.container.alpha = if (!it) 1F else 0.5F

            mBinding.ivMoreSetting.isEnabled = !it;
            mBinding.ivMoreSetting.alpha = if (!it) 1F else 0.5F

            mBinding.resolutionFps.rootLayout.isEnabled = !it;
            mBinding.resolutionFps.rootLayout.alpha = if (!it) 1F else 0.5F

            mBinding.timeScale.rootLayout.isEnabled = !it;
            mBinding.timeScale.rootLayout.alpha = if (it) 0.5F else 1F
        }

        // This must be assigned before the countdown observer below, because that callback reads
        // mDataModel.liveData.
        mDataModel = TimelapseOptionModel.getInstance()
        mDataModel.liveData.observe(viewLifecycleOwner) {
            showOption(it)
        }

        // While the countdown shows, ivBack becomes INVISIBLE, which keeps its space, while the
        // countdown button becomes GONE. The resolution and time-scale rows are disabled.
        CaptureController.getInstance().countDownShowing.observe(viewLifecycleOwner) {
            mBinding.ivBack.visibility = if (it) View.INVISIBLE else View.VISIBLE;
            mBinding.countDown.container.visibility = if (it) View.GONE else View.VISIBLE;
            mBinding.ivMoreSetting.visibility = if (!it) View.VISIBLE else View.INVISIBLE;

            mBinding.timeScale.rootLayout.isEnabled = !it;
            mBinding.timeScale.rootLayout.alpha = if (!it) 1F else 0.5F;

            mBinding.resolutionFps.rootLayout.isEnabled = !it
            mBinding.resolutionFps.rootLayout.alpha = if (it) 0.5F else 1F;

            // The rows stay visible only when delay is explicitly false. If delay is true or no
            // option has arrived yet (null), the rows hide during the countdown.
            if (mDataModel.liveData.value?.`_tlv$delayAble` == false) {
                mBinding.resolutionFps.rootLayout.visibility = View.VISIBLE;
                mBinding.timeScale.rootLayout.visibility = View.VISIBLE;
            } else {
                mBinding.resolutionFps.rootLayout.visibility = if (it) View.GONE else View.VISIBLE;
                mBinding.timeScale.rootLayout.visibility = if (it) View.GONE else View.VISIBLE;
            }
        }
    }

    private fun showOption(option: PiTimelapseOption) {
        option.let {
            var delay = it.`_tlv$delayAble`
            // For example, delayAble false gives getDocText("_tlv$delayAbleSupport", "false").
            // Otherwise the label shows the doc text for the delay time.
            mBinding.countDown.countDownText.text = if (!delay) DocUtils.getDocText("_tlv\$delayAbleSupport", "$delay") else DocUtils.getDocText(
                "_tlv\$delayTimeSupport", "${it.`_tlv$delayTime`}"
            )
            mBinding.resolutionFps.textResolution.text = DocUtils.getModeDocText("_tlv", it.`_tlv$resolution`)
            mBinding.timeScale.textScale.text = DocUtils.getDocText("_tlv\$timeLapseTimesSupport", it.`_tlv$timeLapseTimes`)
            // The fps entries are looked up under the current resolution, so the fps label follows
            // whichever resolution is selected.
            val fpsList = it.`_tlv$fpsMap`[it.`_tlv$resolution`]
            mBinding.resolutionFps.textFps.text =
                DocUtils.getDocText(buildCaptureKey(requireActivity(), "_tlv", it.`_tlv$resolution`), fpsList)
        }
    }

    /**
     * Delivered on the main thread so views can be changed directly. An empty or null duration
     * means no recording is in progress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordInProgressEvent(event: DurationEvent) {
        val on = !TextUtils.isEmpty(event.duration)
        // Visibility is forced only when recording starts. When it stops, the rows are re-enabled,
        // but visibility is left as the countdown observer last set it.
        if (on) {
            mBinding.resolutionFps.rootLayout.visibility = View.VISIBLE;
            mBinding.timeScale.rootLayout.visibility = View.VISIBLE;

            mBinding.countDown.container.visibility = View.GONE
            mBinding.ivMoreSetting.visibility = View.INVISIBLE;
            mBinding.ivBack.visibility = View.INVISIBLE;
        }
        mBinding.resolutionFps.rootLayout.isEnabled = !on;
        mBinding.resolutionFps.rootLayout.alpha = if (!on) 1F else 0.5F;

        mBinding.timeScale.rootLayout.isEnabled = !on;
        mBinding.timeScale.rootLayout.alpha = if (on) 0.5F else 1F;
    }

    fun replaceSettingFragment(fragment: TripleFragment) {
        Logger.info(TAG, "replaceTopSettingFragment fragment=${fragment.javaClass.simpleName}")
        if (activity !is CameraActivity) return;
        // Taps are ignored while the bar is hidden. The setting fragment is always shown under the
        // "_tlv" mode key.
        if (mBinding.root.visibility == View.VISIBLE) {
            (activity as CameraActivity).showModeFragment(fragment, "_tlv");
        }
    }
}
