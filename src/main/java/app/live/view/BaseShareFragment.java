package app.live.view;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.image.base.ProgressActivity;

import com.pi.pi8895.R;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.dialog.DialogModel;
import com.pi.pilot.go.dialog.TagDialogListener;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the share screens hosted by ShareActivity. Loading goes to the host's progress dialog
 * and a back press goes on to the host. While the share can still run, the host hands a back press
 * here instead (onBackStateChanged(true)), and the user is asked whether to stop it.
 */
public abstract class BaseShareFragment extends Fragment implements LiveCaptureView {

    public ProgressActivity host;

    /**
     * True while a share is running, so leaving must be confirmed.
     */
    public abstract boolean canShare();

    /**
     * The user's answer to leaving during a share: true stops it and leaves.
     */
    public void onAuthResult(boolean result) {
    }

    public void onShareStart() {
    }

    public void onShareEnd() {
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // The host must be a ProgressActivity (ShareActivity is one), or this cast throws.
        host = (ProgressActivity) getActivity();
    }

    @Override
    public void handleBackPress() {
        if (host != null) {
            host.handleBackPress();
        }
    }

    @Override
    public void showLoading() {
        if (host != null) {
            host.showLoading();
        }
    }

    @Override
    public void dismissLoading() {
        if (host != null) {
            host.dismissLoading();
        }
    }

    /**
     * Capture is off while an upload runs; subclasses that lock controls then override this.
     */
    @Override
    public void setCaptureEnabled(boolean enable) {
    }

    @Override
    public void showNoNetworkDialog() {
        new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(getString(R.string.tip_net_error_try_later))
                .title(getString(R.string.file_ok))
                .listener(new TagDialogListener())
                .build()
                .show(getParentFragmentManager());
    }

    @Override
    public void onBackStateChanged(boolean isBack) {
        if (!isBack) {
            return;
        }
        new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(getString(R.string.view_share_stop_tips))
                .subtitle(getString(R.string.capture_tour_stop_btn))
                .content(getString(R.string.file_cancel))
                .listener(new TagDialogListener() {
                    @Override
                    public void onPositive(DialogModel model) {
                        super.onPositive(model);
                        onAuthResult(true);
                    }
                })
                .build()
                .show(getParentFragmentManager());
    }
}
