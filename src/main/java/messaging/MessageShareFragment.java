/*
 * Builds the Kwai share screen. newInstance stores the file entity in the arguments, and
 * onCreateView reads it back, creates a KwaiModel for it with the activity, attaches this fragment
 * as the model's view and binds it to the layout. onDestroyView calls the model's onDestroy. The
 * model field is set only in onCreateView, so canShare and onAuthResult need the view to have been
 * created first.
 */
package messaging;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.live.view.BaseShareFragment;
import app.share.kuaishou.KwaiShareHelper;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.FragmentKwaiBinding;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.dialog.TagDialogListener;
import com.pi.pilot.go.ui.control.gallery.share.kuaishou.KwaiModel;
import com.pi.pilot.open.core.entity.PiFileEntries;

import org.jetbrains.annotations.NotNull;

/**
 * Share a video to Kwai: sign in, then upload and publish it with a title.
 */
public class MessageShareFragment extends BaseShareFragment implements MessageCallback {

    public KwaiModel kwaiModel;

    /**
     * The key must match the one read back in onCreateView.
     */
    public static MessageShareFragment newInstance(PiFileEntries.PiFileEntity entity) {
        MessageShareFragment fragment = new MessageShareFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("FILE_ENTITY", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean canShare() {
        return kwaiModel.isUploading();
    }

    /**
     * Leaving during an upload marks the model cancelled and stops the upload.
     */
    @Override
    public void onAuthResult(boolean result) {
        // A true result leaves the screen through handleBackPress, while false only resets the
        // model's state. In both cases the cancel flag and the upload cancel below still run.
        if (result) {
            handleBackPress();
        } else {
            kwaiModel.resetState();
        }
        kwaiModel.setCanceled(true);
        KwaiShareHelper.cancelUpload();
    }

    @Override
    public void onDone() {
        handleBackPress();
    }

    @Override
    public void onError(@NotNull String message) {
        // Shows the message in a dialog made with builder argument 47, with file_tip_title as the
        // confirm text, the message as the cancel text and file_ok as the title.
        new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(message)
                .icon(R.drawable.share_failed)
                .title(getString(R.string.file_ok))
                .listener(new TagDialogListener())
                .build()
                .show(getParentFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        FragmentKwaiBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_kwai, container, false);
        // Missing arguments give a null entity, which is passed to the model unchanged.
        PiFileEntries.PiFileEntity entity = getArguments() != null ? getArguments().getParcelable("FILE_ENTITY") : null;
        // The model logs in through the activity, so it is built with it.
        kwaiModel = new KwaiModel(getActivity(), entity);
        kwaiModel.attachView(this);
        binding.setModel(kwaiModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        kwaiModel.onDestroy();
    }
}
