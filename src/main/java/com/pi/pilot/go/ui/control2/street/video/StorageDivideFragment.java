/*
 * Shows the street-video storage-division picker in the second child slot, fed from the
 * StreetVideoDataModel snapshot read in onStart. Values are strings, and the literal "off" stands
 * for the disabled state both when choosing the initial selection and when saving a pick. Saves go
 * through the same shared model.
 */
package com.pi.pilot.go.ui.control2.street.video;

import android.text.TextUtils;

import com.pi.pi8895.R;
import com.pi.pilot.osc2.options.PiStreetVideoOption;

import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;

import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import app.ui.select.StorageDivideSelectAdapter;

import com.pi.pilot.core.media.util.LogHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StorageDivideFragment extends TripleFragment {
    public static final String TAG = StorageDivideFragment.class.getSimpleName();
    public StreetVideoDataModel store;

    @Override
    public void onStart() {
        super.onStart();
        store = StreetVideoDataModel.Companion.getInstance();
        PiStreetVideoOption option = store.getLiveData().getValue();
        if (option != null) {
            addStoragePart(
                    option._stv$storageDivideValueSupport,
                    option._stv$storageDivideValue,
                    option._stv$storageDivideAble);
        }
    }

    public void addStoragePart(List<String> typeList, String select, boolean enable) {
        LogHelper.debug(TAG, "addStoragePart select=" + select + " values=" + typeList.size());
        SelectableListFragment<String> selectableListFragment = new SelectableListFragment<>();
        selectableListFragment.setTitleAndProvider(getString(R.string.capture_functions_video_fragment), () -> createStorageControl(enable, select, typeList));
        selectableListFragment.setListener((pos, string) -> applyStorageDivide(pos, string));
        // The title is hidden for this list, unlike the countdown list, which keeps its title.
        selectableListFragment.setTitleVisible(false);
        addChildFragment(R.id.layout_second, selectableListFragment);
    }

    private BaseSelectAdapter createStorageControl(boolean enable, String option, List<String> keyList) {
        // When division is disabled the adapter highlights "off" instead of the stored value, e.g.
        // enable=false with "X" stored selects "off".
        String select = enable ? option : "off";
        return new StorageDivideSelectAdapter(requireActivity(), keyList, select,  "_stv");
    }

    private void applyStorageDivide(int pos, String item) {
        Map<String, Object> data = new HashMap<>();
        // Any value other than "off" counts as enabling division. TextUtils.equals also treats a
        // null item as not "off".
        boolean enable = !TextUtils.equals(item, "off");
        // Picking "off" sends only the enabled flag as false and leaves the value key out of the
        // map.
        if (enable) {
            data.put( "_stv$storageDivideValue", item);
        }
        data.put( "_stv$storageDivideAble", enable);
        // store is set in onStart, so saving is skipped if a pick arrives before that.
        if (store != null) {
            store.saveOptions(requireActivity(), data);
        }
    }
}
