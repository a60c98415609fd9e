package com.pi.pilot.go.ui.setting.helper;

import android.app.Activity;
import android.os.Bundle;

import com.pi.pilot.go.service.ControlServiceMgr;
import com.pi.pilot.open.client.model.PiCameraDevice;
import com.pi.pilot.open.core.annotation.PiChannel;

/**
 * The settings' manual entry: opens the manual page (HelperActivity) of the selected camera's
 * model, or the Era manual when no camera is selected, and closes itself.
 */
public class ManualActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PiCameraDevice device = ControlServiceMgr.getInstance(this).getSelectConnectDevice();
        String model = device != null && device.model != null ? device.model : PiChannel.ERA;
        startActivity(HelperActivity.createIntent(this, model));
        finish();
    }
}
