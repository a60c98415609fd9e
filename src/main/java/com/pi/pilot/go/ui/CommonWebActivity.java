/*
 * Shows a web page with a title bar, both taken from the intent extras that newIntent writes.
 * onCreate reads the extras before it builds the title bar and the WebView, which both need title
 * and url. The activity subscribes to EventPoster from onCreate until onDestroy. While subscribed,
 * a connection event of type 5 that carries a device opens a dialog whose neutral button leads to
 * HomeActivity. DialogHelper is attached again in each onResume.
 */
package com.pi.pilot.go.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.pi.pi8895.R;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.dialog.DialogModel;
import com.pi.pilot.go.dialog.TagDialogListener;
import com.pi.pilot.go.ui.home.HomeActivity;
import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.open.client.event.PiConnEvent;

import app.image.base.BaseActivity;
import dialogs.DialogHelper;
import com.pi.pilot.core.media.util.LogHelper;
import app.ui.base.TitleBarHelper;
import common.WebJsInterface;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonWebActivity extends BaseActivity {
    public static final String TAG = CommonWebActivity.class.getSimpleName();

    public String title = "";
    public String url = "";

    /**
     * The extra keys must match the ones readIntentExtras reads back.
     */
    public static Intent newIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("TAG_TITLE", title);
        intent.putExtra("TAG_URL", url);
        return intent;
    }

    /**
     * If an extra is absent, getStringExtra returns null and replaces the empty-string default, so
     * title or url can end up null.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("TAG_TITLE");
            url = intent.getStringExtra("TAG_URL");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        // Scripts have to run for the "Android" object that initWebView adds to be callable from
        // the page.
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        // Together with overview mode, the page is laid out at its viewport width and then zoomed
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    public final void initWebView() {
        WebView webView = findViewById(R.id.web);
        configureWebView(webView);
        // Page scripts reach the WebJsInterface instance through the global name "Android".
        webView.addJavascriptInterface(new WebJsInterface(), "Android");
        webView.loadUrl(this.url);
        // A plain WebViewClient makes links the page follows load inside this WebView rather than
        // leave the app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web);
        // Must come before the title bar and initWebView, because both read the fields it fills.
        readIntentExtras();
        TitleBarHelper titleBarHelper = new TitleBarHelper();
        titleBarHelper.initWithTitleText(CommonWebActivity.this, title);
        applyTopMargin(findViewById(R.id.top_layout));

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(view -> {
            CommonWebActivity.this.onBackClicked(view);
        });

        initWebView();

        EventPoster.registerIfNotRegistered(this);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        DialogHelper.attach(this);
    }

    public void showConnectionLostDialog() {
        // Returns while any dialog is showing, so repeated connection events do not stack dialogs.
        if (DialogHelper.isShowing()) return;

        DialogHelper.show(this,
                new CommonDialogFragment.CommonDialogBuilder(47)
                        .confirmText(getString(R.string.file_tip_title))
                        .cancelText(getString(R.string.connect_warning_connection_lost))
                        .title(getString(R.string.file_ok))
                        .listener(new TagDialogListener() {
                            @Override
                            public void onNeutral(DialogModel param) {
                                super.onNeutral(param);
                                // Starts HomeActivity but leaves this activity on the back stack.
                                startActivity(new Intent(CommonWebActivity.this, HomeActivity.class));
                            }
                        }).build());
    }

    /**
     * MAIN delivery puts the handler on the UI thread, where the dialog can be shown directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnEvent(PiConnEvent event) {
        LogHelper.debug(TAG, "onConnEvent,event:" + event);
        switch (event.type) {
            // connection to a known device was lost
            case 5:
                // An event of this type with no device is ignored, and so is any other event type.
                if (event.device != null) {
                    showConnectionLostDialog();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerIfNotRegistered in onCreate, so the finished activity stops getting
        // events.
        EventPoster.unregisterIfRegistered(this);
    }
}
