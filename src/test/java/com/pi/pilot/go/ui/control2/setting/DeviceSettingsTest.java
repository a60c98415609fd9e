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
import com.pi.pilot.go.databinding.ActivitySetFan2Binding;
import com.pi.pilot.go.databinding.ActivitySetLamp2Binding;
import com.pi.pilot.go.databinding.ActivitySetSound2Binding;
import com.pi.pilot.go.databinding.ActivitySetStorage2Binding;
import com.pi.pilot.go.ui.control2.CameraLink;
import com.pi.pilot.go.ui.control2.setting.fan.SetFanActivity;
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
        rows[position - 1].performClick();
        return SettingScreensTest.next(settings);
    }

    /** J33: the photo sound switch and the speaker volume are set on the camera; a volume the camera refuses goes back to the camera's value. */
    @Test
    public void soundAndVolume() throws Exception {
        ActivitySetSound2Binding sound = SettingScreensTest.binding(row(1));
        sound.ivSwitchPhoto.performClick();
        await(() -> !option("_doPhotoSound").getAsBoolean());
        sound.seekBarSpeaker.setProgress(80);
        shadowOf(sound.seekBarSpeaker).getOnSeekBarChangeListener().onStopTrackingTouch(sound.seekBarSpeaker);
        await(() -> option("_outputVolume").getAsInt() == 80);

        sound.seekBarSpeaker.setMax(150);
        sound.seekBarSpeaker.setProgress(150);
        shadowOf(sound.seekBarSpeaker).getOnSeekBarChangeListener().onStopTrackingTouch(sound.seekBarSpeaker);
        await(() -> sound.seekBarSpeaker.getProgress() == 80);
        assertEquals(100, sound.seekBarSpeaker.getMax());
    }

    /** J34: the photo LED switch is set on the camera. */
    @Test
    public void photoLed() throws Exception {
        ActivitySetLamp2Binding lamp = SettingScreensTest.binding(row(3));
        lamp.switchPhotoView.performClick();
        await(() -> !option("_inPhotoLed").getAsBoolean() && !lamp.switchPhotoView.isSelected());
    }

    /** J35: the default watermark, its size, and a picked picture uploaded and selected. */
    @Test
    public void watermark() throws Exception {
        SetBottomLogoActivity logo = (SetBottomLogoActivity) row(4);
        logo.getViewModel().applyDefaultWatermark();
        await(() -> "default".equals(option("_watermark").getAsString()));
        logo.getViewModel().setWatermarkPercent(15);
        await(() -> option("_watermarkPercent").getAsInt() == 25);

        File picked = new File(logo.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        logo.getViewModel().saveSelectedImage(Uri.fromFile(picked));
        await(() -> option("_watermark").getAsString().startsWith("custom"));
    }

    /** J36: the storage page shows the camera's internal card. */
    @Test
    public void storage() throws Exception {
        ActivitySetStorage2Binding storage = SettingScreensTest.binding(row(2));
        String total = FormatUtils.formatSizeNoDecimals(option("totalSpace").getAsLong());
        await(() -> total.equals(storage.layoutStorageFirst.totalText.getText().toString()));
    }

    /** J37: a fan choice is set on the camera (the page has no entry in the app; opened directly). */
    @Test
    public void fan() throws Exception {
        ActivitySetFan2Binding fan = SettingScreensTest.binding(Robolectric.buildActivity(SetFanActivity.class).setup().get());
        await(() -> fan.recyclerView.getAdapter() != null && fan.recyclerView.getAdapter().getItemCount() == 3);
        fan.recyclerView.measure(0, 0);
        fan.recyclerView.layout(0, 0, 1080, 1920);
        fan.recyclerView.getLayoutManager().findViewByPosition(0).performClick();
        await(() -> "close".equals(option("_fan").getAsString()));
    }
}
