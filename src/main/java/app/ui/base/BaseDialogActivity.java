/*
 * Base activity that answers a lost connection with one dialog leading to the home screen. It also
 * shows an outdated-version dialog on request and routes the back key to handleBackPress. The
 * dialog field and the cachedConnected flag are shared by the connection callback, the dialog's
 * neutral button and onResume.
 */
package app.ui.base;

import android.content.Intent;
import android.view.KeyEvent;

import com.pi.pi8895.R;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.dialog.DialogModel;
import com.pi.pilot.go.dialog.TagDialogListener;
import com.pi.pilot.go.ui.home.HomeActivity;
import com.pi.pilot.open.client.IExecuteConfig;

import dialogs.DialogHelper;
import app.image.base.ProgressActivity;
import com.pi.pilot.core.media.util.LogHelper;

public abstract class BaseDialogActivity extends ProgressActivity implements DialogCallback, IExecuteConfig {

    public CommonDialogFragment dialog;
    /**
     * Holds the last state passed to onConnectionChanged; onResume reads it.
     */
    public boolean cachedConnected = false;
    @Override
    public void showOldVersionDialog() {
        DialogHelper.show(this, new CommonDialogFragment
                .CommonDialogBuilder(47)
                .title(getString(R.string.file_ok))
                .cancelText(getString(R.string.capture_pilot_old_version))
                .confirmText(getString(R.string.file_tip_title))
                .listener(new TagDialogListener()).build());
    }

    @Override
    public void onConnectionChanged(boolean isConnected) {
        cachedConnected = isConnected;
        hideProgress();
        // The held dialog reference blocks a second lost-connection dialog until the user
        // dismisses the first through its neutral button.
        if (dialog == null && !isConnected) {
            dialog = new CommonDialogFragment
                    .CommonDialogBuilder(47)
                    .title(getString(R.string.file_ok))
                    .cancelText(getString(R.string.connect_warning_connection_lost))
                    .confirmText(getString(R.string.file_tip_title))
                    .listener(new TagDialogListener(null) {
                        @Override
                        public void onNeutral(DialogModel model) {
                            super.onNeutral(model);
                            BaseDialogActivity.this.startActivity(new Intent(BaseDialogActivity.this, HomeActivity.class));
                            // Clearing the reference lets a later disconnection show a fresh
                            // dialog.
                            dialog = null;
                            cachedConnected = false;
                        }
                    }).build();
            dialog.showDialog(getSupportFragmentManager());
        }
    }

    @Override
    public boolean isCanceled() {
        LogHelper.debug("TAG","isCanceled = " +( getLifecycleState() == -1));
        // The activity counts as canceled when the lifecycle state reads -1; the line above logs
        // the same check.
        return getLifecycleState() == -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgress();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            handleBackPress();
            // Returning true consumes the back key, so the default back handling in
            // super.onKeyDown is skipped.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onResume() {
        super.onResume();
        // When the last reported state was connected, resuming reruns the disconnect path, which
        // clears the flag and shows the dialog if none is held.
        if (cachedConnected) {
            onConnectionChanged(false);
        }
    }
}
