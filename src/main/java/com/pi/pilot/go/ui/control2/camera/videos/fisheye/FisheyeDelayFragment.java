/*
 * Shows one countdown selector for the fisheye video options held by the shared FisheyeViewModel,
 * using the value present in onStart. When "_nv_u$delayAble" is false, the selector shows 0
 * whatever the stored time is. Picking 0 later saves the flag as false, and any other value saves
 * the time with true. Unlike the photo countdown, 0 is not added to the supported list here, so it
 * appears only if the list already has it.
 */
package com.pi.pilot.go.ui.control2.camera.videos.fisheye;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.go.ui.control2.camera.photos.photo.KeyedIntAdapter;
import com.pi.pilot.osc2.options.PiFisheyeOption;

import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;

import java.util.HashMap;
import java.util.List;

import com.pi.pilot.core.media.util.LogHelper;

public class FisheyeDelayFragment extends TripleFragment {
    public static final         String        TAG     = FisheyeDelayFragment.class.getSimpleName();

    public FisheyeViewModel presenter;

    @Override
    public void onStart() {
        super.onStart();
        LogHelper.log(TAG, "onStart");
        presenter = FisheyeViewModel.Companion.getInstance();
        PiFisheyeOption option = presenter.getLiveData().getValue();
        if (option == null) {
            return;
        }

        List<Integer> vals = option._nv_u$delayTimeSupport;
        int select = option._nv_u$delayTime;
        addDelayTimeRow(vals, select, option._nv_u$delayAble);
    }

    private BaseSelectAdapter createDelayTimeItem(boolean isAble, int select, List<Integer> values) {
        // For example, delayAble false with delayTime 10 gives select 0, while true keeps 10.
        if (!isAble) select = 0;
        return new KeyedIntAdapter(getActivity(), values, select, "_nv_u$delayTimeSupport");
    }

    private void saveDelayTime(int position, Integer item) {
        if (presenter == null || getActivity() == null) return;
        final HashMap<String, Object> hash = new HashMap<>();
        hash.put("_nv_u$delayTime", item);
        // Both keys go into one map, so the time and the flag are saved in a single saveOptions
        // call.
        hash.put("_nv_u$delayAble", item != 0);
        if (presenter != null) {
            presenter.saveOptions(getActivity(), hash);
        }
    }

    public final void addDelayTimeRow(List<Integer> values, int select, boolean isAble) {
        LogHelper.log(TAG, "addDelayTime select=" + select + " values=" + values.size());
        SelectableListFragment<Integer> fragment = new SelectableListFragment<>();
        fragment.setTitleAndProvider(getString(R.string.count_down), () -> createDelayTimeItem(isAble, select, values));
        fragment.setListener(this::saveDelayTime);
        addChildFragment(R.id.layout_first, fragment);
    }
}
