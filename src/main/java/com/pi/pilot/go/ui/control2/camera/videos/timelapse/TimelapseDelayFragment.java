/*
 * Shows one countdown picker for timelapse capture and fills it once from the shared timelapse
 * option model when the fragment starts. onStart reads that snapshot and addDelayTime puts a list
 * fragment in the first slot. createDelayTimePicker builds the list's adapter when it is needed,
 * and onDelayTimeSelected writes a pick back through the model as a delay value plus an on/off
 * flag. Nothing observes the model, so the panel shows the option held at start.
 */
package com.pi.pilot.go.ui.control2.camera.videos.timelapse;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.go.ui.control2.camera.photos.photo.KeyedIntAdapter;
import com.pi.pilot.osc2.options.PiTimelapseOption;

import app.camera.control.OptionDataModel;
import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;
import app.camera.options.ItemSelectListener;

import java.util.HashMap;
import java.util.List;

import com.pi.pilot.core.media.util.LogHelper;

public class TimelapseDelayFragment extends TripleFragment {
    public static final String TAG = TimelapseDelayFragment.class.getSimpleName();
    public TimelapseOptionModel controller;

    @Override
    public void onStart() {
        super.onStart();
        LogHelper.d(TAG, "onStart");
        // The model is kept in controller so the selection callback can save through it. If the
        // live data has no value yet, no picker is added.
        controller = TimelapseOptionModel.Companion.getInstance();
        PiTimelapseOption option = controller.getLiveData().getValue();
        if (option != null) {
            addDelayTime(option._tlv$delayTimeSupport, option._tlv$delayTime, option._tlv$delayAble);
        }
    }

    private BaseSelectAdapter createDelayTimePicker(boolean valid, int select, List<Integer> values){
        // When the delay is disabled the picker selects 0 instead of the stored delay, so an old
        // value is not shown as active.
        int sel = valid? select : 0;
        return new KeyedIntAdapter(getActivity(), values, sel, "_tlv$delayTimeSupport");
    }

    private void onDelayTimeSelected(int position, Integer last) {
        if(controller != null && getActivity() != null){
            HashMap<String, Object> map = new HashMap<>();
            map.put("_tlv$delayTime", last);
            // The delay is always written, and 0 also means off: picking 0 saves delayTime=0 and
            // delayAble=false, while picking 5 saves delayTime=5 and delayAble=true. Both keys go
            // in one saveOptions call.
            map.put("_tlv$delayAble", last != 0);
            OptionDataModel dataModel = controller;
            if (dataModel != null) {
                dataModel.saveOptions(getActivity(), map);
            }
        }
    }


    public final void addDelayTime(List<Integer> values, int select, boolean valid){
        LogHelper.d(TAG, "addDelayTime select=" + select + " values=" + values.size());
        SelectableListFragment<Integer> fragment = new SelectableListFragment<>();
        // The provider lambda captures this snapshot of the arguments, so each adapter it builds
        // reflects the option read in onStart.
        fragment.setTitleAndProvider(getString(R.string.count_down), () -> createDelayTimePicker(valid, select, values));
        fragment.setListener((ItemSelectListener<Integer>)(position, last) -> onDelayTimeSelected(position, last));
        addChildFragment(R.id.layout_first, fragment);
    }

}
