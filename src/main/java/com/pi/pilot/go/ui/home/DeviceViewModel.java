/*
 * Binds one camera-list row. When an item is set it fills observable fields that the row layout
 * reads: whether the row is clickable (all but position 0), which device image to show based on
 * the model string, and dimmed, gray, bottom-aligned styling for cameras already connected.
 */
package com.pi.pilot.go.ui.home;

import android.graphics.Color;
import android.view.Gravity;

import androidx.databinding.ObservableField;

import com.pi.pi8895.R;
import com.pi.pilot.go.utils.DeviceUtilsKt;
import com.pi.pilot.open.client.model.PiCameraDevice;
import com.pi.pilot.support.adapter.AbstractAdapter;

import com.pi.pilot.core.media.util.LogHelper;

public class DeviceViewModel extends AbstractAdapter.ItemViewModel<PiCameraDevice> {
    public final ObservableField<Boolean> enabled = new ObservableField<>(true);
    public final ObservableField<Integer> imageRes = new ObservableField<>(R.drawable.pilot_image);
    public final ObservableField<Integer> nameColor = new ObservableField<>(R.drawable.pilot_image);
    public final ObservableField<Float> alpha = new ObservableField<>(1.0f);
    /**
     * Holds no value until onItemSet runs.
     */
    public final ObservableField<Integer> gravity = new ObservableField<>();

    @Override
    public void onItemSet() {
        if (position == 0) {
            //第一条不可点击
            enabled.set(false);
        } else {

            enabled.set(true);
        }
        LogHelper.info("test", "---> OnItem alreadyConnected:"+ item.alreadyConnected + "  item.ip:[" + item.ip +"]");
        // Model checks run in order and the first match wins, so a model passing several checks
        // gets the pro-lock image. A model matching none falls back to the default image.
        String model = DeviceUtilsKt.getDeviceModel(item);
        if(DeviceUtilsKt.isProLockDevice(model)) {
            imageRes.set(R.drawable.pilot_insight_image);
        } else if (DeviceUtilsKt.isOneDevice(model)) {
            imageRes.set(R.drawable.pilot_mini_image_on);
        } else if (DeviceUtilsKt.isPanoDevice(model)) {
            imageRes.set(R.drawable.pilot_pano_image_on);
        } else {
            imageRes.set(R.drawable.pilot_image);
        }
        // Connected rows get bottom-start gravity, a gray name and 50% alpha. Other rows are
        // vertically centered, white and fully opaque. All three fields are reset on every bind,
        // so recycled rows carry nothing over.
        if (item.alreadyConnected) {
            gravity.set(Gravity.BOTTOM | Gravity.START);
            nameColor.set(Color.GRAY);
            alpha.set(0.5f);
        } else {
            gravity.set(Gravity.CENTER_VERTICAL| Gravity.START );
            nameColor.set(Color.WHITE);
            alpha.set(1.0f);
        }
    }
}
