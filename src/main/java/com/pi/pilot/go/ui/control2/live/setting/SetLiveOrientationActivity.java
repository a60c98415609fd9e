/*
 * Lets the user choose the steady orientation of the current live mode from a list. The mode is
 * read once in onCreate, and the list starts empty. It is filled each time the mode's supported
 * orientations are reported. A tapped entry is written straight back through PanoramaOptionHelper
 * for that same mode. A SetLiveOrientationViewModel is bound to the layout and released in
 * onDestroy.
 */
package com.pi.pilot.go.ui.control2.live.setting;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivitySetLiveOrientation2Binding;
import com.pi.pilot.go.ui.control2.BaseLoadingActivity;
import com.pi.pilot.go.ui.control2.camera.capture.CaptureDataModel;

import app.live.panorama.PanoramaOptionHelper;
import app.ui.select.SelectAdapter;
import app.ui.base.DividerItemDecoration;
import app.ui.base.TitleBarHelper;

import java.util.List;

import kotlin.Unit;

public class SetLiveOrientationActivity extends BaseLoadingActivity {
    public SetLiveOrientationViewModel viewModel;

    /**
     * Replaces the adapter's entries with the reported values, together with the key that was
     * reported with them.
     */
    public static Unit refreshOrientationList(SelectAdapter selectAdapter, List values, String optionKey) {
        selectAdapter.setOptions(values, optionKey);
        return null;
    }

    /**
     * Only the tapped value is stored for the mode; the index is not needed.
     */
    private void saveOrientation(String mode, int index, String value) {
        PanoramaOptionHelper.setSteadyOrientation(this, mode, value);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        com.pi.pilot.go.databinding.ActivitySetLiveOrientation2Binding binding =
                DataBindingUtil.setContentView(this,
                        R.layout.activity_set_live_orientation2);

        final View titleLay = binding.placeholderView;
        applyTopMargin(titleLay);
        TitleBarHelper titleHelper = new TitleBarHelper();
        titleHelper.initWithTitleRes(this, R.string.camera_title_video_orientation_title);
        viewModel = new SetLiveOrientationViewModel(this);
        viewModel.attachView(this);
        binding.setViewModel(viewModel);

        // The mode is captured once, so a mode change while this screen is open does not retarget
        // the list or the saves, which keep using this value.
        String mode = CaptureDataModel.getInstance().getCaptureModeLiveData().getValue();

        // The adapter starts with no options and an empty selected value; the mode's orientation
        // support key is passed in as its key.
        SelectAdapter adapter = new SelectAdapter(this, null, "", PanoramaOptionHelper.getSteadyOrientationSupportKey(mode));
        adapter.setOnItemClickListener((index, value) -> saveOrientation(mode, index, value));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this));
        binding.recyclerView.setAdapter(adapter);

        PanoramaOptionHelper.observeSteadyOrientationSupport(this, mode, (options, key) -> refreshOrientationList(adapter, options, key));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.release();
        }
    }
}
