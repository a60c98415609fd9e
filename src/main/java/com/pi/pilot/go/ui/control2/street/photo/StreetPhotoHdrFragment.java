/*
 * Builds the street photo HDR settings panel from the shared option store. It shows a switch in
 * the first slot and, while HDR is on, a stacked-photo count picker in the second slot tagged
 * HDR_SUPPORT. Both pickers save each selection straight to the store. Turning the switch on adds
 * the count picker from the option object read in onStart, and turning it off removes the picker
 * by its tag, so the second slot follows the switch.
 */
package com.pi.pilot.go.ui.control2.street.photo;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.go.ui.control2.camera.photos.photo.KeyedBooleanAdapter;
import com.pi.pilot.go.ui.control2.camera.photos.photo.KeyedIntegerAdapter;
import com.pi.pilot.osc2.options.PiStreetPhotoOption;

import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;

import com.pi.pilot.core.media.util.LogHelper;

import java.util.List;

/**
 * hdr control fragment
 */
public class StreetPhotoHdrFragment extends TripleFragment {

    public static final String TAG = StreetPhotoHdrFragment.class.getSimpleName();
    public              StreetPhotoOptionStore optionManager;

    /**
     * Saves the chosen frame count under _stp$hdrCount; ignored until onStart has set the store.
     */
    private void applyHdrCount(int position, Integer hdrCount) {
        if (optionManager != null) {
            optionManager.saveOption(getActivity(), "_stp$hdrCount", hdrCount);
        }
    }

    /**
     * The count picker shown on enable takes its list and preselection from the option captured
     * when the switch was built, not from the value just saved.
     */
    private void applyHdrEnable(PiStreetPhotoOption option, int position, Boolean able) {
        if (optionManager != null) {
            optionManager.saveOption(getActivity(), "_stp$hdrAble", able);
        }

        if (able) {
            showHdrCount(option._stp$hdrCountSupport, option._stp$hdrCount);
        } else {
            removeChildFragmentByTag("HDR_SUPPORT");
        }
    }

    /**
     * Only widens the adapter type for the switch's provider lambda.
     */
    public static BaseSelectAdapter toHdrSwitchPicker(KeyedBooleanAdapter adapter) {
        return adapter;
    }

    public final void showHdrSwitch(PiStreetPhotoOption option) {
        KeyedBooleanAdapter adapter = new KeyedBooleanAdapter(requireActivity(),
                option._stp$hdrAbleSupport, option._stp$hdrAble, "_stp$hdrAbleSupport");
        SelectableListFragment<Boolean> switches = new SelectableListFragment<>();
        switches.setTitleAndProvider(
                getString(R.string.hdr),
                () -> toHdrSwitchPicker(adapter));
        switches.setListener((position, enabled) ->
                applyHdrEnable(option, position, enabled));
        addChildFragment(R.id.layout_first, switches);
    }


    /**
     * Same widening for the count picker's provider lambda.
     */
    public static BaseSelectAdapter toHdrCountPicker(KeyedIntegerAdapter adapter) {
        return adapter;
    }

    public final void showHdrCount(List<Integer> list, int count) {
        KeyedIntegerAdapter adapter = new KeyedIntegerAdapter(getActivity(),
                list, count, "_stp$hdrCountSupport");
        SelectableListFragment<Integer> licenPicker = new SelectableListFragment<>();
        licenPicker.setTitleAndProvider(
                getString(R.string.stacked_photos),
                () -> toHdrCountPicker(adapter));
        licenPicker.setListener(this::applyHdrCount);
        licenPicker.setTitleVisible(true);
        // The tag must match the one removed in applyHdrEnable, or turning HDR off would leave the
        // count picker shown.
        addChildFragmentWithTag(R.id.layout_second, licenPicker, "HDR_SUPPORT");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogHelper.log(TAG, "onStart");
        optionManager = StreetPhotoOptionStore.Companion.getInstance();
        PiStreetPhotoOption option = optionManager.getLiveData().getValue();
        if (option != null) {
            showHdrSwitch(option);
            // The count picker is restored on start only if HDR was already enabled.
            if (option._stp$hdrAble) {
                showHdrCount(option._stp$hdrCountSupport, option._stp$hdrCount);
            }
        }
    }
}
