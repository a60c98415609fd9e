/*
 * Top bar for interval shooting, with a back button, a more-settings entry and a time-scale entry
 * that shows the current interval. Clicks swap settings fragments into the host CameraActivity.
 * Three LiveData sources (loading, interval option, countdown) and the EventBus DurationEvent
 * enable, dim or hide these controls. The time-scale entry's enabled state is written by all of
 * them, so whichever fires last decides it. The binding must be inflated before listeners and
 * observers attach.
 */
package com.pi.pilot.go.ui.control2.camera.photos.interval

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import app.base.BaseRequest
import app.camera.control.TripleFragment
import app.event.DurationEvent
import app.ui.select.CaptureController
import app.ui.select.DocUtils
import com.pi.pilot.go.databinding.FragmentTopIntervalBinding
import com.pi.pilot.go.ui.control2.LoadingViewModel
import com.pi.pilot.go.ui.control2.camera.CameraActivity
import com.pi.pilot.osc2.options.PiIntervalOption
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.pi.pilot.core.media.util.LogHelper as Logger
class IntervalTopFragment : BaseRequest() {
    private lateinit var mBinding: FragmentTopIntervalBinding

    private fun bindClickListeners() {
        mBinding.run {
            backImage.setOnClickListener { refreshHostActivity() }
            moreSettingView.setOnClickListener { replaceTopSettingFragment(IntervalFileFormatFragment()) }
            timeScale.rootLayout.setOnClickListener { replaceTopSettingFragment(IntervalSettingsFragment()) }
        }
    }

    private fun observeViewModels() {
        mBinding.run {
            // Throws ClassCastException if the host activity is not a ViewModelStoreOwner.
            val activity = activity as ViewModelStoreOwner
            LoadingViewModel.getInstance(activity).loading
                .observe(viewLifecycleOwner) { isLoading ->
                    moreSettingView.isEnabled = !isLoading
                    moreSettingView.alpha = if (isLoading) 0.5f else 1.0f
                    timeScale.rootLayout.isEnabled = !isLoading
                    timeScale.rootLayout.alpha = if (isLoading) 0.5f else 1.0f
                }

            IntervalOptionViewModel.getInstance().liveData
                .observe(viewLifecycleOwner) { option ->
                    showIntervalValue(option)
                }

            CaptureController.getInstance().countDownShowing
                .observe(viewLifecycleOwner) { isInCapture ->
                    Logger.d(TAG, "onCaptureEvent isInCapture=$isInCapture")
                    // Hides the back and more-settings controls during a countdown and shows them
                    // again when it ends. Only this observer restores their visibility.
                    backImage.visibility = if (isInCapture) View.INVISIBLE else View.VISIBLE
                    moreSettingView.visibility = if (isInCapture) View.INVISIBLE else View.VISIBLE
                    timeScale.rootLayout.isEnabled = !isInCapture
                    timeScale.rootLayout.alpha = if (isInCapture) 0.5f else 1.0f
                }
        }
    }

    private fun showIntervalValue(option: PiIntervalOption) {
        // Turns the numeric interval into display text by looking it up under the
        // "_itp$captureIntervalSupport" key.
        mBinding.timeScale.textScale.text = DocUtils.getDocText("_itp\$captureIntervalSupport", option.`_itp$captureInterval`.toString())
    }

    private fun replaceTopSettingFragment(fragment: TripleFragment) {
        Logger.d(TAG, "replaceTopSettingFragment fragment=" + fragment.javaClass.getSimpleName())
        // Acts only when the host is a CameraActivity and this bar is visible, so clicks on a
        // hidden bar do nothing. "_itp" tells the host which mode the fragment belongs to.
        activity?.takeIf { it is CameraActivity }?.run {
            mBinding.root.takeIf { it.visibility == View.VISIBLE }?.let {
                (this as CameraActivity).showModeFragment(fragment, "_itp")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentTopIntervalBinding.inflate(inflater)
        // Registration here and removal in onDestroyView mean onRecordInProgressEvent only runs
        // while mBinding's views exist.
        EventBus.getDefault().register(this)
        bindClickListeners()
        observeViewModels()
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordInProgressEvent(event: DurationEvent) {
        // A non-empty duration means recording is in progress. Example: "00:05" hides back and
        // more-settings and dims the time-scale entry to 0.5. An empty duration re-enables the
        // entry but leaves visibility as it is.
        val inProgress = !TextUtils.isEmpty(event.duration)
        inProgress.takeIf { it }?.let {
            mBinding.run {
                moreSettingView.visibility = View.INVISIBLE
                backImage.visibility = View.INVISIBLE
            }
        }
        mBinding.timeScale.rootLayout.isEnabled = !inProgress
        mBinding.timeScale.rootLayout.alpha = if (inProgress) 0.5f else 1.0f
    }

    companion object {
        private val TAG = IntervalTopFragment::class.java.simpleName
    }
}
