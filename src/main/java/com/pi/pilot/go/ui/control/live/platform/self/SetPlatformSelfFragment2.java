/*
 * Hosts the self-streaming settings screen. It inflates its layout, creates a
 * SetPlatformSelfViewModel from the base fragment's context and type, attaches itself as that view
 * model's view and binds it to the layout.
 */
package com.pi.pilot.go.ui.control.live.platform.self;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.events.BaseFragment;
import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.FragmentLiveSetPlatformSelfBinding;

public class SetPlatformSelfFragment2 extends BaseFragment<SetPlatformSelfViewModel> {

    public SetPlatformSelfFragment2() {
        super(4);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        FragmentLiveSetPlatformSelfBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_set_platform_self, container, false);

        viewModel = new SetPlatformSelfViewModel(context, type);
        viewModel.attachView(this);

        binding.setViewModel(viewModel);

        return binding.getRoot();
    }
}
