/*
 * Account screen: reads the IS_TOUR flag from its Intent, builds PiAccountViewModel with it, and
 * acts as the StatusCallback the view model calls back into. onRetry closes the screen and
 * onDismissed asks for logout confirmation.
 */
package com.pi.pilot.go.ui.setting.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityAcountBinding;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.dialog.DialogModel;
import com.pi.pilot.go.dialog.TagDialogListener;

import app.image.base.ProgressActivity;

import app.status.StatusCallback;

import app.ui.base.TitleBarHelper;

public class PiAccountActivity extends ProgressActivity implements StatusCallback {
    public PiAccountViewModel viewModel;

    /**
     * Builds the Intent that this activity reads back in onCreate; isTour true makes a later token
     * event open PitourActivity.
     */
    public static Intent createIntent(Context context, boolean isTour) {
        Intent intent = new Intent(context, PiAccountActivity.class);
        intent.putExtra("IS_TOUR", isTour);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAcountBinding binding = (ActivityAcountBinding) DataBindingUtil.setContentView(this, R.layout.activity_acount);
        TitleBarHelper titleBarHelper = new TitleBarHelper();
        titleBarHelper.initWithTitleRes(this, R.string.setting_app_pilot_id);
        applyTopMargin(binding.topLayoutView);
        boolean isTour = false;
        if (getIntent() != null) {
            // A missing extra defaults to false.
            isTour = getIntent().getBooleanExtra("IS_TOUR", false);
        }
        viewModel = new PiAccountViewModel(this, isTour);
        // attachView, not attach, is used here: it binds the callback, registers for events and
        // may start a login.
        viewModel.attachView(this);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // There is no null check because onCreate always sets viewModel; detach also unregisters
        // it from EventPoster.
        viewModel.detach();
    }

    @Override
    public void onRetry() {
        // PiAccountViewModel.closeView reaches this through StatusCallback, so onRetry just
        // finishes the screen.
        finish();
    }

    @Override
    public void onDismissed() {
        // Called from onSignOutClicked; the dialog is built with the tag 47 and the string
        // resources named here.
        new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(getString(R.string.setting_app_pilot_id_signout_tips))
                .subtitle(getString(R.string.capture_rtmp_quit))
                .content(getString(R.string.file_cancel))
                .listener(new TagDialogListener() {
                    @Override
                    public void onPositive(DialogModel dialogModel) {
                        super.onPositive(dialogModel);
                        // Logout happens only on the positive button; cancel leaves the session as
                        // it is.
                        viewModel.logout();

                    }
                }).build()
                .show(getSupportFragmentManager());
    }
}
