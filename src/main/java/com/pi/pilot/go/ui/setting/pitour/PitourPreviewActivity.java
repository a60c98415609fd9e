/*
 * Displays a finished tour's page full-screen in a WebView and closes again on back or when a
 * PitourTokenBean event arrives. Callers build the launch intent with createIntent, and onCreate
 * reads the URL back from the same extra and loads it. The activity stays registered on the event
 * bus only between onCreate and onDestroy.
 */
package com.pi.pilot.go.ui.setting.pitour;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import app.image.base.BaseActivity;
import common.WebJsInterface;

import com.pi.pi8895.R;
import com.pi.pilot.go.event.PitourTokenBean;
import com.pi.pilot.go.utils.EventPoster;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class PitourPreviewActivity extends BaseActivity {

    public String previewUrl = "";

    private void onBackClick(final View v) {
        onBackPressed();
    }

    /**
     * The extra key must match the one read in onCreate.
     */
    public static Intent createIntent(final Context context, final String previewUrl) {
        final Intent intent = new Intent(context, PitourPreviewActivity.class);
        intent.putExtra("PREVIEW_URL", previewUrl);
        return intent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void configureWebView(final WebView webView) {
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        // Wide viewport together with overview mode fits the page to the screen width on first
        // load.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    public final void loadWebPage() {
        final WebView webView = findViewById(R.id.web);
        configureWebView(webView);

        // 加载指定的网页或本地资源
        webView.loadUrl(previewUrl);
        // Exposes a WebJsInterface to page scripts under the name Android.
        webView.addJavascriptInterface(new WebJsInterface(), "Android");

        // 设置WebViewClient以便处理页面加载和其他事件
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pitour_preview);
        applyTopMargin(findViewById(R.id.top_layout));
        setStatusBarLightMode(false);
        if (getIntent() != null) {
            previewUrl = getIntent().getStringExtra("PREVIEW_URL");
        }
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this::onBackClick);

        loadWebPage();
        EventPoster.registerIfNotRegistered(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventPoster.unregisterIfRegistered(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPitourToken(final PitourTokenBean tourTokenBean) {
        onBackPressed();
    }
}
