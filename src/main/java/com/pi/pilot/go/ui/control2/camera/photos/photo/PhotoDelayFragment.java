/*
 * Shows a single countdown selector for the photo options held in the shared PhotoOptionStore,
 * built in onStart from the store's current value. A 0 is added to the front of the list of
 * choices when it is missing, and 0 stands for delay off. Picking 0 saves the enabled flag as
 * false. Any other choice saves the time and true together through saveOptions.
 */
package com.pi.pilot.go.ui.control2.camera.photos.photo;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.osc2.options.PiPhotoOption;

import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;

import java.util.HashMap;
import java.util.List;

import com.pi.pilot.core.media.util.LogHelper;

public class PhotoDelayFragment extends TripleFragment {
    public static final  String        TAG     = PhotoDelayFragment.class.getSimpleName();
    public               PhotoOptionStore presenter;

    @Override
    public void onStart() {
        super.onStart();
        LogHelper.log(TAG, "onStart");
        presenter = PhotoOptionStore.Companion.getInstance();
        PiPhotoOption option = presenter.getLiveData().getValue();
        // No row is added when the store has no value yet.
        if (option == null) {
            return;
        }


        // vals is the option's own list, not a copy, so inserting 0 at index 0 also changes the
        // stored option.
        List<Integer> vals = option._np$delayTimeSupport;
        if (!vals.contains(0)) {
            vals.add(0, 0);
        }
        // With _np$delayAble false and _np$delayTime 5, value is 0, so the 0 entry is shown as
        // selected.
        int value = option._np$delayAble ? option._np$delayTime : 0;
        addDelayTimeRow(vals, value);
    }

    private BaseSelectAdapter createDelayTimeItem(List<Integer> values, int select) {
        return new KeyedIntAdapter(getActivity(), values, select, "_np$delayTimeSupport");
    }

    private void saveDelayTime(int position, Integer item) {
        if (presenter == null || getActivity() == null) return;
        final HashMap<String, Object> hash = new HashMap<>();
        hash.put("_np$delayTime", item);
        hash.put("_np$delayAble", item != 0);
        if (presenter != null) {
            presenter.saveOptions(getActivity(), hash);
        }
    }

    public final void addDelayTimeRow(List<Integer> values, int select) {
        LogHelper.log(TAG, "addDelayTime select=" + select + " values=" + values.size());
        SelectableListFragment<Integer> fragment = new SelectableListFragment<>();
        fragment.setTitleAndProvider(getString(R.string.count_down), () -> createDelayTimeItem(values, select));
        fragment.setListener(this::saveDelayTime);
        addChildFragment(R.id.layout_first, fragment);
    }
}
