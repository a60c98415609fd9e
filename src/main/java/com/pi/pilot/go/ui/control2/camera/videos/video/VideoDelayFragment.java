/*
 * Video version of the countdown panel. It reads the shared video model once at start, shows one
 * countdown picker in the first slot, and saves a pick as a delay value plus an enabled flag. It
 * does not observe the model, so it shows the snapshot taken when the fragment started.
 */
package com.pi.pilot.go.ui.control2.camera.videos.video;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.go.ui.control2.camera.photos.photo.KeyedIntAdapter;
import com.pi.pilot.osc2.options.PiVideoOption;

import app.camera.control.OptionDataModel;
import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;
import app.camera.options.ItemSelectListener;

import java.util.HashMap;
import java.util.List;

import com.pi.pilot.core.media.util.LogHelper;

public class VideoDelayFragment extends TripleFragment {
    public static final String TAG = VideoDelayFragment.class.getSimpleName();
    public VideoOptionModel controller;

    @Override
    public void onStart() {
        super.onStart();
        LogHelper.d(TAG, "onStart");
        controller = VideoOptionModel.Companion.getInstance();
        PiVideoOption option = controller.getLiveData().getValue();

        if (option != null) {
            // If the live data has no value yet, no picker is added.
            addDelayTime(option._camera$video$delayTimeSupport, option._camera$video$delayTime, option._camera$video$delayTimeAble);
        }
    }


    private BaseSelectAdapter createDelayTimePicker(boolean valid, int select, List<Integer> values){
        // A disabled delay selects entry 0, so the picker shows off instead of the stored delay.
        int sel = valid? select : 0;
        return new KeyedIntAdapter(getActivity(), values, sel, "_camera$video$delayTimeSupport");
    }

    private void onDelayTimeSelected(int position, Integer last) {
        if(controller != null && getActivity() != null){
            HashMap<String, Object> map = new HashMap<>();
            // 0 means off: picking 0 saves only delayTimeAble=false and leaves the stored delay
            // untouched, while picking 3 saves delayTime=3 and delayTimeAble=true together.
            // Comparing last with 0 unboxes it, so a null pick would throw.
            if (last != 0)
                map.put("_camera$video$delayTime", last);

            map.put("_camera$video$delayTimeAble", last != 0);
            OptionDataModel dataModel = controller;
            if (dataModel != null) {
                dataModel.saveOptions(getActivity(), map);
            }
        }
    }


    public final void addDelayTime(List<Integer> values, int select, boolean valid){
        LogHelper.d(TAG, "addDelayTime select=" + select + " values=" + values.size());
        SelectableListFragment<Integer> fragment = new SelectableListFragment<>();
        // The provider lambda captures this snapshot of the arguments, so each adapter reflects
        // the option read in onStart.
        fragment.setTitleAndProvider(getString(R.string.count_down), () -> createDelayTimePicker(valid, select, values));
        fragment.setListener((ItemSelectListener<Integer>)(position, last) -> onDelayTimeSelected(position, last));
        addChildFragment(R.id.layout_first, fragment);
    }
}
