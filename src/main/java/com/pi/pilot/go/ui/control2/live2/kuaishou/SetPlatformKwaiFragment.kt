/*
 * Runs the Kwai live-platform settings screen. onCreateView inflates the data-bound layout,
 * creates a SetPlatformKwaiViewModel with this fragment as its KuaiShouCallback and binds it, and
 * onDestroyView unbinds it. The view model calls back into showLogoutDialog, onError and onFinish.
 * onFinish starts a gallery pick whose result flows through onActivityResult into a crop step and
 * then, once the crop returns, into viewModel.setCoverPath. Backing out clears the cover, title
 * and shop flag before the base class handles the press.
 */
package com.pi.pilot.go.ui.control2.live2.kuaishou

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.FragmentLivePlatformKuaishou2Binding
import com.pi.pilot.go.dialog.CommonDialogFragment
import com.pi.pilot.go.dialog.DialogModel
import com.pi.pilot.go.dialog.TagDialogListener
import com.pi.pilot.go.share.kwai.KwaiShare
import com.pi.pilot.go.ui.control2.live2.LiveFragment
import com.yalantis.ucrop.UCrop
import com.pi.pilot.core.media.util.LogHelper as Logger
import com.pi.pilot.go.ui.control2.live2.kuaishou.KuaiShouOptionStore
import java.io.File

class SetPlatformKwaiFragment : LiveFragment(), KuaiShouCallback {
    companion object {
        private val TAG = SetPlatformKwaiFragment::class.java.simpleName
    }

    /**
     * Both stay null until onCreateView runs; the logout dialog's listener dereferences viewModel
     * with !!, so it assumes the dialog only appears after the view has been created.
     */
    var viewModel: SetPlatformKwaiViewModel? = null
    var binding: FragmentLivePlatformKuaishou2Binding? = null

    /**
     * clearCover resets the cover path, shop-live flag and title in both FeatureSwitch and the
     * bound fields, so leaving the screen does not carry them into the next visit.
     */
    override fun handleBackPress() {
        viewModel?.clearCover()
        super.handleBackPress()
    }

    /**
     * Only the positive button acts: it calls viewModel.logout, which resets the authorization
     * fields, clears the cover settings and clears the cached Kwai data.
     */
    override fun showLogoutDialog() {
        CommonDialogFragment.CommonDialogBuilder(47)
            .confirmText(getString(R.string.file_tip_title))
            .cancelText(
                String.format(
                    getString(R.string.view_share_tips_logout),
                    getString(R.string.live_platform_kwai)
                )
            )
            .subtitle(getString(R.string.view_share_tips_logout_ok_btn))
            .content(getString(R.string.file_cancel))
            .listener(object : TagDialogListener() {
                override fun onPositive(vm: DialogModel) {
                    super.onPositive(vm)
                    viewModel!!.logout()
                }
            })
            .build()
            .show(fragmentManager)
    }

    /**
     * Raised by the view model when a push-URL request needs face verification; the neutral button
     * passes verifyUrl on to openVerifyUrl, which posts an error log instead when the Kwai app is
     * not installed.
     */
    override fun onError(message: String, verifyUrl: String?) {
        CommonDialogFragment.CommonDialogBuilder(47)
            .confirmText(getString(R.string.file_tip_title))
            .cancelText(message)
            .title(getString(R.string.live_kwai_face_verify_btn))
            .content(getString(R.string.file_cancel))
            .listener(object : TagDialogListener() {
                override fun onNeutral(vm: DialogModel) {
                    super.onNeutral(vm)
                    viewModel?.openVerifyUrl(verifyUrl)
                }
            })
            .build()
            .show(fragmentManager)
    }

    override fun onFinish() {
        // Request code 10000 is matched in onActivityResult to tell this gallery pick apart from
        // the crop result.
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, 10000)
    }

    private fun addObservers() {
        val liveData =
            KuaiShouOptionStore.getInstance().liveData
        liveData.observe(viewLifecycleOwner) { }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Logger.log(TAG, "onActivityResult requestCode=$requestCode ,resultCode=$resultCode uri=$data")
        // Three outcomes are handled: a successful pick starts the crop, a successful crop stores
        // the cover path, and a crop error is only logged; anything else, such as a cancelled
        // pick, is ignored.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            data ?: return
            // One fixed cache file is reused for every pick. A leftover copy from an earlier pick
            // is deleted before it is handed to KwaiShare.startCrop.
            val target = File(
                requireActivity().cacheDir.toString() + "/cover.jpg"
            )
            if (target.exists()) {
                target.delete()
            }
            // data.data is the picked image URI and target is where the cropped cover is written;
            // the crop result is expected back here under UCrop.REQUEST_CROP.
            KwaiShare.startCrop(activity, data.data, target)
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)
            Logger.log(TAG, "onActivityResult resultUri=" + resultUri?.path)
            // setCoverPath both persists the path and updates the bound coverPath field, which
            // startLive later requires to be non-empty.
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
        // attachToRoot is false because the fragment returns the root view itself and the
        // container attaches it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_live_platform_kuaishou2,
            container,
            false
        )
        // mControlActivity is passed as the context; the view model casts that context to Activity
        // when it starts the Kwai login.
        viewModel = SetPlatformKwaiViewModel(mControlActivity, this)
        binding?.setViewModel(viewModel)
        // Paired with unbind in onDestroyView.
        viewModel?.bind(this)
        binding?.tvName?.text = getString(
            R.string.live_platform_account,
            getString(R.string.live_platform_kwai)
        )
        addObservers()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel?.unbind()
    }

}
