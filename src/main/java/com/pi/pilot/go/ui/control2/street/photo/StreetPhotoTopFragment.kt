/*
 * Top overlay of the street-photo screen: its buttons open the delay, hide-person and HDR setting
 * fragments in StreetViewActivity. Loading state dims and disables the three setting buttons.
 * Option updates refresh their labels and icons. The capture controller's countDownShowing hides
 * the whole button row during capture and restores it afterwards. HDR visibility is recomputed
 * from the store's current value both on option changes and when capture ends, because hiding the
 * row during capture overrides it.
 */
package com.pi.pilot.go.ui.control2.street.photo

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner

import app.base.BaseRequest
import app.camera.control.TripleFragment
import app.ui.select.DocUtils
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.FragmentTopStreetPhotoBinding
import com.pi.pilot.go.ui.control2.LoadingViewModel
import com.pi.pilot.go.ui.control2.street.StreetViewActivity
import com.pi.pilot.osc2.options.PiStreetPhotoOption
import com.pi.pilot.core.media.util.LogHelper as Logger
/**
 * Street Photo 上层浮层
 * - 顶部按钮区域结构：[返回(ivBack)] + [延时 countDown] + [隐人 ivHidePerson] + [HDR hdr]
 */
class StreetPhotoTopFragment : BaseRequest() {
    lateinit var mBinding: FragmentTopStreetPhotoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must be assigned before the listeners and observers are attached, since both
        // read mBinding.
        mBinding = FragmentTopStreetPhotoBinding.inflate(inflater)
        bindClickListeners()
        addObservers()
        return mBinding.root
    }

    private fun bindClickListeners() {
            mBinding.ivBack.setOnClickListener {
            refreshHostActivity()
        }
        mBinding.countDown.container.setOnClickListener {
            // 延时拍照
            openSettingFragment(StreetPhotoDelayFragment())
        }
        mBinding.ivHidePerson.setOnClickListener {
            // 隐人
            openSettingFragment(StreetPhotoQryFragment())
        }
        mBinding.hdr.llHdr.setOnClickListener {
            // HDR
            openSettingFragment(StreetPhotoHdrFragment())
        }
    }

    private fun addObservers() {
        // Only the three setting buttons react to loading; the back button stays enabled.
        val loadingViewModel = LoadingViewModel.getInstance(activity as ViewModelStoreOwner)
        loadingViewModel.loading.observe(viewLifecycleOwner) { loading ->
            mBinding.countDown.container.isEnabled = !loading
            // Half alpha marks a disabled button; 1.0 restores it.
            mBinding.countDown.container.alpha = if (loading) 0.5f else 1.0f
            mBinding.hdr.llHdr.isEnabled = !loading
            mBinding.hdr.llHdr.alpha = if (loading) 0.5f else 1.0f
            mBinding.ivHidePerson.isEnabled = !loading
            mBinding.ivHidePerson.alpha = if (loading) 0.5f else 1.0f
        }

        // 观察 StreetPhotoOptionStore
        val streetPhotoOptionStore = StreetPhotoOptionStore.getInstance()
        streetPhotoOptionStore
            .liveData
            .observe(viewLifecycleOwner) { option ->
                bindOption(option)
            }

        // 观察拍摄状态
        StreetPhotoCapture
            .getInstance()
            .countDownShowing
            .observe(viewLifecycleOwner) { isInCapture ->
                Logger.d(TAG, "onCaptureEvent isInCapture=$isInCapture")
                mBinding.ivBack.visibility = if (isInCapture) View.GONE else View.VISIBLE
                mBinding.countDown.container.visibility = if (isInCapture) View.GONE else View.VISIBLE
                // When capture ends, HDR is not simply made visible but rechecked, so an HDR
                // button with no supported counts stays hidden.
                if (isInCapture) {
                    mBinding.hdr.llHdr.visibility = View.GONE
                } else {
                    updateHdrVisibility()
                }
                mBinding.ivHidePerson.visibility = if (isInCapture) View.GONE else View.VISIBLE
            }
    }

    @SuppressLint("SetTextI18n")
    private fun bindOption(option: PiStreetPhotoOption) {
        // With delay enabled the label shows text for the delay time; for example, delayTime 5
        // calls getOptionText("_stp$delayTimeSupport", "5"). Otherwise it shows text for the
        // disabled state.
        mBinding.countDown.countDownText.text =
            if (option.`_stp$delayAble`) {
                DocUtils.getOptionText("_stp\$delayTimeSupport", "${option.`_stp$delayTime`}")
            } else {
                DocUtils.getOptionText("_stp\$delayAbleSupport", "${option.`_stp$delayAble`}")
            }
        mBinding.hdr.ivHdrIcon.setImageResource(
            if (option.`_stp$hdrAble`) {
                R.drawable.hdr_new_on
            } else {
                R.drawable.hdr_new_off
            },
        )
        // INVISIBLE rather than GONE keeps the label's space, so the icon does not shift when HDR
        // toggles.
        mBinding.hdr.tvHdr.visibility = if (option.`_stp$hdrAble`) View.VISIBLE else View.INVISIBLE
        // For example, hdrCount 3 shows "3P".
        mBinding.hdr.tvHdr.text = "${option.`_stp$hdrCount`}P"
        Logger.d(TAG, "addObservers hdrCount=${option.`_stp$hdrCount`}")

        // 控制 HDR 按钮显示
        updateHdrVisibility()

        mBinding.ivHidePerson.setImageResource(
            if (option.`_stp$qryAble`) {
                R.drawable.hidepher_on
            } else {
                R.drawable.hidepher_off
            },
        )
    }

    private fun updateHdrVisibility() {
        // Reads the store's current value instead of a passed option, so the capture observer can
        // call it too. Nothing changes if no option has arrived yet.
        val streetPhotoOption = StreetPhotoOptionStore.getInstance().liveData.value ?: return
        val hdrCountSupport = streetPhotoOption.`_stp$hdrCountSupport`
        // The button is hidden when the support list is null, empty or exactly [0]; [0, 3] keeps
        // it visible.
        if (hdrCountSupport.isNullOrEmpty() ||
            (hdrCountSupport.size == 1 && hdrCountSupport[0] == 0)
        ) {
            mBinding.hdr.root.visibility = View.GONE
        } else {
            mBinding.hdr.root.visibility = View.VISIBLE
        }
    }

    private fun openSettingFragment(settingFragment: TripleFragment) {
        Logger.d(TAG, "replaceTopSettingFragment fragment=${settingFragment.javaClass.simpleName}")
        // A click is ignored unless the host is StreetViewActivity and this overlay's root is
        // visible. Settings are shown under the "_stp" key.
        if (activity is StreetViewActivity) {
            // 只有当StreetPhotoTopFragment可见时才允许打开设置
            if (mBinding.root.visibility == View.VISIBLE) {
                (activity as StreetViewActivity).showFragmentAsync(settingFragment, "_stp")
            }
        }
    }

    companion object {
        private val TAG = StreetPhotoTopFragment::class.java.simpleName
    }
}
