/*
 * Screen for picking the RTMP address format, bound to an RtmpFormatModel that saves the choice
 * and forwards connection events. The model calls setDelayEnabled with true when such an event
 * arrives while the app is in the background, and with false when it is in the foreground. False
 * shows a connection-lost dialog at once; true only sets connectionLost, so onResume shows the
 * same dialog later. The dialog's button opens HomeActivity, clears the selected and linked
 * devices, and resets both fields so a later event can warn again.
 */
package com.pi.pilot.go.ui.lookLive;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.image.base.BaseActivity;
import app.ui.base.TitleBarHelper;
import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityRtmpFormatBinding;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.dialog.DialogModel;
import com.pi.pilot.go.dialog.TagDialogListener;
import com.pi.pilot.go.service.ControlServiceMgr;
import com.pi.pilot.go.ui.home.HomeActivity;

public class RtmpFormatActivity  extends BaseActivity implements LiveDelayView {
    /**
     * Set when a connection event arrived in the background, and checked in onResume.
     */
    public boolean connectionLost = false;
    /**
     * Non-null while a warning dialog exists, which stops a second one from being created.
     */
    public CommonDialogFragment dialog;
    public RtmpFormatModel viewModel;

    public static CommonDialogFragment setDialog(RtmpFormatActivity activity, CommonDialogFragment dialog) {
        activity.dialog = dialog;
        return dialog;
    }

    public static boolean setConnectionLost(RtmpFormatActivity activity, boolean connectionLost) {
        activity.connectionLost = connectionLost;
        return connectionLost;
    }

    @Override
    public void handleBackPress() {
        onBackPressed();
    }

    @Override
    public void setDelayEnabled(boolean enabled) {
        connectionLost = enabled;
        // For example, an event in the foreground passes false: connectionLost becomes false and
        // the dialog appears, and a repeat event finds dialog set and adds nothing.
        if (dialog == null && !enabled) {
            dialog = new CommonDialogFragment.CommonDialogBuilder(47)
                    .confirmText(this.getString(R.string.file_tip_title))
                    .cancelText(this.getString(R.string.connect_warning_connection_lost))
                    .title(this.getString(R.string.file_ok))
                    .listener(new TagDialogListener() {
                        @Override
                        public void onNeutral(DialogModel dialog) {
                            super.onNeutral(dialog);
                            startActivity(new Intent(RtmpFormatActivity.this, HomeActivity.class));
                            ControlServiceMgr.getInstance(RtmpFormatActivity.this).selectConnectDevice(null);
                            ControlServiceMgr.getInstance(RtmpFormatActivity.this).clearLinkDevice();
                            // Inside this callback the name dialog refers to the parameter, so the
                            // field is reset through the static setter.
                            RtmpFormatActivity.setDialog(RtmpFormatActivity.this, null);
                            RtmpFormatActivity.setConnectionLost(RtmpFormatActivity.this, false);
                        }
                    }).build();
            dialog.show(getSupportFragmentManager());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRtmpFormatBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_rtmp_format);
        TitleBarHelper titleBarHelper = new TitleBarHelper();
        titleBarHelper.initWithTitleRes(this, R.string.live_rtmp_url_format);
        applyTopMargin(binding.topLayout);
        viewModel = new RtmpFormatModel(this);
        // attachAndRegister attaches the view and registers for events; detachView in onDestroy
        // undoes both.
        viewModel.attachAndRegister(this);
        binding.setModel(viewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (connectionLost) {
            // Shows the warning deferred while in the background; passing false also clears
            // connectionLost.
            setDelayEnabled(false);
        }
    }
}
