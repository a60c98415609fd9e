/*
 * Drives the top bar of the video capture screen. The countdown, resolution/fps and more-settings
 * entries each open a settings fragment in CameraActivity, and their text comes from
 * VideoOptionModel's liveData. Whether each view is enabled, dimmed or shown follows three
 * sources: LoadingViewModel's loading flag, CaptureController's countDownShowing flag and
 * DurationEvent posts while recording. The fragment registers with EventBus when the view is
 * created and unregisters when it is destroyed.
 */
package com.pi.pilot.go.ui.control2.camera.videos.video

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.FragmentTopVideoBinding
import com.pi.pilot.go.ui.control2.LoadingViewModel
import com.pi.pilot.go.ui.control2.camera.CameraActivity
import com.pi.pilot.osc2.options.PiVideoOption
import app.camera.control.ControlFragment
import app.camera.control.TripleFragment
import app.event.DurationEvent
import com.pi.pilot.core.media.util.LogHelper as Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.select.CaptureController
import app.ui.select.DocUtils
import app.ui.select.withFpsSuffix

class VideoTopFragment : ControlFragment() {
    companion object {
        private val TAG = VideoTopFragment::class.java.simpleName
    }


    private lateinit var mBinding: FragmentTopVideoBinding
    private lateinit var mDataModel: VideoOptionModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentTopVideoBinding.inflate(inflater)
        // Both helpers touch mBinding, so they must run after inflate has assigned it.
        setupClickListeners()
        addObservers()
        // This pairs with unregister in onDestroyView, so DurationEvent handlers only run while
        // the view exists.
        EventBus.getDefault().register(this)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun setupClickListeners() {
        mBinding.ivBack.setOnClickListener { refreshHostActivity() }
        mBinding.countDown.container.setOnClickListener { replaceTopSettingFragment(VideoDelayFragment()) }
        mBinding.resolutionFps.rootLayout.setOnClickListener { replaceTopSettingFragment(VideoEncodeFragment()) }
        mBinding.ivMoreSetting.setOnClickListener { replaceTopSettingFragment(VideoSteadyStorageFragment()) }
    }

    private fun addObservers() {
        // Loading disables the three settings entries and sets them to half opacity; the back
        // button stays usable.
        LoadingViewModel.getInstance(activity as ViewModelStoreOwner).loading.observe(viewLifecycleOwner) { isLoading ->
            mBinding.countDown.container.isEnabled = !isLoading
            mBinding.countDown.container.alpha = if (isLoading) 0.5f else 1f
            mBinding.ivMoreSetting.isEnabled = !isLoading
            mBinding.ivMoreSetting.alpha = if (isLoading) 0.5f else 1f
            mBinding.resolutionFps.rootLayout.isEnabled = !isLoading
            mBinding.resolutionFps.rootLayout.alpha = if (isLoading) 0.5f else 1f

        }
        // This is assigned before the countDownShowing observer is added, because that observer
        // reads mDataModel.liveData.value.
        mDataModel = VideoOptionModel.getInstance()
        mDataModel.liveData.observe(viewLifecycleOwner) {option->
            updateOptionText(option)
        }
        // While the countdown shows, back, countdown and more-settings are hidden, and
        // resolution/fps is disabled at alpha 0.5.
        CaptureController.getInstance().countDownShowing.observe(viewLifecycleOwner){
            mBinding.ivBack.visibility=if(it) View.GONE else View.VISIBLE
            mBinding.countDown.container.visibility=if(it) View.GONE else View.VISIBLE
            mBinding.ivMoreSetting.visibility=if(it) View.GONE else View.VISIBLE
            mBinding.resolutionFps.rootLayout.isEnabled=!it
            mBinding.resolutionFps.rootLayout.alpha=if(it) 0.5f else 1f
            // Without a delay timer the resolution/fps entry always stays visible
            val option = mDataModel.liveData.value
            // Example: if the delay is off and the countdown shows, the entry stays visible but
            // dimmed and disabled. If the delay is on, or no option has arrived yet, it is hidden.
            if(option != null && !option.`_camera$video$delayTimeAble`){
                mBinding.resolutionFps.rootLayout.visibility=View.VISIBLE
            }else{
                mBinding.resolutionFps.rootLayout.visibility=if(it) View.GONE else View.VISIBLE
            }
        }
    }

    private fun updateOptionText(option: PiVideoOption) {
      // The cd_second_format string is filled with the delay value only when the delay is enabled;
      // otherwise the text reads off.
      val  timerText=if (option.`_camera$video$delayTimeAble`){
            getString(R.string.cd_second_format).format(option.`_camera$video$delayTime`)
        }else{
            getString(R.string.off)
        }
        mBinding.countDown.countDownText.text =timerText
        mBinding.resolutionFps.textResolution.text =
            DocUtils.getResolutionText("video", option.`_camera$video$resolution`)
        mBinding.resolutionFps.textFps.text = withFpsSuffix(option.`_camera$video$fps`)
    }

    /**
     * A click does nothing unless the host is CameraActivity and this bar's root is visible.
     */
    private fun replaceTopSettingFragment(fragment: TripleFragment) {
        Logger.log(TAG, "replaceTopSettingFragment fragment=${fragment::class.java.simpleName}")
        val activity = activity
        if (activity is CameraActivity) {
            if (mBinding.root.visibility == View.VISIBLE) {
                activity.showModeFragment(fragment, "video")
            }
        }
    }

    /**
     * This runs on the main thread because it changes views. A non-empty duration means recording:
     * only resolution/fps stays visible, and it is disabled and dimmed. An empty or null duration
     * re-enables it but leaves the other three views' visibility as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordInProgressEvent(event: DurationEvent) {
        Logger.log(TAG, "onRecordInProgressEvent event=$event")
        val inProgress = !TextUtils.isEmpty(event.duration)
        if (inProgress) {
            mBinding.resolutionFps.rootLayout.visibility = View.VISIBLE
            mBinding.countDown.container.visibility = View.GONE
            mBinding.ivMoreSetting.visibility = View.GONE
            mBinding.ivBack.visibility = View.GONE
        }
        mBinding.resolutionFps.rootLayout.isEnabled = !inProgress
        mBinding.resolutionFps.rootLayout.alpha = if (inProgress) 0.5f else 1.0f
    }

}
