/*
 * Hosts a uCrop UCropFragment with its own back and confirm buttons. Crop options arrive as intent
 * extras through createIntent. Confirm asks the fragment to crop and save, and onCropFinish passes
 * a successful result to the caller before closing the screen.
 */
package com.pi.pilot.go.ui.control;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.base.BaseActivity;

import com.pi.pi8895.R;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.UCropFragmentCallback;

import com.pi.pilot.core.media.util.LogHelper;

/**
 * 封装ucrop裁剪
 */
public class PiCropActivity extends BaseActivity implements UCropFragmentCallback {

    public static final String TAG = "PiCropActivity";

    public UCropFragment cropFragment;

    public static Intent createIntent(Context context, Intent config){
        Intent intent = new Intent(context, PiCropActivity.class);
        // Every extra of the config intent is copied; the fragment is later built from these
        // extras.
        intent.putExtras(config);
        return intent;
    }

    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);
        setContentView(R.layout.activity_crop_pi);
        Intent intent = getIntent();
        // After recreation, the existing fragment gets this activity as its callback again instead
        // of a second fragment being added.
        if (saved != null && getSupportFragmentManager().findFragmentById(R.id.ucrop_frame) instanceof UCropFragment) {
            cropFragment = (UCropFragment) getSupportFragmentManager().findFragmentById(R.id.ucrop_frame);
            cropFragment.setCallback(this);
        } else if (intent!=null) {
            // On a fresh start the fragment is built from the intent extras and added to the crop
            // frame.
            cropFragment = UCropFragment.newInstance(intent.getExtras());
            cropFragment.setCallback(this);
            getSupportFragmentManager().beginTransaction().add(R.id.ucrop_frame, cropFragment).commit();
        }

        ((ImageView)findViewById(R.id.iv_back)).setOnClickListener(this::onBackClicked);
        ((TextView)findViewById(R.id.tv_right)).setOnClickListener(this::onConfirmClicked);
    }

    private void onBackClicked(View v){
        onBackPressed();
    }

    private void onConfirmClicked(View view){
        LogHelper.debug(TAG,"onClick()");
        if (cropFragment!=null) {
            // Saving is handed to the fragment; its outcome comes back through onCropFinish.
            cropFragment.cropAndSaveImage();
        }
    }

    @Override
    public void loadingProgress(boolean showLoader) {

    }

    @Override
    public void onCropFinish(UCropFragment.UCropResult result) {
        LogHelper.debug(TAG,"onCropFinish result=" + result.mResultData);
        // Without a successful result carrying data, setResult is not called, so the caller
        // receives the platform default of RESULT_CANCELED.
        if (result.mResultCode == RESULT_OK && result.mResultData != null){
            setResult(RESULT_OK, result.mResultData);
        }
        // The screen closes after any crop outcome, successful or not.
        finish();
    }
}
