/*
 * Drives the QR scanner the way a scan would, and follows the scanned RTMP address into two live
 * screens. scan renders the text as a QR image and decodes it with the scanner's own decoder. It
 * then posts the result to the barcode view's result handler and waits until the scanner finishes.
 * One test starts from the watch screen and expects the preview screen to open with the address.
 * The other connects a camera, opens the custom RTMP page and expects the address both in the
 * field and in the camera's options.
 */
package com.pi.pilot.go.ui.lookLive;

import static com.pi.pilot.go.ui.control2.CameraLink.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Message;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.R;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.pi.pano.ReadySurface;
import com.pi.pilot.go.databinding.ActivityScanLiveBinding;
import com.pi.pilot.go.databinding.FragmentLivePlatformRtmp2BindingImpl;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.control2.CameraLink;
import com.pi.pilot.go.ui.control2.DeviceSleep;
import com.pi.pilot.go.ui.control2.live2.LiveActivity;
import com.pi.pilot.go.ui.control2.live2.PlatformActivity;
import com.pi.pilot.go.ui.control2.live2.rtmp.RtmpOptionManager;
import com.pi.pilot.go.ui.control2.live2.rtmp.SetPlatformRtmpFragment;
import com.pi.pilot.go.ui.lookLive.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

import camera.StandInCamera;

/**
 * The DeviceSleep and ReadySurface shadows take the place of those classes in these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DeviceSleep.class, ReadySurface.class})
public class ScanAddressTest {

    /** Shows the scanner a QR code of the text: the scanner's decoder reads it and hands the result on as a camera frame's decode does. */
    private static void scan(Intent started, String text) throws Exception {
        // The intent must be aimed at the scanner before the scanner is built from it.
        assertEquals(CaptureActivity.class.getName(), started.getComponent().getClassName());
        // The scanner beeps on a read; the test's media player takes any sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, started).setup().get();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        // The pixels are row-major: index i is column i % 200 and row i / 200. For example, i =
        // 401 is column 1, row 2. A set module is drawn black and every other pixel white.
        for (int i = 0; i < pixels.length; i++) pixels[i] = code.get(i % 200, i / 200) ? 0xFF000000 : 0xFFFFFFFF;
        // Using the barcode view's own decoder factory reads the code with the scanner's decoding
        // setup rather than a separate reader.
        com.google.zxing.Result read = scanner.barcodeView.getDecoderFactory().createDecoder(new HashMap<>())
                .decode(new RGBLuminanceSource(200, 200, pixels));
        // The result handler is a private field of the barcode view, so it is read by reflection.
        // The message then carries the success id and a BarcodeResult with no source frame.
        android.os.Handler results = ReflectionHelpers.getField(scanner.barcodeView, "resultHandler");
        Message.obtain(results, R.id.zxing_decode_succeeded, new BarcodeResult(read, null)).sendToTarget();
        // The scanner finishes once it has handed the result on, so waiting for that ensures the
        // next screen has been started.
        await(scanner::isFinishing);
    }

    // The read is taken under the camera's lock, as the other option readers here take it.
    private static String option(StandInCamera camera, String name) {
        synchronized (camera) {
            return camera.options.get(name).getAsString();
        }
    }

    /** J62: the watch screen's scan opens the scanner; the scanned address is played at once. */
    @Test
    public void scannedAddressIsWatched() throws Exception {
        // The scanner needs the camera permission to open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LiveOptionsActivity options = Robolectric.buildActivity(LiveOptionsActivity.class).setup().get();
        ActivityScanLiveBinding list = DataBindingUtil.findBinding(((ViewGroup) options.findViewById(android.R.id.content)).getChildAt(0));
        Rows.tap(list.scanLayout);
        Intent started = shadowOf(options).getNextStartedActivity();
        scan(started, "rtmp://localhost/live/scanned");
        // The preview screen is found on the application's queue of started screens, not on the
        // options screen's queue.
        Intent watch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LivePreviewActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals("rtmp://localhost/live/scanned", watch.getStringExtra("LIVE_URL"));
    }

    /** J62: the custom server page's scan opens the scanner; the scanned address comes back into the page's address field. */
    @Test
    public void scannedAddressFillsTheCustomServerPage() throws Exception {
        // The camera is connected before the live screen opens; the finally block disconnects it
        // even when a wait fails.
        StandInCamera camera = CameraLink.connect();
        try {
            LiveActivity live = Robolectric.buildActivity(LiveActivity.class, new Intent("com.pi.pilot.live2")).setup().get();
            // The live app opens in the last live mode: custom RTMP for a new camera.
            await(() -> "_rtmp".equals(option(camera, "captureMode")));
            // The third button starts the platform settings screen, which is built here from that
            // started intent.
            Rows.tap(live.binding.thirdButton);
            PlatformActivity settings = Robolectric.buildActivity(PlatformActivity.class, shadowOf(live).getNextStartedActivity()).setup().get();
            // The RTMP page is found by the same tag as the capture mode it sets.
            SetPlatformRtmpFragment page = (SetPlatformRtmpFragment) settings.getSupportFragmentManager().findFragmentByTag("_rtmp");
            // Waiting for the RTMP options to load means the page is filled before the scan result
            // comes back.
            await(() -> RtmpOptionManager.Companion.getInstance().getLiveData().getValue() != null);
            FragmentLivePlatformRtmp2BindingImpl binding = (FragmentLivePlatformRtmp2BindingImpl) page.getBinding();
            Rows.tap(binding.layoutScan);
            scan(shadowOf(settings).getNextStartedActivity(), "rtmp://localhost/live/scanned");
            await(() -> "rtmp://localhost/live/scanned".equals(binding.keyEdit.getText().toString()));
            // The page keeps the scanned address on the camera, as when the user leaves the field.
            await(() -> "rtmp://localhost/live/scanned".equals(option(camera, "_rtmp$pushUrl")));
        } finally {
            CameraLink.disconnect(camera);
        }
    }
}
