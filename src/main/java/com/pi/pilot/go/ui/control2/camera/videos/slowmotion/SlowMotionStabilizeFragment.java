/*
 * Builds the steady-orientation and storage-split pickers for slow-motion video from one snapshot
 * of SlowMotionDataModel's option, taken in onStart, without observing later changes. Steady
 * orientation goes under layout_first and storage under layout_second. Each listener saves through
 * optionStore, which is null until onStart sets it. The storage picker reads and writes the same
 * _smv$storageDivideValue and _smv$storageDivideAble fields.
 */
package com.pi.pilot.go.ui.control2.camera.videos.slowmotion;

import android.text.TextUtils;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.osc2.options.PiSlowMotionOption;

import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;
import app.ui.select.SimpleDocSelectAdapter;
import app.ui.select.StorageDivideSelectAdapter;

import com.pi.pilot.core.media.util.LogHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlowMotionStabilizeFragment extends TripleFragment {
    public static final String TAG = SlowMotionStabilizeFragment.class.getSimpleName();
    public SlowMotionDataModel optionStore;

    private BaseSelectAdapter createSteadyOrientationSelector(List<String> values, String select) {
        return new SimpleDocSelectAdapter(requireActivity(), values, select, "_smv$steadyOrientationSupport");
    }

    private void onSteadyOrientationChanged(int position, String key) {
        // Skips the save before onStart has set the store or once the fragment is detached.
        if (optionStore == null || getActivity() == null) {
            return;
        }
        optionStore.saveOption(getActivity(), "_smv$steadyOrientation", key);
    }

    private BaseSelectAdapter createStorageSelector(boolean enable, String select, List<String> values) {
        // A disabled split always shows as "off", whatever value is stored.
        String sel = !enable ? "off" : select;
        return new StorageDivideSelectAdapter(requireActivity(), values, sel, "_smv");
    }

    private void onStorageDivideChanged(int position, String key) {
        Map<String, Object> map = new HashMap<>();
        // A null key is not equal to "off" under TextUtils.equals, so it would count as enabling
        // the split.
        boolean canDivide = !TextUtils.equals(key, "off");
        if (canDivide) {
            map.put("_smv$storageDivideValue", key);
        }
        // Picking "off" saves only this false flag, keeping the last stored split value untouched.
        map.put("_smv$storageDivideAble", canDivide);
        // Unlike the orientation handler, a detached fragment is not checked here; requireActivity
        // throws in that case.
        if (optionStore != null) {
            optionStore.saveOptions(requireActivity(), map);
        }
    }

    public void addStoragePart(List<String> values, String select, boolean enable) {
        // values must be non-null since its size is logged.
        LogHelper.debug(TAG, "addStoragePart select=" + select + " values=" + values.size());
        SelectableListFragment<String> optionFragment = new SelectableListFragment<>();
        optionFragment.setTitleAndProvider(getString(R.string.capture_functions_video_fragment),
                () -> createStorageSelector(enable, select, values));
        optionFragment.setListener((position, key) -> onStorageDivideChanged(position, key));
        optionFragment.setTitleVisible(true);
        addChildFragment(R.id.layout_second, optionFragment);
    }

    public void addSteadyOrientationPart(List<String> values, String select) {
        SelectableListFragment<String> optionFragment = new SelectableListFragment<>();
        optionFragment.setTitleAndProvider(getString(R.string.video_pilot_steady),
                () -> createSteadyOrientationSelector(values, select));
        optionFragment.setListener((position, key) -> onSteadyOrientationChanged(position, key));
        addChildFragment(R.id.layout_first, optionFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        optionStore = SlowMotionDataModel.Companion.getInstance();
        // Without a value, nothing is added.
        PiSlowMotionOption option = optionStore.getLiveData().getValue();
        if (option != null) {
            addSteadyOrientationPart(option._smv$steadyOrientationSupport, option._smv$steadyOrientation);
            addStoragePart(option._smv$storageDivideValueSupport, option._smv$storageDivideValue, option._smv$storageDivideAble);
        }

    }
}
