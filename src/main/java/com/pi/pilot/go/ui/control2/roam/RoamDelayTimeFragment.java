/*
 * Builds the roam count-down picker from the RoamTourOption singleton's current value and saves
 * the user's pick back. onStart reads the live data's value once, without observing it, and makes
 * sure 0 is a choice. It then adds a SelectableListFragment into layout_first. A pick in
 * onDelayTimeChanged writes the delay time and its enabled flag together in one batch.
 */
package com.pi.pilot.go.ui.control2.roam;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.go.ui.control2.camera.photos.photo.KeyedIntAdapter;
import com.pi.pilot.osc2.options.PiRoamOption;

import app.camera.control.OptionDataModel;
import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;
import com.pi.pilot.core.media.util.LogHelper;

import java.util.HashMap;
import java.util.List;

/**
 * Count-down setting of the roam mode.
 */
public class RoamDelayTimeFragment extends TripleFragment {
    public static final String TAG = RoamDelayTimeFragment.class.getSimpleName();
    /**
     * Assigned in onStart; until then onDelayTimeChanged saves nothing.
     */
    public RoamTourOption repository;

    private BaseSelectAdapter createDelayPicker(List<Integer> values, int selected) {
        return new KeyedIntAdapter(getActivity(), values, selected, "_tour$delayTimeSupport");
    }

    public final void addDelayTimeItem(List<Integer> values, int selected) {
        LogHelper.log(TAG, "addDelayTime select=" + selected + " values=" + values.size());
        SelectableListFragment<Integer> fragment = new SelectableListFragment<>();
        // The adapter is created through the provider on demand, using the values and selection
        // captured here.
        fragment.setTitleAndProvider(getString(R.string.count_down), () -> createDelayPicker(values, selected));
        fragment.setListener(this::onDelayTimeChanged);
        addChildFragment(R.id.layout_first, fragment);
    }

    private void onDelayTimeChanged(int position, Integer key) {
        if (repository != null && getActivity() != null) {
            HashMap<String, Object> options = new HashMap<>();
            options.put("_tour$delayTime", key);
            // The enabled flag is derived from the key. For example, a pick of 3 saves delayTime 3
            // with delayAble true, while a pick of 0 saves delayTime 0 with delayAble false.
            options.put("_tour$delayAble", key != 0);
            OptionDataModel model = repository;
            if (model != null) {
                model.saveOptions(getActivity(), options);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogHelper.log(TAG, "onStart");
        repository = RoamTourOption.Companion.getInstance();
        PiRoamOption option = repository.getLiveData().getValue();
        if (option != null) {
            List<Integer> values = option._tour$delayTimeSupport;
            // 0 stands for no count-down, so it must always be selectable
            if (!values.contains(0)) {
                // Inserting at index 0 puts the no-count-down entry at the top of the list.
                values.add(0, 0);
            }
            // A disabled count-down shows 0 whatever delay is stored; for example, delayAble false
            // with delayTime 5 selects 0. This mirrors how onDelayTimeChanged writes the pair.
            int select = option._tour$delayAble ? option._tour$delayTime : 0;
            addDelayTimeItem(values, select);
        }
    }
}
