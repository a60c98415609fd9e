/*
 * Shows two timelapse pickers, steady orientation in the first slot and storage splitting in the
 * second, both filled from the shared model's value when the fragment starts. A pick is saved back
 * through the model. Orientation is saved as a single key, and splitting as a value plus an
 * enabled flag written together. The panel does not observe the model, so it shows the option held
 * at start.
 */
package com.pi.pilot.go.ui.control2.camera.videos.timelapse;

import android.text.TextUtils;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.osc2.options.PiTimelapseOption;

import app.camera.control.OptionDataModel;
import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;
import app.camera.options.ItemSelectListener;
import app.ui.select.SimpleDocSelectAdapter;
import app.ui.select.StorageDivideSelectAdapter;

import java.util.HashMap;
import java.util.List;

import com.pi.pilot.core.media.util.LogHelper;

public class TimelapseSteadyStorageFragment extends TripleFragment {
    public static final String TAG = TimelapseSteadyStorageFragment.class.getSimpleName();
    public TimelapseOptionModel controller;

    @Override
    public void onStart() {
        super.onStart();
        controller = TimelapseOptionModel.Companion.getInstance();
        PiTimelapseOption option = controller.getLiveData().getValue();
        // If the live data has no value yet, neither picker is added and both slots stay empty.
        if (option != null) {
            addSteadyOrientation(option._tlv$steadyOrientationSupport, option._tlv$steadyOrientation);
            addStoragePart(option._tlv$storageDivideValueSupport, option._tlv$storageDivideValue, option._tlv$storageDivideAble);
        }
    }

    private BaseSelectAdapter createSteadyOrientationPicker(List<String> values, String select) {
        return new SimpleDocSelectAdapter(requireActivity(), values, select, "_tlv$steadyOrientationSupport");
    }

    private void onSteadyOrientationSelected(int position, String last) {
        // The save is skipped when the fragment has no activity or when onStart has not yet set
        // controller.
        if (controller != null && getActivity() != null) {
            controller.saveOption(getActivity(), "_tlv$steadyOrientation", last);
        }
    }

    private BaseSelectAdapter createStoragePartPicker(boolean valid, String select, List<String> values) {
        // When splitting is disabled, the picker is pointed at the "off" entry whatever the stored
        // value is. That literal must match the one onStoragePartSelected treats as off.
        select = valid ? select : "off";
        return new StorageDivideSelectAdapter(requireActivity(), values, select, "_tlv");
    }

    private void onStoragePartSelected(int position, String last) {
        HashMap<String, Object> map = new HashMap<>();
        // "off" stands for disabled. Picking "off" saves only storageDivideAble=false and keeps
        // the previous split value. Picking any other entry saves that entry together with
        // able=true in one saveOptions call.
        boolean able = !TextUtils.equals(last, "off");
        if (able)
            map.put("_tlv$storageDivideValue", last);
        map.put("_tlv$storageDivideAble", able);
        OptionDataModel dataModel = controller;
        if (dataModel != null) {
            dataModel.saveOptions(getActivity(), map);
        }
    }

    public void addStoragePart(List<String> values, String select, boolean valid) {
        // The log line calls values.size(), so values must not be null.
        LogHelper.d(TAG, "addStoragePart select=" + select + " values=" + values.size());
        SelectableListFragment<String> fragment = new SelectableListFragment<>();
        fragment.setTitleAndProvider(getString(R.string.capture_functions_video_fragment),
                () -> createStoragePartPicker(valid, select, values));
        fragment.setListener((ItemSelectListener<String>) (position, last) -> onStoragePartSelected(position, last));
        fragment.setTitleVisible(true);
        addChildFragment(R.id.layout_second, fragment);
    }

    public void addSteadyOrientation(List<String> values, String select) {
        SelectableListFragment<String> fragment = new SelectableListFragment<>();
        fragment.setTitleAndProvider(getString(R.string.video_pilot_steady), () -> createSteadyOrientationPicker(values, select));
        fragment.setListener((ItemSelectListener<String>) (position, last) -> onSteadyOrientationSelected(position, last));
        addChildFragment(R.id.layout_first, fragment);
    }
}
