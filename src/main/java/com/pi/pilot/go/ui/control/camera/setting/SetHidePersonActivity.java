/*
 * Hosts the hide-person screen for one camera mode. It reads the mode from the Intent extras, sets
 * the title, and binds a SetHidePersonViewModel that does the device work. The view model is
 * detached when the activity is destroyed.
 */
package com.pi.pilot.go.ui.control.camera.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.ui.base.BaseDialogActivity;
import com.pi.pilot.core.media.util.LogHelper;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivitySetHidePersonBinding;
import com.pi.pilot.open.core.annotation.PiCameraMode;

public class SetHidePersonActivity extends BaseDialogActivity {

    public static final String TAG = SetHidePersonViewModel.class.getSimpleName();

    public SetHidePersonViewModel viewModel;
    /**
     * Stays 0 when the Intent carries no extras.
     */
    @PiCameraMode
    public int cameraMode = 0;

    public static Intent newIntent(Context context, @PiCameraMode int cameraMode) {
        Intent intent = new Intent(context, SetHidePersonActivity.class);
        Bundle data = new Bundle();
        // The bundle key "CAMERA_MODE" must match the key getIntentData reads.
        data.putInt("CAMERA_MODE", cameraMode);
        intent.putExtras(data);
        return intent;
    }

    public final void getIntentData() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            cameraMode = intent.getExtras().getInt("CAMERA_MODE", 0);
            LogHelper.log(TAG, "getIntentData cameraMode=" + cameraMode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the view model is built, because the mode is passed in once and kept
        // final there.
        getIntentData();
        ActivitySetHidePersonBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_set_hide_person);
        applyTopMargin(binding.topLayoutView);
        new CameraModeTitleProvider().initWithTitleRes(this, R.string.capture_functions_hide);
        viewModel = new SetHidePersonViewModel(this, cameraMode);
        viewModel.attachView(this);
        binding.setViewModel(viewModel);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.detachView();
        }
    }
}
