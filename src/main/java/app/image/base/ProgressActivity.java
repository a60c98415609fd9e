/*
 * Shows one shared loading dialog under a counter so that nested show and hide calls from any
 * thread stay balanced. Each counted show runs on the UI thread, and a TRUE event is posted when
 * the dialog appears. The dialog is dismissed and a FALSE event posted only once hides bring the
 * count to zero.
 */
package app.image.base;

import android.app.Dialog;

import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.go.widget.LoadingDialog;
import dialogs.DialogHelper;

public class ProgressActivity extends BaseActivity implements LoadingIndicator {

    public volatile Dialog loadingDialog;
    public int showCount = 0;

    @Override
    public synchronized void showLoadingIndicator() {
        runOnUiThread(this::showLoading);
    }

    @Override
    public void hideLoadingIndicator() {
        runOnUiThread(this::hideLoading);
    }

    public Dialog createLoadingDialog() {
        return new LoadingDialog(this);
    }

    public void showLoading() {
        // Requests made while the activity is inactive are dropped without counting.
        if (isInActiveState()) {
            if (loadingDialog == null) {
                loadingDialog = createLoadingDialog();
                showCount = 0;
            }

            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
                EventPoster.postIfNotNull(Boolean.TRUE);
            }

            showCount++;
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            // For example, two shows make the count 2; the first hide leaves 1 with the dialog
            // still up, and the second reaches 0 and dismisses it. A hide with no dialog does
            // nothing.
            showCount--;
            if (showCount <= 0) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                loadingDialog = null;
                EventPoster.postIfNotNull(Boolean.FALSE);
            }
        }
    }

    public void showProgress() {
        showLoading();
    }

    @Override
    public void onDestroy() {
        // Zeroing first makes the following hide drop the count to -1, so the dialog is dismissed
        // however many shows are pending.
        showCount = 0;
        hideLoading();
        super.onDestroy();
    }

    public void hideProgress() {
        hideLoading();
    }

    public void showLoading2() {
        showLoading();
    }

    public void dismissLoading() {
        hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        DialogHelper.attachToActivity(this);
    }
}
