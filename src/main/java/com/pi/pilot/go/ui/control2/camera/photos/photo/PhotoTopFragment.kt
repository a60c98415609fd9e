/*
 * Builds the photo-mode top bar and keeps it in step with three live sources. Clicks on the
 * countdown, hide-person, more-settings and HDR entries open a matching settings fragment through
 * CameraActivity. The loading flag dims and disables those four entries, and the stored photo
 * option sets their text and icons. The countdown flag hides all five views while a capture
 * countdown shows. HDR visibility is decided only in updateHdrVisibility, which both the option
 * and countdown observers call.
 */
package com.pi.pilot.go.ui.control2.camera.photos.photo

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import app.base.BaseRequest
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.FragmentTopPhotoBinding
import com.pi.pilot.go.ui.control2.LoadingViewModel
import com.pi.pilot.go.ui.control2.camera.CameraActivity
import com.pi.pilot.osc2.options.PiPhotoOption
import app.camera.control.TripleFragment
import com.pi.pilot.core.media.util.LogHelper as Logger
import app.ui.select.DocUtils

class PhotoTopFragment : BaseRequest() {
    /**
     * Set in onCreateView before listeners and observers are attached; reading it earlier throws.
     */
    lateinit var mBinding: FragmentTopPhotoBinding

    companion object {
        private val TAG: String = PhotoTopFragment::class.java.simpleName
    }

    private fun bindClickListeners() {
        mBinding.backView.setOnClickListener { refreshHostActivity() }
        mBinding.countDown.container.setOnClickListener {
            replaceTopSettingFragment(PhotoDelayFragment())
        }
        mBinding.hidePersonView.setOnClickListener {
            replaceTopSettingFragment(PhotoQryFragment())
        }

        mBinding.moreSettingView.setOnClickListener {
            replaceTopSettingFragment(PhotoFileFormatFragment())
        }
        mBinding.hdr.llHdr.setOnClickListener {
            replaceTopSettingFragment(PhotoHdrFragment())
        }
    }

    private fun addObservers() {
        // Observers are tied to viewLifecycleOwner, so they stop with the view and are added again
        // on each onCreateView.
        LoadingViewModel.getInstance(activity as ViewModelStoreOwner).loading.observe(viewLifecycleOwner) { loading ->
            mBinding.countDown.container.isEnabled = !loading
            mBinding.countDown.container.alpha = if (!loading) 1f else 0.5f

            mBinding.moreSettingView.isEnabled = !loading
            mBinding.moreSettingView.alpha = if (!loading) 1f else 0.5f

            mBinding.hdr.llHdr.isEnabled = !loading
            mBinding.hdr.llHdr.alpha = if (!loading) 1f else 0.5f

            mBinding.hidePersonView.isEnabled = !loading
            // The condition is written the other way round but gives the same result: 0.5 while
            // loading, 1 otherwise.
            mBinding.hidePersonView.alpha = if (loading) 0.5f else 1f
        }
        PhotoOptionStore.getInstance().liveData.observe(viewLifecycleOwner) { piPhotoOption ->
            bindPhotoOption(piPhotoOption)
        }
        TakePictureController.getInstance().countDownShowing.observe(viewLifecycleOwner) { inCapture ->
            Logger.log(TAG, "onCaptureEvent isInCapture=$inCapture")
            mBinding.backView.visibility = if (inCapture) View.GONE else View.VISIBLE
            mBinding.countDown.container.visibility = if (inCapture) View.GONE else View.VISIBLE
            mBinding.moreSettingView.visibility = if (inCapture) View.GONE else View.VISIBLE
            // During countdown HDR is forced hidden; afterwards it is re-checked against support
            // rather than simply shown.
            if (inCapture) {
                mBinding.hdr.llHdr.visibility = View.GONE
            } else {
                updateHdrVisibility()
            }
            mBinding.hidePersonView.visibility = if (inCapture) View.GONE else View.VISIBLE
        }
    }

    // The HDR entry is hidden when the camera reports no usable HDR counts
    private fun updateHdrVisibility() {
        // With no option yet, the current visibility is left unchanged.
        val option = PhotoOptionStore.getInstance().liveData.value ?: return
        val hdrCountSupport = option.`_np$hdrCountSupport`
        // Hidden for null, empty or a lone 0 such as [0]; lists such as [0, 2] or [3] show it.
        if (hdrCountSupport.isNullOrEmpty() || (hdrCountSupport.size == 1 && hdrCountSupport[0] == 0)) {
            mBinding.hdr.llHdr.visibility = View.GONE
        } else {
            mBinding.hdr.llHdr.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindPhotoOption(piPhotoOption: PiPhotoOption) {
        val delayAble = piPhotoOption.`_np$delayAble`
        // With delay off, the text comes from the delayAble key with "false"; otherwise it comes
        // from the delay-time key with the time, so 3 is looked up as "3".
        mBinding.countDown.countDownText.text = if (!delayAble) DocUtils.getDocText(
            "_np\$delayAbleSupport",
            delayAble.toString()
        ) else DocUtils.getDocText(
            "_np\$delayTimeSupport",
            piPhotoOption.`_np$delayTime`.toString()
        )

        mBinding.hdr.ivHdrIcon.setImageResource(
            if (piPhotoOption.`_np$hdrAble`) R.drawable.hdr_new_on else R.drawable.hdr_new_off
        )
        // INVISIBLE rather than GONE keeps the count's space in the layout.
        mBinding.hdr.tvHdr.visibility = if (piPhotoOption.`_np$hdrAble`) View.VISIBLE else View.INVISIBLE
        // For example, an hdrCount of 3 shows "3P".
        mBinding.hdr.tvHdr.text = "${piPhotoOption.`_np$hdrCount`}P"
        Logger.log(TAG, "addObservers hdrCount=${piPhotoOption.`_np$hdrCount`}")
        // Support can change with each option update, so HDR visibility is re-evaluated here too,
        // except during capture, when the entry stays hidden.
        if (TakePictureController.getInstance().countDownShowing.value != true) {
            updateHdrVisibility()
        }
        mBinding.hidePersonView.setImageResource(
            if (piPhotoOption.`_np$qryAble`) R.drawable.hidepher_on else R.drawable.hidepher_off
        )
    }

    private fun replaceTopSettingFragment(fragment: TripleFragment) {
        Logger.log(TAG, "replaceTopSettingFragment fragment=${fragment.javaClass.simpleName}")
        // Does nothing unless the host is CameraActivity and the bar's root is visible.
        if (activity is CameraActivity) {
            val activity = activity as CameraActivity
            if (mBinding.root.visibility == View.VISIBLE) {
                activity.showModeFragment(fragment, "_np")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before bindClickListeners and addObservers use it, so this order
        // is required.
        mBinding = FragmentTopPhotoBinding.inflate(inflater)
        bindClickListeners()
        addObservers()
        return mBinding.root
    }
}
