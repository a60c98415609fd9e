/*
 * Runs the Kwai live platform page: it shows the account line and the current definition, lets the
 * user pick and crop a cover image, and shows the face-verify and logout prompts. onCreateView
 * builds the view model with the hosting control activity and this fragment as its view, binds it
 * into the layout, and onDestroyView releases it. Setting a cover takes two results. A gallery
 * pick with request code 10000 starts a crop into cover.jpg in the cache dir, and the UCrop result
 * hands the cropped file's path to setCoverPath. The subtitle follows KuaiShouOptionHandler's
 * liveData while the view exists.
 */
package com.pi.pilot.go.ui.control2.live.kuaishou

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.capture.ui.BaseLiveFragment
import app.capture.ui.resolveDefinition
import com.pi.pilot.go.databinding.FragmentLivePlatformKuaishouBinding
import com.pi.pilot.go.dialog.CommonDialogFragment
import com.pi.pilot.go.dialog.DialogModel
import com.pi.pilot.go.dialog.TagDialogListener
import com.pi.pilot.go.share.kwai.KwaiShare
import com.pi.pi8895.R
import com.yalantis.ucrop.UCrop
import com.pi.pilot.core.media.util.LogHelper as Logger
import java.io.File

class SetPlatformKwaiFragment : BaseLiveFragment(), KwaiLiveView {

    private var viewModel: SetPlatformKwaiViewModel? = null
    private var binding: FragmentLivePlatformKuaishouBinding? = null

    /**
     * The cover is cleared before the base back handling runs, on every back press handled here.
     */
    override fun handleBackPress() {
        viewModel?.clearCover()
        super.handleBackPress()
    }

    /**
     * Opens the system image picker rather than a camera; the result comes back in
     * onActivityResult under request code 10000.
     */
    override fun openLiveCamera() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        // 10000: gallery pick request
        startActivityForResult(intent, 10000)

    }

    override fun showFaceVerifyDialog(
        message: String,
        verifyData: String?
    ) {
        CommonDialogFragment.CommonDialogBuilder(47)
            .confirmText(getString(R.string.file_tip_title))
            .cancelText(message)
            .title(getString(R.string.live_kwai_face_verify_btn))
            .content(getString(R.string.file_cancel))
            .listener(object : TagDialogListener() {
                // The neutral button reopens Kwai with the verify data given to this prompt, which
                // may be null.
                override fun onNeutral(vm: DialogModel) {
                    super.onNeutral(vm)
                    //重新认证
                    viewModel?.openKwai(verifyData)
                }
            })
            .build().show(this.fragmentManager)
    }

    override fun close() {
        //显示是否退出对话框
        val logOutTips = String.format(
            getString(R.string.view_share_tips_logout),
            getString(R.string.live_platform_kwai)
        )
        CommonDialogFragment.CommonDialogBuilder(47)
            .confirmText(getString(R.string.file_tip_title))
            .cancelText(logOutTips)
            .subtitle(getString(R.string.view_share_tips_logout_ok_btn))
            .content(getString(R.string.file_cancel))
            .listener(object : TagDialogListener() {
                // Only the positive button triggers reset on the view model.
                override fun onPositive(vm: DialogModel) {
                    super.onPositive(vm)
                    // 退出当前登陆结果
                    viewModel!!.reset()
                }
            })
            .build().show(fragmentManager)
    }

    fun observeData() {
        // Bound to viewLifecycleOwner, so the observer ends with the view and is registered again
        // on each onCreateView.
        KuaiShouOptionHandler.getInstance().liveData.observe(viewLifecycleOwner)
        {
            binding?.tvSubtitle?.text = resolveDefinition("", it.`_kuaiShou$panorama$definition`)
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log(
            TAG,
            "onActivityResult requestCode=$requestCode ," + "resultCode=$resultCode uri=$data"
        )
        // 10000: gallery pick request
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return
            }
            // The crop output path is fixed, so any earlier cover.jpg is deleted before the new
            // crop is written there.
            val targetFile =
                File(requireActivity().cacheDir.toString() + "/cover.jpg")
            if (targetFile.exists()) {
                targetFile.delete()
            }
            KwaiShare.startCrop(this.activity, data.data, targetFile)
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)

            Logger.log(TAG, "onActivityResult resultUri=" + resultUri?.path)
            viewModel?.setCoverPath(resultUri?.path!!)
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Logger.log(TAG, "onActivityResult cropError=" + UCrop.getError(data!!))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_platform_kuaishou, container, false)
        // First apply binds this view model into the layout, second attaches the fragment; both
        // run before observeData.
        viewModel = SetPlatformKwaiViewModel(mControlActivity, this).apply {
            binding?.setViewModel(this)
        }.apply {
            attach(this@SetPlatformKwaiFragment)
        }
        binding?.tvAccount?.text = getString(R.string.live_platform_account, getString(R.string.live_platform_kwai))
        observeData()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called after the base teardown, pairing with the view model's creation in onCreateView.
        viewModel?.release()
    }

    companion object {
        private val TAG = SetPlatformKwaiFragment::class.java.simpleName

    }


}
