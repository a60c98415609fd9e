/*
 * Drives the slow-motion top bar: a back button plus countdown, resolution/fps and more-settings
 * tabs, each tab opening its own settings fragment in CameraActivity. The bar reacts to four
 * sources: the loading state dims and disables the tabs, the slow-motion option data refreshes the
 * labels and pushes the fps to the activity, the countdown state hides the controls, and EventBus
 * DurationEvents switch the bar into recording layout. onCreateView must inflate the binding
 * before wiring listeners and observers, and the EventBus registration made there is undone in
 * onDestroyView.
 */
package com.pi.pilot.go.ui.control2.camera.videos.slowmotion

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import app.camera.control.ControlFragment
import app.camera.control.TripleFragment
import app.event.DurationEvent
import com.pi.pilot.core.media.util.LogHelper as Logger
import app.ui.select.CaptureController
import app.ui.select.DocUtils
import app.ui.select.buildCaptureKey
import com.pi.pilot.go.databinding.FragmentTopFisheyeBinding
import com.pi.pilot.go.ui.control2.LoadingViewModel
import com.pi.pilot.go.ui.control2.camera.CameraActivity
import com.pi.pilot.osc2.options.PiSlowMotionOption
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SlowMotionTopFragment : ControlFragment() {
    private lateinit var binding: FragmentTopFisheyeBinding
    private lateinit var dataModel: SlowMotionDataModel
    /**
     * Relies on the binding already being inflated; the back button only asks the host activity to
     * refresh.
     */
    private fun bindClickListeners() {
        binding.backImage.setOnClickListener { v: View -> onBackClick(v) }
        binding.countDown.container.setOnClickListener { v: View -> onFirstTabClick(v) }
        binding.resolutionFps.rootLayout.setOnClickListener { v: View -> onSecondTabClick(v) }
        binding.moreSettingView.setOnClickListener { v: View -> onThirdTabClick(v) }
    }

    private fun onBackClick(view: View) {
        refreshHostActivity()
    }

    private fun onFirstTabClick(view: View) {
        replaceTopSettingFragment(SlowMotionDelayFragment())
    }

    private fun onSecondTabClick(view: View) {
        replaceTopSettingFragment(SlowMotionEncodeFragment())
    }

    private fun onThirdTabClick(view: View) {
        replaceTopSettingFragment(SlowMotionStabilizeFragment())
    }

    /**
     * Observers use viewLifecycleOwner, so they stop with the view; dataModel is assigned before
     * the countdown observer is registered because that observer reads it.
     */
    private fun observeViewModel() {
        // The back button is left untouched; for example, loading true gives the three tabs
        // isEnabled false and alpha 0.5, and loading false restores 1.
        LoadingViewModel.getInstance(activity as ViewModelStoreOwner).loading.observe(viewLifecycleOwner) { loading: Boolean ->
            binding.countDown.container.isEnabled = !loading
            binding.countDown.container.alpha = if (loading) 0.5f else 1f

            binding.moreSettingView.isEnabled = !loading
            binding.moreSettingView.alpha = if (loading) 0.5f else 1f
            binding.resolutionFps.rootLayout.isEnabled = !loading
            binding.resolutionFps.rootLayout.alpha = if (loading) 0.5f else 1f
        }
        dataModel = SlowMotionDataModel.getInstance()
        dataModel.liveData.observe(viewLifecycleOwner) { eleSlowMotionOption: PiSlowMotionOption ->
            refreshUi(eleSlowMotionOption)
        }

        CaptureController.getInstance().countDownShowing.observe(viewLifecycleOwner) { running: Boolean ->
            binding.backImage.visibility = if (running) View.GONE else View.VISIBLE
            binding.countDown.container.visibility =
                    if (running) View.GONE else View.VISIBLE

            binding.moreSettingView.visibility =
                    if (running) View.GONE else View.VISIBLE

            binding.resolutionFps.rootLayout.isEnabled = !running
            binding.resolutionFps.rootLayout.alpha = if (running) 0.5f else 1f

            // Without delay support the resolution/fps entry stays visible while running
            val model = dataModel.liveData.value
            // If the option data has no value yet, model is null and the else branch runs, so the
            // entry is hidden during a countdown.
            if (model != null && !model.`_smv$delayAble`) {
                binding.resolutionFps.rootLayout.visibility = View.VISIBLE
            } else {
                binding.resolutionFps.rootLayout.visibility =
                        if (running) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * The fps string comes from fpsMap keyed by the current resolution; if the map has no entry
     * for it, s is null and that null is both shown through DocUtils and passed to applyModeFps.
     */
    private fun refreshUi(option: PiSlowMotionOption) {
        Logger.log(TAG, "delayTime：" + option.`_smv$delayTime`)
        val delayAble = (option.`_smv$delayAble`)

        // When delay is not supported the support text is keyed with "false"; otherwise the
        // delay-time text is filled with the current delay value.
        binding.countDown.countDownText.text = (if (!delayAble) DocUtils.getText("_smv\$delayAbleSupport", delayAble.toString()) else DocUtils.getText("_smv\$delayTimeSupport", "${option.`_smv$delayTime`}"))

        binding.resolutionFps.textResolution.text = DocUtils.getLabel("_smv", option.`_smv$resolution`)

        val s: String? = option.`_smv$fpsMap`[option.`_smv$resolution`]
        binding.resolutionFps.textFps.text =
                DocUtils.getText(buildCaptureKey(requireActivity(), "_smv", option.`_smv$resolution`), s)
        Logger.log(TAG, "refreshUI checkPreviewHintFragment")
        // Hosts other than CameraActivity get no fps update.
        if (activity is CameraActivity) {
            (activity as CameraActivity).applyModeFps("_smv", s)
        }
    }

    private fun replaceTopSettingFragment(fragment: TripleFragment) {
        Logger.log(TAG, "replaceTopSettingFragment fragment=${fragment.javaClass.simpleName}")
        // Taps while this bar's root is not visible, or outside a CameraActivity, open nothing.
        if (activity is CameraActivity && binding.root.visibility == View.VISIBLE) {
            (activity as CameraActivity).showModeFragment(fragment, "_smv")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentTopFisheyeBinding.inflate(inflater)
        bindClickListeners()
        observeViewModel()
        // Registered per view and balanced by the unregister in onDestroyView, so events reach
        // this fragment only while its views exist.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        val TAG = SlowMotionTopFragment::class.java.simpleName
    }

    /**
     * Runs on the main thread because it touches views; a non-empty duration means recording, so
     * only the disabled, faded resolution entry stays shown, while an empty duration just
     * re-enables it and leaves every visibility as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordInProgressEvent(event: DurationEvent) {
        val recording = !TextUtils.isEmpty(event.duration)
        if (recording) {
            binding.resolutionFps.rootLayout.visibility = View.VISIBLE
            binding.countDown.container.visibility = View.GONE
            binding.moreSettingView.visibility = View.GONE
            binding.backImage.visibility = View.GONE
        }

        binding.resolutionFps.rootLayout.isEnabled = !recording
        binding.resolutionFps.rootLayout.alpha = if (recording) 0.5f else 1f
    }
}
