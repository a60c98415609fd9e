/*
 * Builds the street photo qry settings panel: a switch in the first slot and, while it is on, two
 * countdown pickers for the first and second shot in the second and third slots, tagged SHOW_QRY_1
 * and SHOW_QRY_2. All three pickers write each selection straight to the shared option store.
 * Turning the switch on adds both countdown pickers from the option object read in onStart;
 * turning it off removes both by tag. onStart shows nothing when the store has no options loaded.
 */
package com.pi.pilot.go.ui.control2.street.photo;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.go.ui.control2.camera.photos.photo.KeyedBooleanAdapter;
import com.pi.pilot.go.ui.control2.camera.photos.photo.KeyedIntAdapter;
import com.pi.pilot.osc2.options.PiStreetPhotoOption;

import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;

import java.util.HashMap;
import java.util.List;

/**
 * photo qry control fragment
 */
public class StreetPhotoQryFragment extends TripleFragment {
    public static final String TAG                    = StreetPhotoQryFragment.class.getSimpleName();
    public              StreetPhotoOptionStore optionManager;

    /**
     * These three only widen a concrete adapter to BaseSelectAdapter for the provider lambdas.
     */
    public static BaseSelectAdapter toQryFirstPicker(KeyedIntAdapter adapter) {
        return adapter;
    }

    public static BaseSelectAdapter toQrySecondPicker(KeyedIntAdapter adapter) {
        return adapter;
    }

    public static BaseSelectAdapter toQrySwitchPicker(KeyedBooleanAdapter adapter) {
        return adapter;
    }

    /**
     * Both delay handlers save a single key and are ignored until onStart has set the store.
     */
    private void applyQryFirstDelay(int position, Integer item) {
        if (optionManager != null) {
            optionManager.saveOption(getActivity(), "_stp$qryFirstDelayTime", item);
        }
    }

    private void applyQrySecondDelay(int position, Integer item) {
        if (optionManager != null) {
            optionManager.saveOption(getActivity(), "_stp$qrySecondDelayTime", item);
        }
    }

    /**
     * Saves the switch through the batch saveOptions call with one key. The pickers added on
     * enable use the lists and preselections from the option captured when the switch was built,
     * not freshly saved values.
     */
    private void applyQryEnable(PiStreetPhotoOption option, int position, Boolean item) {
        HashMap<String, Object> options = new HashMap<>();
        options.put("_stp$qryAble", item);
        if (optionManager != null) {
            optionManager.saveOptions(getActivity(), options);
        }
        if (item) {
            showQryFirstDelay(option._stp$qryFirstDelayTimeSupport, option._stp$qryFirstDelayTime);
            showQrySecondDelay(option._stp$qrySecondDelayTimeSupport, option._stp$qrySecondDelayTime);
        } else {
            removeChildFragmentByTag("SHOW_QRY_1");
            removeChildFragmentByTag("SHOW_QRY_2");
        }
    }

    /**
     * The tag must match the one removed in applyQryEnable, or turning qry off would leave this
     * picker shown; the second picker follows the same rule with SHOW_QRY_2.
     */
    public final void showQryFirstDelay(List<Integer> options, int delayTime) {
        KeyedIntAdapter adapter = new KeyedIntAdapter(getActivity(), options, delayTime, "_stp$qryFirstDelayTimeSupport");
        SelectableListFragment<Integer> item = new SelectableListFragment<>();
        item.setTitleAndProvider(
                getString(R.string.photo_setting_qry_p1_countdown),
                () -> toQryFirstPicker(adapter));
        item.setTitleVisible(true);
        item.setListener(this::applyQryFirstDelay);
        addChildFragmentWithTag(R.id.layout_second, item, "SHOW_QRY_1");
    }

    public final void showQrySecondDelay(List<Integer> options, int delayTime) {
        KeyedIntAdapter adapter = new KeyedIntAdapter(getActivity(), options, delayTime, "_stp$qrySecondDelayTimeSupport");
        SelectableListFragment<Integer> item = new SelectableListFragment<>();
        item.setTitleAndProvider(
                getString(R.string.photo_setting_qry_p2_countdown),
                () -> toQrySecondPicker(adapter));
        item.setTitleVisible(true);
        item.setListener(this::applyQrySecondDelay);
        addChildFragmentWithTag(R.id.layout_third, item, "SHOW_QRY_2");
    }

    public final void showQrySwitch(PiStreetPhotoOption option) {
        KeyedBooleanAdapter adapter = new KeyedBooleanAdapter(getActivity(),
                option._stp$qryAbleSupport, option._stp$qryAble, "_stp$qryAbleSupport");

        SelectableListFragment<Boolean> item = new SelectableListFragment<>();
        item.setTitleAndProvider(
                getString(R.string.photo_setting_qry),
                () -> toQrySwitchPicker(adapter));
        item.setListener((position, enable) ->
                applyQryEnable(option, position, enable));
        addChildFragment(R.id.layout_first, item);
    }

    @Override
    public void onStart() {
        super.onStart();
        optionManager = StreetPhotoOptionStore.Companion.getInstance();
        PiStreetPhotoOption stpOption = optionManager.getLiveData().getValue();
        if (stpOption == null) return;
        showQrySwitch(stpOption);
        // Countdown pickers are restored on start only when qry is already enabled.
        if (stpOption._stp$qryAble) {
            showQryFirstDelay(stpOption._stp$qryFirstDelayTimeSupport, stpOption._stp$qryFirstDelayTime);
            showQrySecondDelay(stpOption._stp$qrySecondDelayTimeSupport, stpOption._stp$qrySecondDelayTime);
        }
    }
}
