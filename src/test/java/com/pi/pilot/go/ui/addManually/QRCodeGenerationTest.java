/*
 * Walks the path that gives a camera the phone's Wi-Fi by a QR code. The phone is first set up on
 * the WPA2 network HomeNet. A tap on ChooseDeviceActivity's layout_insight opens
 * SelectWifiActivity, where a password is typed and next tapped. That opens
 * QRCodeGenerationActivity, whose image is decoded with ZXing and compared with the expected Wi-Fi
 * text. Its first button then leads home, and each screen is built from the Intent the one before
 * it started.
 */
package com.pi.pilot.go.ui.addManually;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityQrCodeGenerationBindingImpl;
import com.pi.pilot.go.databinding.ActivitySelectWifiBindingImpl;
import com.pi.pilot.go.databinding.LayoutSelectWifiEnableBindingImpl;
import com.pi.pilot.go.ui.Rows;
import com.pi.pilot.go.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Collections;

import permission.PermissionConfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Giving a camera the Wi-Fi by a QR code it scans (job J4). */
@RunWith(RobolectricTestRunner.class)
public class QRCodeGenerationTest {

    /** The phone is on the Wi-Fi "HomeNet", a WPA2 network, with location on and the permissions granted. */
    private static void onWifi(Application app) {
        // The connection info gives the network name, and its COMPLETED state makes the phone
        // count as connected.
        WifiManager wifi = app.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifi).setConnectionInfo(info);
        // The scan list carries the same name with its capabilities; from "[WPA2-PSK-CCMP][ESS]"
        // the code is expected to write T:WPA2.
        ScanResult network = new ScanResult();
        network.SSID = "HomeNet";
        network.capabilities = "[WPA2-PSK-CCMP][ESS]";
        shadowOf(wifi).setScanResults(Collections.singletonList(network));
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        // Location on and the required permissions granted, so the screens can read the Wi-Fi
        // name.
        shadowOf(app).grantPermissions(PermissionConfig.getRequiredPermissions());
    }

    @Test
    public void showsTheWifiOfThePhoneAsAQrCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        onWifi(app);
        ChooseDeviceActivity choose = Robolectric.buildActivity(ChooseDeviceActivity.class).setup().get();
        Rows.tap(choose.findViewById(R.id.layout_insight));
        Intent selectWifi = shadowOf(choose).getNextStartedActivity();

        SelectWifiActivity select = Robolectric.buildActivity(SelectWifiActivity.class, selectWifi).setup().get();
        ActivitySelectWifiBindingImpl page = DataBindingUtil.findBinding(((ViewGroup) select.findViewById(android.R.id.content)).getChildAt(0));
        // mboundView3 is the included form's binding, cast to its generated class to reach its
        // views.
        LayoutSelectWifiEnableBindingImpl form = (LayoutSelectWifiEnableBindingImpl) page.mboundView3;
        // Holds both characters the QR text escapes, ':' and ';', so the check at the end covers
        // the escaping.
        form.editText.setText("pa:ss;1");
        Rows.tap(form.nextButton);
        Intent qrCode = shadowOf(select).getNextStartedActivity();

        QRCodeGenerationActivity screen = Robolectric.buildActivity(QRCodeGenerationActivity.class, qrCode).setup().get();
        ActivityQrCodeGenerationBindingImpl shown = DataBindingUtil.findBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        Bitmap code = ((BitmapDrawable) shown.ivQrCode.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // Reads the image row by row into ARGB ints, the form RGBLuminanceSource takes.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // The binarizer turns the pixels to black and white for the reader; decode throws if no QR
        // code is found.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // Each double backslash in the literal is one backslash: "pa:ss;1" is written pa\:ss\;1,
        // and the text ends in ";;".
        assertEquals("WIFI:S:HomeNet;P:pa\\:ss\\;1;T:WPA2;;", text);

        Rows.tap(shown.firstButton);
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
