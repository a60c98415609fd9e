/*
 * Shows the slow-motion countdown picker, built once in onStart from SlowMotionDataModel's current
 * option and placed under layout_first. A pick saves the delay time together with an enable flag
 * derived from it, so choosing zero also turns the delay off.
 */
package com.pi.pilot.go.ui.control2.camera.videos.slowmotion;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.go.ui.control2.camera.photos.photo.KeyedIntAdapter;
import com.pi.pilot.osc2.options.PiSlowMotionOption;

import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;

import com.pi.pilot.core.media.util.LogHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlowMotionDelayFragment extends TripleFragment {
    public static final String TAG = SlowMotionDelayFragment.class.getSimpleName();
    /**
     * Stays null until onStart; the change handler returns early until then.
     */
    public SlowMotionDataModel optionStore;

    private BaseSelectAdapter createDelayTimeSelector(boolean enable, int select,
                                                      List<Integer> values) {
        // A disabled delay is shown as 0 rather than the stored time.
        int sel = !enable ? 0 : select;
        return new KeyedIntAdapter(getActivity(), values, sel, "_smv$delayTimeSupport");
    }

    private void onDelayTimeChanged(int position, Integer key) {
        if (optionStore == null || getActivity() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("_smv$delayTime", key);
        // Example: picking 0 saves delayTime 0 with delayAble false, while picking 3 saves 3 with
        // true.
        map.put("_smv$delayAble", key != 0);
        if (optionStore != null) {
            optionStore.saveOptions(getActivity(), map);
        }
    }

    public final void addDelayTimePart(List<Integer> values, int select, boolean enable) {
        // values must be non-null because its size is logged.
        LogHelper.debug(TAG, "addDelayTime select=" + select + " values=" + values.size());
        SelectableListFragment<Integer> optionFragment = new SelectableListFragment<>();
        optionFragment.setTitleAndProvider(getString(R.string.count_down),
                () -> createDelayTimeSelector(enable, select, values));
        optionFragment.setListener((position, key) -> onDelayTimeChanged(position, key));
        addChildFragment(R.id.layout_first, optionFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogHelper.debug(TAG, "onStart");
        optionStore = SlowMotionDataModel.Companion.getInstance();
        PiSlowMotionOption option = optionStore.getLiveData().getValue();
        // No value yet means no picker is added; later model updates are not observed.
        if (option != null) {
            addDelayTimePart(option._smv$delayTimeSupport, option._smv$delayTime, option._smv$delayAble);
        }
    }
}
