/*
 * Shows the roam HDR switch in layout_first and, while HDR is on, a stacked-photo count picker in
 * layout_second tagged HDR_SUPPORT. onStart reads the RoamTourOption singleton's current value
 * once and builds both from it. Toggling the switch saves the HDR flag and then adds or removes
 * the count picker, which saves its count on its own.
 */
package com.pi.pilot.go.ui.control2.roam;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.go.ui.control2.camera.photos.photo.KeyedBooleanAdapter;
import com.pi.pilot.go.ui.control2.camera.photos.photo.KeyedIntegerAdapter;
import com.pi.pilot.osc2.options.PiRoamOption;

import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;
import com.pi.pilot.core.media.util.LogHelper;

import java.util.List;

/**
 * HDR settings of the roam mode; the stacked photo count is shown only while HDR is on.
 */
public class RoamHdrFragment extends TripleFragment {
    public static final String TAG = RoamHdrFragment.class.getSimpleName();
    public RoamTourOption repository;

    /**
     * Widens the boolean adapter to the BaseSelectAdapter type the list fragment's provider
     * returns.
     */
    public static BaseSelectAdapter asHdrAblePicker(KeyedBooleanAdapter adapter) {
        return adapter;
    }

    public final void addHdrAbleItem(PiRoamOption option) {
        KeyedBooleanAdapter adapter = new KeyedBooleanAdapter(requireActivity(), option._tour$hdrAbleSupport, option._tour$hdrAble, "_tour$hdrAbleSupport");
        SelectableListFragment<Boolean> fragment = new SelectableListFragment<>();
        fragment.setTitleAndProvider(getString(R.string.hdr), () -> asHdrAblePicker(adapter));
        // The listener keeps the option read in onStart, so a re-added count picker starts from
        // that option's support list and count, not from a value saved since.
        fragment.setListener((position, key) -> onHdrAbleChanged(option, position, key));
        addChildFragment(R.id.layout_first, fragment);
    }

    private void onHdrAbleChanged(PiRoamOption option, int position, Boolean key) {
        if (repository != null) {
            repository.saveOption(getActivity(), "_tour$hdrAble", key);
        }
        // The count picker is added or removed in the same handler that saves the flag, so the
        // screen follows the choice without waiting for the option to reload.
        if (key) {
            addHdrCountItem(option._tour$hdrCountSupport, option._tour$hdrCount);
        } else {
            // Removal finds the picker by the tag given in addHdrCountItem, so the two strings
            // must stay equal.
            removeChildFragmentByTag("HDR_SUPPORT");
        }
    }

    public static BaseSelectAdapter asHdrCountPicker(KeyedIntegerAdapter adapter) {
        return adapter;
    }

    public final void addHdrCountItem(List<Integer> values, int selected) {
        KeyedIntegerAdapter adapter = new KeyedIntegerAdapter(getActivity(), values, selected, "_tour$hdrCountSupport");
        SelectableListFragment<Integer> fragment = new SelectableListFragment<>();
        fragment.setTitleAndProvider(getString(R.string.stacked_photos), () -> asHdrCountPicker(adapter));
        fragment.setListener(this::onHdrCountChanged);
        fragment.setTitleVisible(true);
        addChildFragmentWithTag(R.id.layout_second, fragment, "HDR_SUPPORT");
    }

    private void onHdrCountChanged(int position, Integer key) {
        if (repository != null) {
            repository.saveOption(getActivity(), "_tour$hdrCount", key);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogHelper.log(TAG, "onStart");
        repository = RoamTourOption.Companion.getInstance();
        PiRoamOption option = repository.getLiveData().getValue();
        if (option != null) {
            addHdrAbleItem(option);
            // The count picker starts out shown only when the stored HDR flag is on.
            if (option._tour$hdrAble) {
                addHdrCountItem(option._tour$hdrCountSupport, option._tour$hdrCount);
            }
        }
    }
}
