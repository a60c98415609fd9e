/*
 * Drives the top bar of the street-video capture screen, which has back, countdown, resolution/fps
 * and more-settings entries. Taps on the last three open a settings fragment in a
 * StreetViewActivity host. The bar's state comes from three LiveData sources and an EventBus
 * DurationEvent, which toggle enabled state, alpha and visibility. The data model's option fills
 * the countdown, resolution and fps labels. onCreateView inflates the binding before wiring
 * listeners and observers, and it registers with EventBus; onDestroyView unregisters.
 */
package com.pi.pilot.go.ui.control2.street.video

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
import com.pi.pilot.go.ui.control2.street.StreetViewActivity
import com.pi.pilot.osc2.options.PiStreetVideoOption
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StreetVideoTopFragment : ControlFragment() {

  /**
   * Assigned in onCreateView; every listener, observer and event handler reads it.
   */
  private lateinit var mBinding: FragmentTopFisheyeBinding
  private lateinit var mDataModel: StreetVideoDataModel

  private fun setupClickListeners() {
    mBinding.backImage.setOnClickListener { onBackClick(it) }
    mBinding.countDown.container.setOnClickListener { onDelayClick(it) }
    mBinding.resolutionFps.rootLayout.setOnClickListener { onSettingsClick(it) }
    mBinding.moreSettingView.setOnClickListener { onStorageClick(it) }
  }

  private fun onBackClick(view: View?) {
    refreshHostActivity()
  }

  private fun onDelayClick(view: View?) {
    replaceTopSettingFragment(DelayTimeFragment())
  }

  private fun onSettingsClick(view: View?) {
    replaceTopSettingFragment(VideoSettingsFragment())
  }

  private fun onStorageClick(view: View?) {
    replaceTopSettingFragment(StorageDivideFragment())
  }

  private fun observeViewModels() {
    // While loading, the countdown, more-settings and resolution/fps entries are disabled and
    // dimmed to half alpha.
    LoadingViewModel.getInstance(activity as ViewModelStoreOwner).loading.observe(
      viewLifecycleOwner
    ) { loading: Boolean ->
      mBinding.countDown.container.isEnabled = !loading
      mBinding.countDown.container.alpha = if (!loading) 1.0f else 0.5f
      mBinding.moreSettingView.isEnabled = !loading
      mBinding.moreSettingView.alpha = if (!loading) 1.0f else 0.5f
      // The countDownShowing observer and onRecordInProgressEvent also write this entry's enabled
      // state and alpha, so whichever fires last decides them.
      mBinding.resolutionFps.rootLayout.isEnabled = !loading
      mBinding.resolutionFps.rootLayout.alpha = if (loading) 0.5f else 1.0f
    }

    // Assigned before the countDownShowing observer is registered, because that observer reads
    // mDataModel.liveData.
    mDataModel = StreetVideoDataModel.getInstance()
    mDataModel.liveData.observe(viewLifecycleOwner) { option: PiStreetVideoOption ->
      bindStreetVideoOption(option)
    }
    CaptureController.Companion.getInstance().countDownShowing.observe(
      viewLifecycleOwner
    ) { aBoolean: Boolean ->
      mBinding.backImage.visibility = if (aBoolean) View.GONE else View.VISIBLE
      mBinding.countDown.container.visibility = if (aBoolean) View.GONE else View.VISIBLE
      mBinding.moreSettingView.visibility = if (aBoolean) View.GONE else View.VISIBLE
      mBinding.resolutionFps.rootLayout.isEnabled = !aBoolean
      mBinding.resolutionFps.rootLayout.alpha = if (!aBoolean) 1.0f else 0.5f
      val option = mDataModel.liveData.value
      // Without delay support the settings entry always stays visible
      if (option != null && !option.`_stv$delayAble`) {
        mBinding.resolutionFps.rootLayout.visibility = View.VISIBLE
      } else {
        // Also used when no option is loaded yet. For example, with delayAble true the entry is
        // GONE while the countdown shows and VISIBLE otherwise.
        mBinding.resolutionFps.rootLayout.visibility = if (!aBoolean) View.VISIBLE else View.GONE
      }
    }
  }

  private fun replaceTopSettingFragment(fragment: TripleFragment) {
    Logger.log(TAG, "replaceTopSettingFragment fragment=" + fragment.javaClass.simpleName)
    val activity = activity
    if (activity is StreetViewActivity) {
      // Opens nothing while the bar's root is not VISIBLE or when the host is not a
      // StreetViewActivity.
      if (mBinding.root.visibility == View.VISIBLE) {
        activity.showFragmentAsync(fragment, "_stv")
      }
    }
  }


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Must come first, since the two calls after it dereference mBinding.
    mBinding = FragmentTopFisheyeBinding.inflate(inflater)
    setupClickListeners()
    observeViewModels()
    // Registered once per created view and undone in onDestroyView, so events only reach a live
    // binding.
    EventBus.getDefault().register(this)
    return mBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    EventBus.getDefault().unregister(this)
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onRecordInProgressEvent(event: DurationEvent) {
    // A null or empty duration counts as not recording; any non-empty string counts as recording.
    val isRecording = !TextUtils.isEmpty(event.duration)
    // Visibility is changed only when recording. An empty duration restores only enabled state and
    // alpha, leaving hidden entries as they were.
    if (isRecording) {
      mBinding.resolutionFps.rootLayout.visibility = View.VISIBLE
      mBinding.countDown.container.visibility = View.GONE
      mBinding.moreSettingView.visibility = View.GONE
      mBinding.backImage.visibility = View.GONE
    }
    mBinding.resolutionFps.rootLayout.isEnabled = !isRecording
    mBinding.resolutionFps.rootLayout.alpha = if (!isRecording) 1.0f else 0.5f
  }

  private fun bindStreetVideoOption(option: PiStreetVideoOption) {
    Logger.log(TAG,"delayTime："+option.`_stv$delayTime`)
    val delayable = option.`_stv$delayAble`
    // When delayAble is false, the text is looked up under "_stv$delayAbleSupport" with "false".
    // Otherwise it is looked up under "_stv$delayTimeSupport" with the delay time as a string.
    mBinding.countDown.countDownText.text =
      if (!delayable) DocUtils.getDocString(
        "_stv\$delayAbleSupport",
        delayable.toString()
      ) else DocUtils.getDocString(
        "_stv\$delayTimeSupport", option.`_stv$delayTime`.toString()
      )
    mBinding.resolutionFps.textResolution.text = DocUtils.getDocLabel("_stv", option.`_stv$resolution`)
    // Null when fpsMap has no entry for the current resolution; that null is passed on to
    // getDocString.
    val fps = option.`_stv$fpsMap`[option.`_stv$resolution`]
    mBinding.resolutionFps.textFps.text = DocUtils.getDocString(
      buildCaptureKey(requireActivity(), "_stv", option.`_stv$resolution`), fps
    )
  }

  companion object {
    private val TAG = StreetVideoTopFragment::class.java.simpleName
  }
}
