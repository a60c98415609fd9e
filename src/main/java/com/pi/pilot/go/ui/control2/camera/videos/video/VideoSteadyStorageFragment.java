/*
 * Shows two video pickers, steady orientation in the first slot and storage splitting in the
 * second, filled once from the shared video model when the fragment starts. Orientation picks save
 * a single key. Splitting picks save a value and an enabled flag together in one saveOptions call.
 * The panel does not observe the model, so later changes appear only after the next start.
 */
package com.pi.pilot.go.ui.control2.camera.videos.video;

import android.text.TextUtils;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.osc2.options.PiVideoOption;

import app.camera.control.OptionDataModel;
import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;
import app.camera.options.ItemSelectListener;
import app.ui.select.SimpleDocSelectAdapter;
import app.ui.select.StorageDivideSelectAdapter;

import java.util.HashMap;
import java.util.List;

import com.pi.pilot.core.media.util.LogHelper;

public class VideoSteadyStorageFragment extends TripleFragment {
    public static final String TAG = VideoSteadyStorageFragment.class.getSimpleName();

    public VideoOptionModel controller;

    @Override
    public void onStart() {
        super.onStart();
        controller = VideoOptionModel.Companion.getInstance();
        PiVideoOption option = controller.getLiveData().getValue();
        // If the live data has no value yet, neither picker is added.
        if (option != null) {
            addSteadyOrientation(option._camera$video$steadyOrientationSupport, option._camera$video$steadyOrientation);
            addStoragePart(option._camera$video$storagePartValueSupport, option._camera$video$storagePartValue, option._camera$video$storagePart);
        }
    }

    private BaseSelectAdapter createSteadyOrientationPicker(List<String> values, String select) {
        return new SimpleDocSelectAdapter(getActivity(), values, select, null);
    }

    private void onSteadyOrientationSelected(int position, String last) {
        // The save is skipped when the fragment has no activity or when onStart has not yet set
        // controller.
        if (controller != null && getActivity() != null)
            controller.saveOption(getActivity(), "_camera$video$steadyOrientation", last);
    }

    private BaseSelectAdapter createStoragePartPicker(boolean valid, String select, List<String> values) {
        // Here the empty string marks no splitting, so with splitting disabled the picker selects
        // the empty entry. The listener below relies on the same convention.
        select = valid ? select : "";
        return new StorageDivideSelectAdapter(getActivity(), values, select, "video");
    }

    private void onStoragePartSelected(int position, String last) {
        HashMap<String, Object> map = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, and either means off: only storagePart=false
        // is saved and the old value stays. Any other pick saves that value together with
        // storagePart=true.
        if (!TextUtils.isEmpty(last))
            map.put("_camera$video$storagePartValue", last);

        map.put("_camera$video$storagePart", !TextUtils.isEmpty(last));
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
        fragment.setListener((ItemSelectListener<String>)(position, last) -> onSteadyOrientationSelected(position, last));
        addChildFragment(R.id.layout_first, fragment);
    }
}
