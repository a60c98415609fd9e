/*
 * Shows an HDR on/off selector and, only while HDR is on, a second row for the stacked-photo
 * count, both read from the current PhotoOptionStore value. Toggling the switch saves
 * "_np$hdrAble" and then adds the count row or removes it by its "HDR_SUPPORT" tag. The switch
 * listener keeps the option snapshot taken in onStart, so a re-added count row shows the count
 * from that snapshot.
 */
package com.pi.pilot.go.ui.control2.camera.photos.photo;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.osc2.options.PiPhotoOption;

import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;

import java.util.List;

import com.pi.pilot.core.media.util.LogHelper;

public class PhotoHdrFragment extends TripleFragment {
    public static final  String        TAG     = PhotoHdrFragment.class.getSimpleName();
    public               PhotoOptionStore presenter;

    @Override
    public void onStart() {
        super.onStart();
        LogHelper.log(TAG, "onStart");
        presenter = PhotoOptionStore.Companion.getInstance();
        PiPhotoOption option = presenter.getLiveData().getValue();
        if (option == null) {
            return;
        }
        addHdrAbleRow(option);

        // The count row is added at start only when HDR is already on, which matches what the
        // toggle does later.
        if (option._np$hdrAble) {
            addHdrCountRow(option._np$hdrCountSupport, option._np$hdrCount);
        }
    }

    private void saveHdrCount(int position, Integer item) {
        if (presenter != null) {
            presenter.saveOption(getActivity(), "_np$hdrCount", item);
        }
    }

    private void onHdrAbleChanged(PiPhotoOption option, int position, Boolean item) {
        if (presenter != null) {
            presenter.saveOption(getActivity(), "_np$hdrAble", item);
        }

        if (item) {
            addHdrCountRow(option._np$hdrCountSupport, option._np$hdrCount);
        } else {
            // This tag must match the one used in addHdrCountRow, or the count row stays on screen
            // after HDR is turned off.
            removeChildFragmentByTag("HDR_SUPPORT");
        }
    }
    public final void addHdrCountRow(List<Integer> values, int select) {
        // The adapter is made once here, so the supplier below returns the same instance each time
        // it is called.
        KeyedIntegerAdapter adapter = new KeyedIntegerAdapter(getActivity(), values, select, "_np$hdrCountSupport");
        SelectableListFragment<Integer> fragment = new SelectableListFragment<>();
        fragment.setTitleAndProvider(getString(R.string.stacked_photos), () -> toHdrCountItem(adapter));
        fragment.setListener(this::saveHdrCount);
        fragment.setTitleVisible(true);
        addChildFragmentWithTag(R.id.layout_second, fragment, "HDR_SUPPORT");
    }
    public final void addHdrAbleRow(PiPhotoOption option) {
        KeyedBooleanAdapter adapter = new KeyedBooleanAdapter(requireActivity(), option._np$hdrAbleSupport, option._np$hdrAble, "_np$hdrAbleSupport");
        SelectableListFragment<Boolean> fragment = new SelectableListFragment<>();
        fragment.setTitleAndProvider(getString(R.string.hdr), () -> toHdrAbleItem(adapter));
        fragment.setListener((p, item) -> onHdrAbleChanged(option, p, item));
        addChildFragment(R.id.layout_first, fragment);
    }

    /**
     * Returns its argument unchanged, only widening its type to BaseSelectAdapter for the
     * supplier.
     */
    public static BaseSelectAdapter toHdrCountItem(KeyedIntegerAdapter adapter) {
        return adapter;
    }

    public static BaseSelectAdapter toHdrAbleItem(KeyedBooleanAdapter adapter) {
        return adapter;
    }
}
