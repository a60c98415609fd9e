/*
 * Offers three device choices. The first two open InputDeviceActivity, and the third opens
 * SelectWifiActivity once the required permissions are held. If any permission is missing, the
 * third choice requests them with code 1003 and returns without opening the Wi-Fi screen. The
 * title bar and top margin are set up in onCreate before the click handlers are attached.
 */
package com.pi.pilot.go.ui.addManually;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pi.pi8895.R;

import permission.PermissionConfig;
import permission.PermissionHelper;

import app.image.base.BaseActivity;
import annotation.Throttle;
import app.ui.base.TitleBarHelper;

/**
 * Description: Page for Choose device
 */
public class ChooseDeviceActivity extends BaseActivity {

    private void onEraOneClick(View view){
        startActivity(new Intent(this, InputDeviceActivity.class));
    }

    /**
     * Opens the same screen as onEraOneClick and puts no extra in the intent, so the target cannot
     * tell which choice was tapped.
     */
    private void onPanoClick(View view){
        startActivity(new Intent(this, InputDeviceActivity.class));
    }

    private void onInsightClick(View view){
        goSelectWifiActivity();
    }

    /**
     * The annotation argument is the same number as the permission request code used below.
     */
    @Throttle(1003)
    private void goSelectWifiActivity(){
        String[] permissions = PermissionConfig.getRequiredPermissions();
        if (!PermissionHelper.hasPermissions(this, permissions)) {
            // The screen is not opened in this call. A tap made after the grant passes the check
            // and proceeds.
            PermissionHelper.requestPermissions(this, getResources().getString(R.string.tip_permission),
                    1003, permissions);
            return;
        }

        startActivity(new Intent(this, SelectWifiActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_device);
        new TitleBarHelper().initWithTitleRes(this, R.string.connect_tip_manual);
        applyTopMargin(findViewById(R.id.top_layout));

        ((ConstraintLayout) findViewById(R.id.layout_era_one)).setOnClickListener(view -> onEraOneClick(view));
        ((ConstraintLayout) findViewById(R.id.layout_pano)).setOnClickListener(view -> onPanoClick(view));
        ((ConstraintLayout) findViewById(R.id.layout_insight)).setOnClickListener(view -> onInsightClick(view));
    }
}
