/*
 * Shows the roam qry switch in layout_first and, while it is on, two count-down pickers. The first
 * goes in layout_second tagged SHOW_QRY_1, the second in layout_third tagged SHOW_QRY_2. onStart
 * reads the RoamTourOption singleton's current value once and builds the switch, plus both pickers
 * when the stored flag is set. Toggling the switch saves the flag and adds or removes both pickers
 * together. Each picker saves its own delay key.
 */
package com.pi.pilot.go.ui.control2.roam;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.go.ui.control2.camera.photos.photo.KeyedBooleanAdapter;
import com.pi.pilot.go.ui.control2.camera.photos.photo.KeyedIntAdapter;
import com.pi.pilot.osc2.options.PiRoamOption;

import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;

import java.util.HashMap;
import java.util.List;

/**
 * Qry settings of the roam mode; both count-downs are shown only while qry is on.
 */
public class RoamQryFragment extends TripleFragment {
    public static final String TAG = RoamQryFragment.class.getSimpleName();
    /**
     * Assigned in onStart; until then the change handlers skip saving.
     */
    public RoamTourOption repository;

    /**
     * Widens the boolean adapter to the BaseSelectAdapter type the provider returns; the two delay
     * helpers below do the same for their int adapters.
     */
    public static BaseSelectAdapter asQryAblePicker(KeyedBooleanAdapter adapter) {
        return adapter;
    }

    public final void addQryAbleItem(PiRoamOption option) {
        KeyedBooleanAdapter adapter = new KeyedBooleanAdapter(requireActivity(), option._tour$qryAbleSupport, option._tour$qryAble, "_tour$qryAbleSupport");
        SelectableListFragment<Boolean> fragment = new SelectableListFragment<>();
        fragment.setTitleAndProvider(getString(R.string.photo_setting_qry), () -> asQryAblePicker(adapter));
        // The listener keeps the option read in onStart, so re-shown pickers start from its
        // support lists and stored delays rather than from picks saved later.
        fragment.setListener((position, key) -> onQryAbleChanged(option, position, key));
        addChildFragment(R.id.layout_first, fragment);
    }

    private void onQryAbleChanged(PiRoamOption option, int position, Boolean key) {
        // The flag goes through saveOptions as a one-entry batch, while each delay picker saves
        // through saveOption.
        HashMap<String, Object> options = new HashMap<>();
        options.put("_tour$qryAble", key);
        if (repository != null) {
            repository.saveOptions(requireActivity(), options);
        }
        // Both pickers are shown or hidden together. The tags removed here must match those set in
        // addFirstDelayItem and addSecondDelayItem, or removal finds nothing.
        if (key) {
            addFirstDelayItem(option._tour$qryFirstDelayTimeSupport, option._tour$qryFirstDelayTime);
            addSecondDelayItem(option._tour$qrySecondDelayTimeSupport, option._tour$qrySecondDelayTime);
        } else {
            removeChildFragmentByTag("SHOW_QRY_1");
            removeChildFragmentByTag("SHOW_QRY_2");
        }
    }

    public static BaseSelectAdapter asFirstDelayPicker(KeyedIntAdapter adapter) {
        return adapter;
    }

    public final void addFirstDelayItem(List<Integer> values, int selected) {
        KeyedIntAdapter adapter = new KeyedIntAdapter(requireActivity(), values, selected, "_tour$qryFirstDelayTimeSupport");
        SelectableListFragment<Integer> fragment = new SelectableListFragment<>();
        fragment.setTitleAndProvider(getString(R.string.photo_setting_qry_p1_countdown), () -> asFirstDelayPicker(adapter));
        fragment.setTitleVisible(true);
        fragment.setListener(this::onFirstDelayTimeChanged);
        // Each picker has its own container and tag, so the two can be added and removed
        // independently.
        addChildFragmentWithTag(R.id.layout_second, fragment, "SHOW_QRY_1");
    }

    private void onFirstDelayTimeChanged(int position, Integer key) {
        if (repository != null) {
            repository.saveOption(getActivity(), "_tour$qryFirstDelayTime", key);
        }
    }

    public static BaseSelectAdapter asSecondDelayPicker(KeyedIntAdapter adapter) {
        return adapter;
    }

    public final void addSecondDelayItem(List<Integer> values, int selected) {
        KeyedIntAdapter adapter = new KeyedIntAdapter(requireActivity(), values, selected, "_tour$qrySecondDelayTimeSupport");
        SelectableListFragment<Integer> fragment = new SelectableListFragment<>();
        fragment.setTitleAndProvider(getString(R.string.photo_setting_qry_p2_countdown), () -> asSecondDelayPicker(adapter));
        fragment.setTitleVisible(true);
        fragment.setListener(this::onSecondDelayTimeChanged);
        addChildFragmentWithTag(R.id.layout_third, fragment, "SHOW_QRY_2");
    }

    private void onSecondDelayTimeChanged(int position, Integer key) {
        if (repository != null) {
            // requireActivity throws if the fragment is not attached, whereas the first delay
            // handler passes getActivity.
            repository.saveOption(requireActivity(), "_tour$qrySecondDelayTime", key);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        repository = RoamTourOption.Companion.getInstance();
        PiRoamOption option = repository.getLiveData().getValue();
        if (option != null) {
            addQryAbleItem(option);
            // The delay pickers start out shown only when the stored qry flag is on.
            if (option._tour$qryAble) {
                addFirstDelayItem(option._tour$qryFirstDelayTimeSupport, option._tour$qryFirstDelayTime);
                addSecondDelayItem(option._tour$qrySecondDelayTimeSupport, option._tour$qrySecondDelayTime);
            }
        }
    }
}
