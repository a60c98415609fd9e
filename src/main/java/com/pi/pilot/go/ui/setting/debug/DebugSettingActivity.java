/*
 * Debug screen with two image switches, each backed by a FeatureSwitch boolean key. onCreate shows
 * each switch in its stored state. A click flips the stored value and the view's selected state
 * together, and the audio switch is hidden but still initialised and wired.
 */
package com.pi.pilot.go.ui.setting.debug;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.image.base.BaseActivity;
import app.ui.base.TitleBarHelper;

import com.pi.pi8895.R;

import prefs.FeatureSwitch;

public class DebugSettingActivity extends BaseActivity {

    /**
     * Reads the stored flag, then writes its negation to both the view and storage; the clicked
     * view argument is not used. For example, a stored false makes the view selected and stores
     * true.
     */
    public static void toggleAiTrack(ImageView switchView, View clicked) {
        boolean enabled = FeatureSwitch.getBoolean("AI_TRACK_KEY");
        switchView.setSelected(!enabled);
        FeatureSwitch.putBoolean("AI_TRACK_KEY", !enabled);
    }

    public static void toggleAudio(ImageView switchView, View clicked) {
        boolean enabled = FeatureSwitch.getBoolean("AUDIO_KEY");
        switchView.setSelected(!enabled);
        FeatureSwitch.putBoolean("AUDIO_KEY", !enabled);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_debug);
        new TitleBarHelper().initWithTitleText(this, "测试-Debug设置");

        applyTopMargin(findViewById(R.id.top_layout));

        ImageView ivSwitch = findViewById(R.id.iv_switch_ai);
        // The initial selected state mirrors storage, so the first click toggles away from the
        // value the user sees.
        ivSwitch.setSelected(FeatureSwitch.getBoolean("AI_TRACK_KEY"));
        ivSwitch.setOnClickListener(view -> toggleAiTrack(ivSwitch, view));

        ImageView ivSwitchAudio = findViewById(R.id.iv_switch_audio);
        // The switch is hidden, yet it still gets its stored state and a listener.
        ivSwitchAudio.setVisibility(View.GONE);
        ivSwitchAudio.setSelected(FeatureSwitch.getBoolean("AUDIO_KEY"));
        ivSwitchAudio.setOnClickListener(view -> toggleAudio(ivSwitchAudio, view));

    }

}
