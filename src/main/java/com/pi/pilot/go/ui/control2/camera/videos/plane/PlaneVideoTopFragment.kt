/*
 * Top bar for plane video capture. It shows field of view, resolution and fps from the shared
 * PlaneVideoViewModel, and opens a settings screen for each row through CameraActivity. Three
 * sources change the same rows' enabled state and alpha: loading, the capture countdown and
 * recording-duration events. Whichever fires last decides what is shown. The binding must exist
 * before listeners, observers or the EventBus subscription touch it, so onCreateView sets it up
 * first.
 */
package com.pi.pilot.go.ui.control2.camera.videos.plane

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
import com.pi.pilot.go.databinding.FragmentTopPlaneVideoBinding
import com.pi.pilot.go.ui.control2.LoadingViewModel
import com.pi.pilot.go.ui.control2.camera.CameraActivity
import com.pi.pilot.osc2.options.PiPlaneOption
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlaneVideoTopFragment : ControlFragment() {
    private lateinit var binding: FragmentTopPlaneVideoBinding
    private lateinit var viewModel: PlaneVideoViewModel

    private fun onBackClick(view: View) {
        refreshHostActivity()
    }

    private fun onResolutionClick(view: View) {
        replaceSettingFragment(PlaneVideoOptionFragment())
    }

    private fun onFpsClick(view: View) {
        replaceSettingFragment(PlaneEncodeFragment())
    }

    private fun onFieldOfViewClick(view: View) {
        replaceSettingFragment(PlaneStabilizeFragment())
    }

    /**
     * Each handler's name differs from the view it is attached to. The fov row opens
     * PlaneVideoOptionFragment, the resolution/fps row opens PlaneEncodeFragment, and more-setting
     * opens PlaneStabilizeFragment.
     */
    private fun bindClickListeners() {
        binding.backView.setOnClickListener(::onBackClick)
        binding.fov.rootLayout.setOnClickListener(::onResolutionClick)
        binding.resolutionFps.rootLayout.setOnClickListener(::onFpsClick)
        binding.moreSettingView.setOnClickListener(::onFieldOfViewClick)
    }

    /**
     * The loading observer comes from the activity's store, so it follows the activity-wide
     * loading flag. The other two come from app-wide singletons, and all three stop with
     * viewLifecycleOwner.
     */
    private fun observeViewModel() {
        LoadingViewModel.getInstance(activity as ViewModelStoreOwner).loading.observe(viewLifecycleOwner) {
            binding.fov.rootLayout.isEnabled = !it
            binding.fov.rootLayout.alpha = if (it) 0.5f else 1f
            binding.moreSettingView.isEnabled = !it
            binding.moreSettingView.alpha = if (it) 0.5f else 1f
            binding.resolutionFps.rootLayout.isEnabled = !it
            binding.resolutionFps.rootLayout.alpha = if (it) 0.5f else 1f
        }
        viewModel = PlaneVideoViewModel.getInstance()
        viewModel.liveData.observe(viewLifecycleOwner) {
            bindPlaneOption(it)
        }
        // During a countdown, back and more-setting are hidden. The fov and resolution rows stay
        // visible but are dimmed to 0.5 and disabled.
        CaptureController.getInstance().countDownShowing.observe(viewLifecycleOwner) {
            binding.backView.visibility = if (it) View.INVISIBLE else View.VISIBLE
            binding.moreSettingView.visibility = if (it) View.INVISIBLE else View.VISIBLE
            binding.fov.rootLayout.visibility = View.VISIBLE
            binding.fov.rootLayout.isEnabled = !it
            binding.fov.rootLayout.alpha = if (it) 0.5f else 1f
            binding.resolutionFps.rootLayout.visibility = View.VISIBLE
            binding.resolutionFps.rootLayout.isEnabled = !it
            binding.resolutionFps.rootLayout.alpha = if (it) 0.5f else 1f
        }
    }

    /**
     * The resolution label's doc key depends on both field of view and aspect ratio. For example,
     * fov 2 with "16:9" looks up "_plv$resolutionSupport$2$16:9".
     */
    private fun bindPlaneOption(option: PiPlaneOption) {
        binding.fov.tvFov.text = DocUtils.getDoc("_plv\$fieldOfViewSupport", option.`_plv$fieldOfView`.toString())
        val fieldOfViewOption = option.`_plv$fieldOfView`
        val aspectRatioOption = option.`_plv$aspectRatio`
        val resolution = option.`_plv$resolution`
        binding.resolutionFps.textResolution.text = DocUtils.getDoc(PlaneVideoViewModel.resolutionSupportKey(fieldOfViewOption, aspectRatioOption), resolution)
        binding.resolutionFps.textFps.text = DocUtils.getDoc("_plv\$fpsSupport", option.`_plv$fps`)
    }

    /**
     * The request is dropped without effect unless the host is CameraActivity and this bar's root
     * is currently VISIBLE.
     */
    private fun replaceSettingFragment(fragment: TripleFragment) {
        Logger.d(TAG, "replaceTopSettingFragment fragment=${fragment.javaClass.simpleName}")
        if (activity is CameraActivity) {
            if (binding.root.visibility == View.VISIBLE) {
                (activity as CameraActivity).showModeFragment(fragment, "_plv")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTopPlaneVideoBinding.inflate(inflater)
        bindClickListeners()
        observeViewModel()
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        val TAG: String = PlaneVideoTopFragment::class.java.simpleName
    }

    /**
     * Runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordInProgressEvent(event: DurationEvent) {
        Logger.d(TAG, "onRecordInProgressEvent event=$event")
        // A non-empty duration means a recording is in progress
        val isRecording = !TextUtils.isEmpty(event.duration)
        // When recording stops, back and more-setting keep their current visibility. Only the
        // countdown observer makes them visible again.
        if (isRecording) {
            binding.moreSettingView.visibility = View.INVISIBLE
            binding.backView.visibility = View.INVISIBLE
        }
        binding.fov.rootLayout.isEnabled = !isRecording
        binding.fov.rootLayout.alpha = if (isRecording) 0.5f else 1f
        binding.resolutionFps.rootLayout.isEnabled = !isRecording
        binding.resolutionFps.rootLayout.alpha = if (isRecording) 0.5f else 1f
    }
}
