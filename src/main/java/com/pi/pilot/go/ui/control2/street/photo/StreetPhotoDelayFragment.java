/*
 * Shows one countdown picker for street photo capture and writes the chosen delay back to the
 * shared street photo option store. On start it reads the current options, makes sure 0 is offered
 * as the first choice, and preselects the stored delay only when delay is enabled, otherwise 0.
 * Picking a value saves the delay and derives the enabled flag from it.
 */
package com.pi.pilot.go.ui.control2.street.photo;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.go.ui.control2.camera.photos.photo.KeyedIntAdapter;
import com.pi.pilot.osc2.options.PiStreetPhotoOption;

import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;

import com.pi.pilot.core.media.util.LogHelper;

import java.util.HashMap;
import java.util.List;

public class StreetPhotoDelayFragment extends TripleFragment {

    public static final String TAG                  = StreetPhotoDelayFragment.class.getSimpleName();
    public              StreetPhotoOptionStore optionManager;

    private BaseSelectAdapter createDelayPicker(List<Integer> values, int select) {
        return new KeyedIntAdapter(getActivity(), values, select, "_stp$delayTimeSupport");
    }

    /**
     * Saves both keys together, so 0 acts as off: delay 3 gives delayAble true, delay 0 gives
     * delayAble false. Does nothing before onStart has set the store or once the fragment has no
     * activity.
     */
    private void applyDelayTime(int position, Integer item) {
        if (optionManager == null || getActivity() == null) return;
        HashMap<String, Object> options = new HashMap<>();
        options.put("_stp$delayTime", item);
        options.put("_stp$delayAble", item != 0);
        if (optionManager != null) {
            optionManager.saveOptions(getActivity(), options);
        }
    }

    public final void showDelayTimePicker(List<Integer> values, int select) {
        LogHelper.log(TAG, "addDelayTime select=" + select + " values=" + values.size());
        SelectableListFragment<Integer> delayTimePicker = new SelectableListFragment<>();
        delayTimePicker.setTitleAndProvider(
                getString(R.string.count_down),
                () -> createDelayPicker(values, select));
        delayTimePicker.setListener(this::applyDelayTime);
        addChildFragment(R.id.layout_first, delayTimePicker);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogHelper.log(TAG, "onStart");
        optionManager = StreetPhotoOptionStore.Companion.getInstance();
        PiStreetPhotoOption option = optionManager.getLiveData().getValue();
        if (option != null) {
            List<Integer> delayList = option._stp$delayTimeSupport;
            // Inserts 0 at index 0 of the supported list held in the option object itself, e.g.
            // [3, 5, 10] becomes [0, 3, 5, 10].
            if (!delayList.contains(0)) {
                delayList.add(0, 0);
            }
            showDelayTimePicker(delayList, option._stp$delayAble ? option._stp$delayTime : 0);
        }
    }
}
