/*
 * Login web page: a CommonWebActivity started with a title and page address, which goes back as
 * soon as a PitourTokenBean event is delivered to it.
 */
package com.pi.pilot.go.ui.setting.account;

import android.content.Context;
import android.content.Intent;

import com.pi.pilot.go.event.PitourTokenBean;
import com.pi.pilot.go.ui.CommonWebActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PiLoginWebActivity extends CommonWebActivity {

    /**
     * Puts the title and address under TAG_TITLE and TAG_URL.
     */
    public static Intent newIntent(Context packageContext, String title, String url) {
        Intent intent = new Intent(packageContext, PiLoginWebActivity.class);
        intent.putExtra("TAG_TITLE", title);
        intent.putExtra("TAG_URL", url);
        return intent;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPitourToken(PitourTokenBean token) {
        // The token content is ignored here; on the main thread the page just goes back.
        onBackPressed();
    }
}
