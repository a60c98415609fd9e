/*
 * Opens a dialog whose layout binds to SetStoragePartViewModel, which is built from the camera
 * mode and the Option passed in the intent. Unlike the size screen it has no list adapter, and its
 * title is fixed.
 */
package com.pi.pilot.go.ui.control.camera.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseDialogActivity;
import app.ui.base.TitleBarHelper;
import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivitySetStoragePartBinding;
import com.pi.pilot.open.core.annotation.PiCameraMode;
import com.pi.pilot.open.core.entity.PiCameraOptions;

/**
 * 录像，录像存储文件分段
 */
public class SetStoragePartActivity extends BaseDialogActivity {
    public SetStoragePartViewModel viewModel;

    /**
     * Packs the mode and the Option under the keys that onCreate reads back.
     */
    public static Intent createIntent(Context context, PiCameraOptions.Option option, @PiCameraMode int cameraMode) {
        Intent i = new Intent(context, SetStoragePartActivity.class);
        i.putExtra("cameraMode", cameraMode);
        i.putExtra("storage_part_option", option);
        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivitySetStoragePartBinding binding =
                ActivitySetStoragePartBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        applyTopMargin(findViewById(R.id.top_layout));

        TitleBarHelper titleBarHelper = new TitleBarHelper();
        titleBarHelper.initWithTitleRes(
                SetStoragePartActivity.this, R.string.capture_functions_video_fragment);

        //noinspection ConstantConditions
        if (getIntent() == null) {
            // Leaves viewModel null, which the check in onDestroy allows for.
            return;
        }
        // A missing mode defaults to 2 here, not 0 as on the other screens.
        int cameraMode = getIntent().getIntExtra("cameraMode", 2);
        // A missing extra gives a null Option, which is handed to the view model unchanged.
        PiCameraOptions.Option option = (PiCameraOptions.Option) getIntent()
                .getSerializableExtra("storage_part_option");
        viewModel = new SetStoragePartViewModel(this, option, cameraMode);
        viewModel.attachView(this);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.release();
        }
    }
}
