/*
 * Fragment for the Kwai live-platform account screen, acting as the PlatformViewHandler of a
 * SetPlatformKwaiViewModel. onCreateView inflates the data-bound layout, creates the view model
 * and attaches this fragment, so the view model can ask it to show logout, verify and error
 * dialogs or to pick an image. Choosing a cover takes two activity results: the gallery pick with
 * request code 10000 starts a UCrop crop into cacheDir/cover.jpg, and the crop result passes the
 * cropped file's path to viewModel.setCoverUrl. Every method that uses viewModel relies on
 * onCreateView having created it first.
 */
package app.live.kwai;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.FragmentLiveSetPlatformKuaishouBinding;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.dialog.DialogModel;
import com.pi.pilot.go.dialog.TagDialogListener;
import com.pi.pilot.go.share.kwai.KwaiShare;
import com.pi.pilot.go.ui.control.live.platform.kuaishou.SetPlatformKwaiViewModel;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import app.events.BaseFragment;
import com.pi.pilot.core.media.util.LogHelper;

public class SetPlatformKwaiFragment2 extends BaseFragment<SetPlatformKwaiViewModel> implements PlatformViewHandler {

    public static final String TAG = SetPlatformKwaiFragment2.class.getSimpleName();

    public SetPlatformKwaiFragment2() {
        super(0);
    }

    @Override
    public void onDestroyView() {
        // Clears the cover before the base fragment tears down the view.
        viewModel.clearCover();
        super.onDestroyView();
    }

    @Override
    public void showLogoutDialog() {
        CommonDialogFragment dialogFrag = new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(String.format(getString(R.string.view_share_tips_logout), getString(R.string.live_platform_kwai)))
                .subtitle(getString(R.string.view_share_tips_logout_ok_btn))
                .content(getString(R.string.file_cancel))
                .listener(new TagDialogListener() {
                    @Override
                    public void onPositive(DialogModel pDlgModel) {
                        super.onPositive(pDlgModel);
                        // Only the positive button acts; it resets the live setup in the view
                        // model.
                        viewModel.resetLiveSetup();
                    }
                }).build();
        dialogFrag.showDialog(getFragmentManager());
    }

    @Override
    public void showVerifyDialog(String fullMsg, final String redirectUrl) {
        CommonDialogFragment dialogFrag = new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(fullMsg)
                .title(getString(R.string.live_kwai_face_verify_btn))
                .content(getString(R.string.file_cancel))
                .listener(new TagDialogListener() {
                    @Override
                    public void onNeutral(DialogModel pDlgModel) {
                        super.onNeutral(pDlgModel);
                        // Guards against the view model being absent when the button is pressed
                        // after the dialog was shown.
                        if (viewModel != null) {
                            // redirectUrl is captured from showVerifyDialog's argument, which is
                            // why it is final.
                            viewModel.openKwaiApp(redirectUrl);
                        }
                    }
                }).build();
        dialogFrag.showDialog(getFragmentManager());
    }

    @Override
    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
        // Request code 10000 is the value onActivityResult matches to start cropping.
        startActivityForResult(intent, 10000);
    }

    @Override
    public void showErrorDialog(@NotNull String pMsg) {
        CommonDialogFragment dialogFrag = new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(pMsg)
                .title(getString(R.string.file_ok))
                .listener(new TagDialogListener()).build();
        dialogFrag.showDialog(getFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogHelper.log(TAG, "onActivityResult requestCode=" + requestCode + " ,resultCode=" + resultCode + " uri=" + data);
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            // A successful pick that returns no intent is ignored and no crop starts.
            if (data == null) {
                return;
            }

            Uri sourceUri = data.getData();
            // Always crops into the same cache file, so an earlier cover.jpg is deleted first and
            // the new crop replaces it.
            File file = viewModel.toFile(getActivity().getCacheDir() + "/cover.jpg");
            if (file.exists())
                file.delete();

            KwaiShare.startCrop(getActivity(), sourceUri, file);
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            LogHelper.log(TAG, "onActivityResult resultUri=" + resultUri.getPath());
            viewModel.setCoverUrl(resultUri.getPath());
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Throwable cropError = UCrop.getError(data);
            LogHelper.log(TAG, "onActivityResult cropError=" + cropError);
            // String.valueOf turns a null error into the text "null" rather than throwing.
            showErrorDialog(String.valueOf(cropError));
        }
    }

    @Override
    public View onCreateView(LayoutInflater pLayoutInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        // The view returned by the base class is discarded; the data-bound root is returned
        // instead.
        super.onCreateView(pLayoutInflater, pContainer, pSavedInstanceState);
        FragmentLiveSetPlatformKuaishouBinding binding = DataBindingUtil.inflate(pLayoutInflater, R.layout.fragment_live_set_platform_kuaishou, pContainer, false);
        viewModel = new SetPlatformKwaiViewModel(context, 5);
        binding.setViewModel(viewModel);
        // Attaching links the view model to this fragment's PlatformViewHandler methods.
        viewModel.attachView(this);
        binding.titleText.setText(getString(R.string.live_platform_account, getString(R.string.live_platform_kwai)));
        return binding.getRoot();
    }
}
