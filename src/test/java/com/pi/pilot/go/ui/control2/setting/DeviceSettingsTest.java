package com.pi.pilot.go.ui.control2.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonElement;
import com.pi.pilot.go.databinding.ActivityControlSetting2BindingImpl;
import com.pi.pilot.go.databinding.ActivitySetLamp2Binding;
import com.pi.pilot.go.databinding.ActivitySetBottomLogo2BindingImpl;
import com.pi.pilot.go.databinding.ActivitySetSound2Binding;
import com.pi.pilot.go.databinding.ActivitySetStorage2Binding;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control2.CameraLink;
import com.pi.pilot.go.ui.control2.setting.logo.SetBottomLogoActivity;
import com.pi.pilot.go.ui.setting.SettingScreensTest;
import com.pi.pilot.go.utils.FormatUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import camera.StandInCamera;
import settings.SettingViewModel2;

import static com.pi.pilot.go.ui.control2.CameraLink.await;

/** A new-type camera's settings, from the camera's setting page, against the stand-in camera. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {

    private StandInCamera camera;
    private Activity settings;

    /** Connects the stand-in camera and opens the camera's setting page as the launcher does. */
    @Before
    public void connect() throws Exception {
        camera = CameraLink.connect();
        settings = Robolectric.buildActivity(com.pi.pilot.go.ui.control2.setting.SettingActivity.class, new Intent("com.pi.pilot.setting")).setup().get();
        await(() -> SettingViewModel2.Companion.getViewModel().getSettings().getValue() != null);
    }

    @After
    public void stop() throws Exception {
        CameraLink.disconnect(camera);
    }

    private JsonElement option(String name) {
        synchronized (camera) {
            return camera.options.get(name);
        }
    }

    private Activity row(int position) throws Exception {
        ActivityControlSetting2BindingImpl page = SettingScreensTest.binding(settings);
        View[] rows = {page.layoutOne, page.layoutTwo, page.contentLayout, page.panelLayout};
        Rows.tap(rows[position - 1]);
        return SettingScreensTest.next(settings);
    }

    /** J33: the photo sound switch and the speaker volume are set on the camera. */
    @Test
    public void soundAndVolume() throws Exception {
        ActivitySetSound2Binding sound = SettingScreensTest.binding(row(1));
        Rows.tap(sound.ivSwitchPhoto);
        await(() -> !option("_doPhotoSound").getAsBoolean());
        Rows.slide(sound.seekBarSpeaker, 80);
        await(() -> option("_outputVolume").getAsInt() == 80);
    }

    /** J34: the photo LED switch is set on the camera. */
    @Test
    public void photoLed() throws Exception {
        ActivitySetLamp2Binding lamp = SettingScreensTest.binding(row(3));
        Rows.tap(lamp.switchPhotoView);
        await(() -> !option("_inPhotoLed").getAsBoolean() && !lamp.switchPhotoView.isSelected());
    }

    /** J35: the default watermark, its size, and a picked picture uploaded and selected. */
    @Test
    public void watermark() throws Exception {
        SetBottomLogoActivity logo = (SetBottomLogoActivity) row(4);
        ActivitySetBottomLogo2BindingImpl page = SettingScreensTest.binding(logo);
        Rows.tap(page.settingLayout);
        await(() -> "default".equals(option("_watermark").getAsString()) && page.sizeSeekBar.isShown());
        // The size bar starts at the camera's least percent (10): 15 on it is 25 %.
        Rows.slide(page.sizeSeekBar, 15);
        await(() -> option("_watermarkPercent").getAsInt() == 25);

        File picked = new File(logo.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The grid's last cell adds a picture: the phone's picker returns the one the user picks.
        Rows.tap(page.logoList, page.logoList.getAdapter().getItemCount() - 1);
        Intent pick = shadowOf(logo).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(logo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        await(() -> option("_watermark").getAsString().startsWith("custom"));
    }

    /** J36: the storage page shows the camera's internal card. */
    @Test
    public void storage() throws Exception {
        ActivitySetStorage2Binding storage = SettingScreensTest.binding(row(2));
        String total = FormatUtils.formatSizeNoDecimals(option("totalSpace").getAsLong());
        await(() -> total.equals(storage.layoutStorageFirst.totalText.getText().toString()));
    }
}
