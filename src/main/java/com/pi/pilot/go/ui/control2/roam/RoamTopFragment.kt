/*
 * Top settings bar of the roam screen. Each settings button opens a settings fragment through the
 * host RoamActivity, and the bar redraws from the PiRoamOption published by RoamTourOption's
 * LiveData. While the activity-scoped LoadingViewModel reports loading, the delay, HDR and
 * hide-person buttons are disabled and dimmed to half alpha. Capture and taking events from
 * EventBus hide the back button or those three buttons. The fragment registers with EventBus in
 * onCreateView and unregisters in onDestroyView, so events arrive only while its view exists.
 */
package com.pi.pilot.go.ui.control2.roam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import app.base.BaseRequest
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.FragmentTopRoamBinding
import com.pi.pilot.go.ui.control2.LoadingViewModel
import com.pi.pilot.osc2.options.PiRoamOption
import app.camera.control.TripleFragment
import app.ui.select.DocUtils
import app.event.CaptureStateEvent
import com.pi.pilot.core.media.util.LogHelper as Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoamTopFragment : BaseRequest() {

    companion object {
        val TAG = RoamTopFragment::class.java.simpleName
    }

    /**
     * This is set in onCreateView, and reading it before then throws.
     */
    lateinit var binding: FragmentTopRoamBinding

    // ===========================================
    // 1. 生命周期
    // ===========================================
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned first because the click wiring and observers below all read it.
        binding = FragmentTopRoamBinding.inflate(inflater)

        // Each view creation registers once and onDestroyView unregisters, so the pair stays
        // balanced when the view is recreated.
        EventBus.getDefault().register(this)
        bindClickListeners()
        observeState()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    // ===========================================
    // 2. 点击事件绑定
    // ===========================================
    fun bindClickListeners() {

        binding.backView.setOnClickListener { onBackClick(it) }
        binding.countDown.container.setOnClickListener { onSettingAClick(it) }
        binding.hidePersonView.setOnClickListener { onSettingBClick(it) }
        binding.moreSettingView.setOnClickListener { onSettingCClick(it) }
        binding.hdr.llHdr.setOnClickListener { onSettingDClick(it) }
    }

    // ===========================================
    // 2.1 点击方法
    // ===========================================

    private fun onBackClick(v: View) {
        refreshHostActivity()
    }

    private fun onSettingAClick(v: View) {
        replaceSettingFragment(RoamDelayTimeFragment())
    }

    private fun onSettingBClick(v: View) {
        replaceSettingFragment(RoamQryFragment())
    }

    private fun onSettingCClick(v: View) {
        replaceSettingFragment(RoamFileFormatFragment())
    }

    private fun onSettingDClick(v: View) {
        replaceSettingFragment(RoamHdrFragment())
    }


    // ===========================================
    // 3. 状态观察逻辑
    // ===========================================
    fun observeState() {
        // The LoadingViewModel comes from the host activity's store, so fragments of the same
        // activity share one loading flag. The cast throws if the fragment has no activity.
        LoadingViewModel.getInstance(activity as ViewModelStoreOwner)
            .loading
            .observe(viewLifecycleOwner) { isLoading ->

                binding.countDown.container.isEnabled = !isLoading
                // When loading is true the button is disabled with alpha 0.5. When it is false the
                // button is enabled with alpha 1.0.
                binding.countDown.container.alpha = if (isLoading) 0.5f else 1.0f
                binding.hdr.llHdr.isEnabled = !isLoading
                binding.hdr.llHdr.alpha = if (isLoading) 0.5f else 1.0f
                binding.hidePersonView.isEnabled = !isLoading
                // This gives the same mapping as the lines above, written with the condition
                // inverted.
                binding.hidePersonView.alpha = if (!isLoading) 1.0f else 0.5f
            }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Each new
        // option redraws the delay text, the HDR icon and count, and the hide-person icon.
        RoamTourOption.instance.liveData.observe(viewLifecycleOwner) { tourOption ->
            updateOptionViews(tourOption)
        }
    }

    // ===========================================
    // 3.1 更新 UI 显示
    // ===========================================
    fun updateOptionViews(option: PiRoamOption) {

        // 延时
        binding.countDown.countDownText.text =
            if (option.`_tour$delayAble`)
                // With delay enabled, the text shows the delay time. Otherwise the delayAble key
                // is used with its value, which is then "false".
                DocUtils.getText("_tour\$delayTimeSupport", option.`_tour$delayTime`.toString())
            else
                DocUtils.getText("_tour\$delayAbleSupport", option.`_tour$delayAble`.toString())

        // HDR 图标
        binding.hdr.ivHdrIcon.setImageResource(
            if (option.`_tour$hdrAble`) R.drawable.hdr_new_on else R.drawable.hdr_new_off
        )
        // INVISIBLE rather than GONE keeps the HDR count's layout space while HDR is off.
        binding.hdr.tvHdr.visibility =
            if (option.`_tour$hdrAble`) View.VISIBLE else View.INVISIBLE

        // The count text is set even while it is hidden, so it is already current when HDR turns
        // on.
        binding.hdr.tvHdr.text =
            DocUtils.getText("_tour\$hdrCountSupport", option.`_tour$hdrCount`.toString())

        // 去人图标
        binding.hidePersonView.setImageResource(
            if (option.`_tour$qryAble`) R.drawable.hidepher_on else R.drawable.hidepher_off
        )
    }


    // ===========================================
    // 4. 业务逻辑方法
    // ===========================================
    fun replaceSettingFragment(fragment: TripleFragment) {
        Logger.log(TAG, "replaceTopSettingFragment fragment=${fragment.javaClass.simpleName}")
        // The fragment is swapped in only when the host is a RoamActivity and this bar is visible.
        // Otherwise the click is logged and nothing else happens.
        if (activity is RoamActivity && binding.root.visibility == View.VISIBLE) {
            (activity as RoamActivity).showTopFragment(fragment, "_tour")
        }
    }

    /**
     * MAIN thread mode lets the handler change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCaptureEvent(e: CaptureStateEvent) {
        Logger.log(TAG, "onCaptureEvent isInCapture = ${e.isInCapture}")
        // The back button is hidden while capturing and shown again when an event reports that
        // capture has ended.
        binding.backView.visibility = if (e.isInCapture) View.GONE else View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTakingPicture(e: TakingEvent) {
        Logger.log(TAG, "onCaptureEvent isInCapture = ${e.isTaking}")

        binding.countDown.container.visibility = if (e.isTaking) View.GONE else View.VISIBLE
        binding.hdr.llHdr.visibility = if (e.isTaking) View.GONE else View.VISIBLE
        // While taking is true the three setting buttons are GONE, and a false event shows them
        // again. This line uses the inverted condition for the same mapping.
        binding.hidePersonView.visibility = if (!e.isTaking) View.VISIBLE else View.GONE
    }
}
