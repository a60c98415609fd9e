/*
 * Builds two selectors from the fisheye options in FisheyeViewModel at onStart: steady orientation
 * in layout_first and storage divide in layout_second. Orientation is saved as one option. The
 * storage row treats "off" as its disabled state and shows "off" whenever
 * "_nv_u$storageDivideAble" is false. Choosing "off" saves only the flag and leaves the stored
 * divide value unchanged. Any other choice saves the value and sets the flag to true.
 */
package com.pi.pilot.go.ui.control2.camera.videos.fisheye;

import android.text.TextUtils;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.osc2.options.PiFisheyeOption;

import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;

import app.ui.select.SimpleDocSelectAdapter;
import app.ui.select.StorageDivideSelectAdapter;

import java.util.HashMap;
import java.util.List;

import com.pi.pilot.core.media.util.LogHelper;

public class FisheyeSettingsFragment extends TripleFragment {
    public static final  String      TAG                 = FisheyeSettingsFragment.class.getSimpleName();
    public               FisheyeViewModel presenter;

    @Override
    public void onStart() {
        super.onStart();
        presenter = FisheyeViewModel.Companion.getInstance();
        PiFisheyeOption option = presenter.getLiveData().getValue();
        if (option == null) {
            return;
        }
        addSteadyOrientationRow(option._nv_u$steadyOrientationSupport, option._nv_u$steadyOrientation);
        addStorageRow(option._nv_u$storageDivideValueSupport, option._nv_u$storageDivideValue, option._nv_u$storageDivideAble);
    }

    private BaseSelectAdapter createSteadyOrientationItem(List<String> values, String select) {
        // requireActivity throws if the fragment is detached, unlike the getActivity checks in the
        // save path.
        return new SimpleDocSelectAdapter(requireActivity(), values, select, "_nv_u$steadyOrientationSupport");
    }

    private void saveSteadyOrientation(int position, String item) {
        if (presenter == null || getActivity() == null) return;
        presenter.saveOption(getActivity(), "_nv_u$steadyOrientation", item);
    }

    private BaseSelectAdapter createStorageItem(boolean isAble, String select, List<String> values) {
        // With isAble false, the stored value is ignored and "off" is selected; with true, the
        // stored value is kept.
        if (!isAble) select = "off";
        // This adapter gets the key prefix "_nv_u" rather than a full support key.
        return new StorageDivideSelectAdapter(requireActivity(), values, select, "_nv_u");
    }

    private void saveStorageDivide(int position, String item) {
        final HashMap<String, Object> hash = new HashMap<>();
        // TextUtils.equals also accepts a null item, which counts as not "off" and therefore saves
        // true.
        final boolean b = !TextUtils.equals(item, "off");
        if (b) {
            // The value is left out for "off", so the stored divide value is not overwritten with
            // "off".
            hash.put("_nv_u$storageDivideValue", item);
        }
        hash.put("_nv_u$storageDivideAble", b);
        if (presenter != null) {
            presenter.saveOptions(requireActivity(), hash);
        }
    }

    public void addStorageRow(List<String> values, String select, boolean isAble) {
        LogHelper.log(TAG, "addStoragePart select=" + select + " values=" + values.size());
        SelectableListFragment<String> fragment = new SelectableListFragment<>();
        fragment.setTitleAndProvider(getString(R.string.capture_functions_video_fragment), () -> createStorageItem(isAble, select, values));
        fragment.setListener(this::saveStorageDivide);
        fragment.setTitleVisible(true);
        addChildFragment(R.id.layout_second, fragment);
    }

    public void addSteadyOrientationRow(List<String> values, String select) {
        SelectableListFragment<String> fragment = new SelectableListFragment<>();
        fragment.setTitleAndProvider(getString(R.string.video_pilot_steady), () -> createSteadyOrientationItem(values, select));
        fragment.setListener(this::saveSteadyOrientation);
        addChildFragment(R.id.layout_first, fragment);
    }
}
