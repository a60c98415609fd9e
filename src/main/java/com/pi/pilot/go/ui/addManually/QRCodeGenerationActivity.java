/*
 * Shows the string passed in through newIntent, which SelectWifiActivity fills with the string its
 * view model builds. The display works through a data-bound QRCodeGenerationViewModel. onCreate
 * creates the view model, binds this activity as its view and hands it to the layout. The view
 * model's continue click calls onComplete, which posts a HomeConstants event and opens
 * HomeActivity. onDestroy releases the view model.
 */
package com.pi.pilot.go.ui.addManually;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityQrCodeGenerationBinding;
import com.pi.pilot.go.ui.home.HomeActivity;
import com.pi.pilot.go.ui.home.HomeConstants;
import com.pi.pilot.go.utils.EventPoster;

import app.callback.CompleteListener;
import app.image.base.BaseActivity;
import app.ui.base.TitleBarHelper;

/**
 * Description: Page for QRCode
 */
public class QRCodeGenerationActivity extends BaseActivity implements CompleteListener {

    public QRCodeGenerationViewModel viewModel;

    public static Intent newIntent(Context context, String content) {
        Intent intent = new Intent(context, QRCodeGenerationActivity.class);
        intent.putExtra("TAG_CONTENT", content);
        return intent;
    }

    @Override
    public void onComplete() {
        // The event is posted before HomeActivity starts, and this activity is not finished.
        EventPoster.postIfNotNull(new HomeConstants());
        startActivity(new Intent(this, HomeActivity.class));
    }

    /**
     * Returns null when the intent has no such extra; the empty string comes back only when there
     * is no intent.
     */
    public final String getContentExtra() {
        Intent intent = getIntent();
        if (intent != null) {
            return intent.getStringExtra("TAG_CONTENT");
        }
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String content = getContentExtra();

        ActivityQrCodeGenerationBinding binding = ActivityQrCodeGenerationBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        TitleBarHelper titleBarHelper = new TitleBarHelper();
        titleBarHelper.initWithTitleRes(this, R.string.connect_insight_title);
        applyTopMargin(binding.viewDivider);
        viewModel = new QRCodeGenerationViewModel(content);
        // Sets the view that both click handlers call back. Without it, they find getView null and
        // do nothing.
        viewModel.bind(this);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where onCreate ended before the view model was created.
        if (viewModel != null) {
            viewModel.destroy();
        }
    }
}
