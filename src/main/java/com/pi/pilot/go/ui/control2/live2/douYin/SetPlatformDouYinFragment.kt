/*
 * Builds the DouYin live-platform settings screen: it inflates a data-binding layout, creates the
 * view model and binds it into the layout, then attaches itself as that model's view. Once
 * attached, the model can call back into showLogoutDialog. Confirming that dialog runs the model's
 * reconnect, which logs out and reloads the account status. The view is detached again in
 * onDestroyView.
 */
package com.pi.pilot.go.ui.control2.live2.douYin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.FragmentLivePlatformDouyin2Binding
import com.pi.pilot.go.dialog.CommonDialogFragment
import com.pi.pilot.go.dialog.DialogModel
import com.pi.pilot.go.dialog.TagDialogListener
import com.pi.pilot.go.ui.control2.live2.LiveFragment

/**
 * 抖音直播推流设置页面
 */
internal class SetPlatformDouYinFragment : LiveFragment(), DouYinSetPlatformView {

    companion object {
        private val TAG = SetPlatformDouYinFragment::class.java.simpleName
    }

    private var viewModel: SetPlatformDouYinViewModel? = null
    private var binding: FragmentLivePlatformDouyin2Binding? = null
    /**
     * The steps run in order: the binding has to exist before the view model is set on it. The
     * model is attached before observers start, so its callbacks can reach this fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_platform_douyin2, container, false)
        // The activity is passed as the Context used for strings, the signature check and the
        // DouYin client. The fragment itself is passed as the lifecycle owner.
        viewModel = SetPlatformDouYinViewModel(mControlActivity, this)
        binding?.setViewModel(viewModel)
        viewModel?.attachView(this)
        binding?.platformName?.text = getString(R.string.live_platform_account, getString(R.string.live_platform_douyin))
        addObservers()
        // The binding was assigned a few lines above, so the forced unwrap holds here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this call the view model has no view, and confirmLogout stops reaching the
        // fragment.
        viewModel?.detachView()
    }

    override fun showLogoutDialog() {
        CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(String.format(getString(R.string.view_share_tips_logout), getString(R.string.live_platform_douyin)))
                .subtitle(getString(R.string.view_share_tips_logout_ok_btn))
                .content(getString(R.string.file_cancel))
                .listener(object : TagDialogListener() {
                    // Only the positive button acts: it logs the account out and refreshes the
                    // shown status through the view model.
                    override fun onPositive(dialog: DialogModel) {
                        super.onPositive(dialog)
                        viewModel!!.reconnect()
                    }
                })
                .build()
                .show(fragmentManager)
    }

    /**
     * Subscribes to the shared option holder's LiveData, tied to the view lifecycle. The observer
     * ignores each value it receives.
     */
    fun addObservers() {
        val holder = DouYinOptionHolder.instance
        val liveOptionModel = holder.liveData
        liveOptionModel.observe(getViewLifecycleOwner()) { _ -> }
    }
}
