/*
 * Dialog-style screen for choosing the self-streaming protocol. createIntent packs a
 * PiLiveOptions.Option into the "protocol" extra. onCreate sets up the layout and title bar, reads
 * the option back from that extra and binds a SetProtocolViewModel built from it.
 */
package com.pi.pilot.go.ui.control.live.platform.self;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseDialogActivity;
import app.ui.base.TitleBarHelper;
import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivitySetProtocolBinding;
import com.pi.pilot.open.core.entity.PiLiveOptions;

public class SetProtocolActivity extends BaseDialogActivity {

    public static Intent createIntent(Context context, PiLiveOptions.Option option) {
        Intent intent = new Intent(context, SetProtocolActivity.class);
        // The option travels as a Serializable extra; onCreate reads it back with the same key and
        // casts it.
        intent.putExtra("protocol", option);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivitySetProtocolBinding binding = ActivitySetProtocolBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        applyTopMargin(findViewById(R.id.top_layout));
        new TitleBarHelper().initWithTitleRes(this, R.string.live_selfstream_protocol);

        // Without an intent, no view model is created or bound, so the screen shows only its title
        // bar.
        if (getIntent() == null) return;
        // If the extra is absent, the cast yields null, and the view model receives a null option.
        PiLiveOptions.Option option = (PiLiveOptions.Option) getIntent().getSerializableExtra("protocol");
        SetProtocolViewModel viewModel = new SetProtocolViewModel(this, option);

        viewModel.attachView(this);

        binding.setViewModel(viewModel);
    }
}
