/*
 * Shows an on/off selector for "_np$qryAble" and, while it is on, two integer selectors for the
 * first and second delay times, all read from the current PhotoOptionStore value in onStart.
 * Turning the switch on or off saves the flag. Turning it on then adds both delay rows, and
 * turning it off removes them by their tags "SHOW_QRY_1" and "SHOW_QRY_2". Each delay row saves
 * its own key with saveOption. The switch listener holds the option snapshot from onStart, so
 * re-added rows use the delay values from that snapshot and not values saved later.
 */
package com.pi.pilot.go.ui.control2.camera.photos.photo;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.osc2.options.PiPhotoOption;

import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;

import java.util.HashMap;
import java.util.List;

public class PhotoQryFragment extends TripleFragment {
    public static final  String        TAG     = PhotoQryFragment.class.getSimpleName();
    public               PhotoOptionStore presenter;

    @Override
    public void onStart() {
        super.onStart();
        presenter = PhotoOptionStore.Companion.getInstance();
        PiPhotoOption option = presenter.getLiveData().getValue();
        if (option == null) {
            return;
        }

        addQryRow(option);
        // Both delay rows are added together, and only when the flag is already on. The first goes
        // into layout_second and the second into layout_third.
        if (option._np$qryAble) {
            addFirstDelayTimeRow(option._np$qryFirstDelayTimeSupport, option._np$qryFirstDelayTime);
            addSecondDelayTimeRow(option._np$qrySecondDelayTimeSupport, option._np$qrySecondDelayTime);
        }

    }

    private void saveFirstDelayTime(int position, Integer item) {
        if (presenter != null) {
            presenter.saveOption(getActivity(), "_np$qryFirstDelayTime", item);
        }
    }

    private void saveSecondDelayTime(int position, Integer item) {
        if (presenter != null) {
            presenter.saveOption(getActivity(), "_np$qrySecondDelayTime", item);
        }
    }

    private void onQryAbleChanged(PiPhotoOption option, int position, Boolean item) {
        // The flag is saved through saveOptions as a map with one entry, while the delay times use
        // saveOption.
        HashMap<String, Object> hash = new HashMap<>();
        hash.put("_np$qryAble", item);
        if (presenter != null) {
            presenter.saveOptions(getActivity(), hash);
        }

        if (item) {
            addFirstDelayTimeRow(option._np$qryFirstDelayTimeSupport, option._np$qryFirstDelayTime);
            addSecondDelayTimeRow(option._np$qrySecondDelayTimeSupport, option._np$qrySecondDelayTime);
        } else {
            // Each tag must equal the one passed to addChildFragmentWithTag in the matching add
            // method, or that row is left in place.
            removeChildFragmentByTag("SHOW_QRY_1");
            removeChildFragmentByTag("SHOW_QRY_2");
        }
    }

    /**
     * 第一次延时时间
     */
    public final void addFirstDelayTimeRow(List<Integer> values, int select) {
        // The adapter is built once, so each call of the supplier returns this same adapter.
        KeyedIntAdapter adapter = new KeyedIntAdapter(getActivity(), values, select, "_np$qryFirstDelayTimeSupport");
        SelectableListFragment<Integer> fragment = new SelectableListFragment<>();
        fragment.setTitleAndProvider(getString(R.string.photo_setting_qry_p1_countdown), () -> toFirstDelayItem(adapter));
        fragment.setTitleVisible(true);
        fragment.setListener(this::saveFirstDelayTime);
        addChildFragmentWithTag(R.id.layout_second, fragment, "SHOW_QRY_1");
    }

    /**
     * 第二次延时时间
     */
    public final void addSecondDelayTimeRow(List<Integer> values, int select) {
        KeyedIntAdapter adapter = new KeyedIntAdapter(getActivity(), values, select, "_np$qrySecondDelayTimeSupport");
        SelectableListFragment<Integer> fragment = new SelectableListFragment<>();
        fragment.setTitleAndProvider(getString(R.string.photo_setting_qry_p2_countdown), () -> toSecondDelayItem(adapter));
        fragment.setTitleVisible(true);
        fragment.setListener(this::saveSecondDelayTime);
        addChildFragmentWithTag(R.id.layout_third, fragment, "SHOW_QRY_2");
    }

    public final void addQryRow(PiPhotoOption option) {
        // Unlike the delay rows, this row has no tag, so it stays in place when the flag changes.
        KeyedBooleanAdapter adapter = new KeyedBooleanAdapter(getActivity(), option._np$qryAbleSupport, option._np$qryAble, "_np$qryAbleSupport");
        SelectableListFragment<Boolean> fragment = new SelectableListFragment<>();
        fragment.setTitleAndProvider(getString(R.string.photo_setting_qry), () -> toQryAbleItem(adapter));
        fragment.setListener((p, i) -> onQryAbleChanged(option, p, i));
        addChildFragment(R.id.layout_first, fragment);
    }

    /**
     * Returns the adapter unchanged, typed as BaseSelectAdapter for the supplier.
     */
    public static BaseSelectAdapter toFirstDelayItem(KeyedIntAdapter adapter) {
        return adapter;
    }

    public static BaseSelectAdapter toSecondDelayItem(KeyedIntAdapter adapter) {
        return adapter;
    }

    public static BaseSelectAdapter toQryAbleItem(KeyedBooleanAdapter adapter) {
        return adapter;
    }
}
