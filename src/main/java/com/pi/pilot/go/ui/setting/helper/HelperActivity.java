/*
 * Shows the product manual in a WebView. onCreate reads the device model from the launch Intent,
 * then loadManual configures the WebView and loads a documentation page. The page is chosen by
 * device family and app language. createIntent stores the model under the same extra key that
 * onCreate reads.
 */
package com.pi.pilot.go.ui.setting.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.image.base.BaseActivity;
import app.ui.base.TitleBarHelper;

import com.pi.pi8895.R;
import com.pi.pilot.go.utils.DeviceUtilsKt;
import com.pi.pilot.go.utils.LanguageUtils;
import com.pi.pilot.open.core.annotation.PiChannel;

public class HelperActivity extends BaseActivity {

    /**
     * This default applies until onCreate runs. An Intent without the extra yields null from
     * getStringExtra, and that null replaces the default.
     */
    public String model = "era";

    public static Intent createIntent(Context context, @PiChannel String model) {
        Intent intent = new Intent(context, HelperActivity.class);
        intent.putExtra("PI_MODEL", model);
        return intent;
    }

    /**
     * Picks one of four pages: the One family or every other model, each in English or Chinese.
     * For example, an English locale with a model that isOneDevice rejects loads the Era English
     * page.
     */
    public final String getDocUrl() {
        boolean en = LanguageUtils.isEnglish(this);
        if (DeviceUtilsKt.isOneDevice(model)) {
            return en ? "https://www.vendor.example/Documents/One/PilotOne_doc_en.html" : "https://www.vendor.example/Documents/One/PilotOne_doc_cn.html";
        } else {
            return en ? "https://www.vendor.example/Documents/Era/PilotEra_doc_en.html" : "https://www.vendor.example/Documents/Era/PilotEra_doc_cn.html";
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void configureWebView(WebView webView) {
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setAllowContentAccess(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    public final void loadManual() {
        WebView webView = findViewById(R.id.web);
        configureWebView(webView);
        String url = getDocUrl();
        webView.loadUrl(url);
        // A default WebViewClient keeps link navigation inside this WebView; it is set after
        // loadUrl has been called.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // The model must be read before loadManual, because getDocUrl depends on it.
        if (getIntent() != null) {
            model = getIntent().getStringExtra("PI_MODEL");
        }
        applyTopMargin(findViewById(R.id.top_layout));
        new TitleBarHelper().initWithTitleRes(this, R.string.setting_app_manual);
        loadManual();
    }
}
