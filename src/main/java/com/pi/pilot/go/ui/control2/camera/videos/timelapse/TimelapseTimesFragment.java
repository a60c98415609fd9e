/*
 * Shows one picker for the timelapse time scale, fills it from the shared timelapse model's value
 * at start, and saves a pick back under the time-scale key. The list does not observe the model,
 * so changes made elsewhere appear only after the next start.
 */
package com.pi.pilot.go.ui.control2.camera.videos.timelapse;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.osc2.options.PiTimelapseOption;

import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;
import app.camera.options.ItemSelectListener;

import java.util.List;

/**
 * 延时摄影 时间设定
 */
public class TimelapseTimesFragment extends TripleFragment {
    public static final String TAG = TimelapseTimesFragment.class.getSimpleName();
    public TimelapseOptionModel controller;

    @Override
    public void onStart() {
        super.onStart();
        controller = TimelapseOptionModel.Companion.getInstance();
        PiTimelapseOption option = controller.getLiveData().getValue();
        if (option != null) {
            // If the model holds no value yet, no picker is added.
            addTimes(option._tlv$timeLapseTimesSupport, option._tlv$timeLapseTimes);
        }
    }

    private BaseSelectAdapter createTimesPicker(List<String> values, String select) {
        return new DocKeyAdapter(getActivity(), values, select, "_tlv$timeLapseTimesSupport");
    }

    private void onTimesSelected(int position, String last) {
        // The save is skipped when the fragment has no activity or when onStart has not yet set
        // controller.
        if (controller != null && getActivity() != null)
            controller.saveOption(getActivity(), "_tlv$timeLapseTimes", last);
    }


    public void addTimes(List<String> values, String select) {
        SelectableListFragment<String> fragment = new SelectableListFragment<>();
        fragment.setTitleAndProvider(getString(R.string.capture_time_lapse_scale), () ->
                createTimesPicker(values, select));
        fragment.setListener((ItemSelectListener<String>) (position, last) -> onTimesSelected(position, last));
        addChildFragment(R.id.layout_first, fragment);
    }

}
