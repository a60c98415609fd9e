/*
 * Runs a single-shot QR scan. onCreate sets up the decoder, the torch buttons, the beeper and the
 * idle timer. onResume and onPause start and stop the camera preview and the timer as a pair.
 * onScanned routes the trimmed text and closes the screen.
 */
package com.pi.pilot.go.ui.lookLive.zxing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.image.base.BaseActivity;
import app.scanner.BeepManager;
import app.scanner.DecodeHintParser;
import app.scanner.InactivityTimer;
import app.scanner.LayoutIds;
import app.scanner.StringIds;
import app.scanner.ViewIds;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.pi.pilot.go.event.LiveBean;
import com.pi.pilot.go.ui.lookLive.LivePreviewActivity;
import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.core.media.util.LogHelper;

import java.util.Collections;

/**
 * Scans one QR code holding a live address. With "OPEN_LIVE" the address is played at once;
 * otherwise it is handed to the screen that asked for it as a LiveBean event. The scanner closes
 * itself after five idle minutes on battery.
 */
public class CaptureActivity extends BaseActivity {
    public static final String TAG = "CaptureActivity";

    public BarcodeView barcodeView;
    public BeepManager beepManager;
    public InactivityTimer inactivityTimer;
    public boolean openLive;

    /**
     * The extra key must match the one read in onCreate; without the extra, the result is posted
     * as an event.
     */
    public static Intent createIntent(Context context, boolean openLive) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra("OPEN_LIVE", openLive);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.ID_FIRST);
        openLive = getIntent().getBooleanExtra("OPEN_LIVE", false);
        ((TextView) findViewById(ViewIds.ID_FOURTH)).setText(StringIds.ID_THIRD);
        barcodeView = findViewById(ViewIds.ID_FIRST);
        // Only QR codes are decoded. Any decode hints in the launching intent are passed through,
        // and the null argument adds no character-set hint.
        barcodeView.setDecoderFactory(new DefaultDecoderFactory(Collections.singletonList(BarcodeFormat.QR_CODE),
                DecodeHintParser.getHintsFromIntent(getIntent()), null, 0));
        // decodeSingle stops after the first result, so onScanned runs at most once per scan
        // session.
        barcodeView.decodeSingle(this::onScanned);
        // The two buttons turn the torch on and off; setTorch keeps only the one for the opposite
        // action visible.
        findViewById(ViewIds.ID_SECOND).setOnClickListener(v -> setTorch(true));
        findViewById(ViewIds.ID_THIRD).setOnClickListener(v -> setTorch(false));
        beepManager = new BeepManager(this);
        // When the idle timer fires, it closes the scanner.
        inactivityTimer = new InactivityTimer(this, this::finish);
    }

    public void setTorch(boolean on) {
        barcodeView.setTorch(on);
        findViewById(ViewIds.ID_SECOND).setVisibility(on ? View.GONE : View.VISIBLE);
        findViewById(ViewIds.ID_THIRD).setVisibility(on ? View.VISIBLE : View.GONE);
    }

    /**
     * Both branches end in finish, so the scanner does not stay on the back stack under the
     * preview or under the screen that asked for the address.
     */
    public void onScanned(BarcodeResult result) {
        // the address may carry a stream key, so it is not logged
        LogHelper.log(TAG, "onScanned");
        beepManager.beepAndVibrate();
        // Trimming drops stray spaces or line breaks around the encoded text.
        String url = result.getText().trim();
        if (openLive) {
            startActivity(LivePreviewActivity.createIntent(this, url));
        } else {
            EventPoster.post(new LiveBean(url));
        }
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        barcodeView.resume();
        // The timer runs only while the screen is in front; onPause stops it again.
        inactivityTimer.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        inactivityTimer.stop();
        barcodeView.pause();
    }
}
