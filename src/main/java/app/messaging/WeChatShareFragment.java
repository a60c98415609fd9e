/*
 * Screen for sharing one file: newInstance puts the platform type and file entity into the
 * arguments, and onCreateView reads them back, builds a WeChatModel bound to the layout and
 * attaches itself as the model's view. The model reports back through onAuthResult and
 * showMessage, which either close the screen, show a failure dialog or reset the model's state.
 * onDestroyView passes destruction on to the model, which exists only once onCreateView has run.
 */
package app.messaging;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.live.view.BaseShareFragment;
import app.live.view.InputLengthFilter;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.FragmentWechatBinding;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.dialog.DialogModel;
import com.pi.pilot.go.dialog.TagDialogListener;
import com.pi.pilot.go.share.wechat.PiUploader;
import com.pi.pilot.go.ui.control.gallery.share.wechat.WeChatModel;
import com.pi.pilot.open.core.entity.PiFileEntries;

import org.jetbrains.annotations.NotNull;

/**
 * 分享到微信界面
 */
public class WeChatShareFragment extends BaseShareFragment implements MessageListener {

    /**
     * Created in onCreateView, so every callback that uses it assumes the view has been created.
     */
    public WeChatModel wechatModel;

    public static WeChatShareFragment newInstance(int type, PiFileEntries.PiFileEntity entity) {
        WeChatShareFragment shareFragment = new WeChatShareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("PLATFORM_TYPE", type);
        bundle.putParcelable("FILE_ENTITY", entity);
        shareFragment.setArguments(bundle);
        return shareFragment;
    }

    @Override
    public void onAuthResult(boolean result) {
        if (result) {
            handleBackPress();
        } else {
            wechatModel.resetState();
        }
        wechatModel.setCanceled(true);
        PiUploader.cancel();
    }

    @Override
    public boolean canShare() {
        // Returns true only while the model reports an upload in progress.
        return wechatModel.isUploading();
    }

    /**
     * 显示分享失败提示
     */
    @Override
    public void dismiss() {
        // Unlike showMessage, this dialog's listener does not reset the model, and its text is a
        // fixed failure message formatted with the values 60 and 120.
        new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(String.format(getString(R.string.view_share_tips_failed_title_long), "60", "120"))
                .title(getString(R.string.file_ok))
                .icon(R.drawable.share_failed)
                .listener(new TagDialogListener())
                .build()
                .show(getFragmentManager());
    }

    @Override
    public void showMessage(@NotNull String text) {
        new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(text)
                .icon(R.drawable.share_failed)
                .title(getString(R.string.file_ok))
                .listener(new TagDialogListener() {
                    @Override
                    public void onNeutral(DialogModel model) {
                        super.onNeutral(model);
                        wechatModel.resetState();
                    }
                })
                .build()
                .show(getFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        FragmentWechatBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wechat, container, false);
        // Used when there are no arguments or when PLATFORM_TYPE is absent; a missing entity stays
        // null and goes to the model as null.
        int type = 4;
        PiFileEntries.PiFileEntity entity = getArguments() != null ? getArguments().getParcelable("FILE_ENTITY") : null;
        if (getArguments() != null) {
            type = getArguments().getInt("PLATFORM_TYPE", type);
        }
        // Limits the length of the text the user can enter in the edit box.
        InputFilter[] filters = new InputFilter[]{new InputLengthFilter()};
        binding.editText.setFilters(filters);
        wechatModel = new WeChatModel(getActivity(), type, entity);
        wechatModel.attachView(this);
        binding.setModel(wechatModel);
        return binding.getRoot();
    }

    @Override
    public void onShareStart() {
    }

    @Override
    public void onShareEnd() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass tears down the view, so the model is released only once its
        // view has gone.
        wechatModel.onDestroy();
    }

}
