/*
 * Shows the street-video countdown picker. On start it reads the current option snapshot from the
 * shared StreetVideoDataModel and, if one is present, adds a single selectable list to the first
 * child slot. The list's adapter is built lazily through a provider. Each pick is written back
 * through the same model as a delay value plus an enabled flag.
 */
package com.pi.pilot.go.ui.control2.street.video;

import com.pi.pi8895.R;
import com.pi.pilot.osc2.options.PiStreetVideoOption;

import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;

import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.go.ui.control2.camera.photos.photo.KeyedIntAdapter;

import com.pi.pilot.core.media.util.LogHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DelayTimeFragment extends TripleFragment {
    public static final String TAG = DelayTimeFragment.class.getSimpleName();
    public StreetVideoDataModel store;

    @Override
    public void onStart() {
        super.onStart();
        LogHelper.debug(TAG, "onStart");
        store = StreetVideoDataModel.Companion.getInstance();
        PiStreetVideoOption option = store.getLiveData().getValue();
        if (option != null) {
            addDelayTime(option. _stv$delayTimeSupport,
                    option. _stv$delayTime, option. _stv$delayAble);
        }
    }

    public final void addDelayTime(List<Integer> typeList, int select, boolean enable) {
        LogHelper.debug(TAG, "addDelayTime select=" + select + " values=" + typeList.size());
        SelectableListFragment<Integer> selectableListFragment = new SelectableListFragment<>();
        selectableListFragment.setTitleAndProvider(getString(R.string.count_down), () -> createDelayControl(enable, select, typeList));
        selectableListFragment.setListener((pos, item) -> applyDelayTime(pos, item));
        addChildFragment(R.id.layout_first, selectableListFragment);
    }

    private BaseSelectAdapter createDelayControl(boolean enable, int select, List<Integer> typeList) {
        // A disabled countdown is shown as 0 whatever delay is stored, e.g. enable=false with
        // select=5 highlights 0.
        select = enable ? select : 0;
        return new KeyedIntAdapter(getActivity(), typeList, select,  "_stv$delayTimeSupport");
    }

    private void applyDelayTime(int pos, Integer item) {
        // store is assigned only in onStart, so a pick that arrives before then, or after the
        // fragment has lost its activity, is dropped.
        if (store == null || getActivity() == null) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put( "_stv$delayTime", item);
        // Zero doubles as "off": picking 0 saves delayAble=false, and any other value saves true
        // alongside the delay.
        data.put( "_stv$delayAble", item != 0);
        if (store != null) {
            store.saveOptions(getActivity(), data);
        }
    }
}
