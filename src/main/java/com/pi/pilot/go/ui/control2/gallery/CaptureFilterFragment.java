/*
 * Builds a panel with one selectable list of capture types, backed by a CaptureTypeAdapter filled
 * from a shared MediatorLiveData list. onCreate creates the adapter with the entity passed in
 * arguments, or a new "all" entity, as the selection, and observes the live list so each new list
 * replaces the adapter's items. onStart then adds the list as a child row. Picking an item reports
 * it to a GalleryListActivity host, redraws the list and shows a ToastPopup with the type's label,
 * replacing any popup already showing.
 */
package com.pi.pilot.go.ui.control2.gallery;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.go.utils.DensityUtils;
import com.pi.pilot.go.widget.ToastPopup;

import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;
import com.pi.pilot.core.media.util.LogHelper;

import java.util.List;

public class CaptureFilterFragment extends TripleFragment{
    public static final String TAG = CaptureFilterFragment.class.getSimpleName();

    /**
     * Stays null until onCreate runs with an activity and non-null live data; getAdapter hands out
     * whatever is here at the moment the list asks.
     */
    public CaptureTypeAdapter adapter = null;
    public ToastPopup popupWindow = null;
    public final MediatorLiveData<List<CaptureEntity>> captureLiveData;

    public CaptureFilterFragment(MediatorLiveData<List<CaptureEntity>> captureLiveData) {
        this.captureLiveData = captureLiveData;
    }

    /**
     * Only a GalleryListActivity host hears of the choice; under any other host this does nothing.
     */
    public final void onEntitySelected(CaptureEntity entity) {
        if (getActivity() instanceof GalleryListActivity) {
            ((GalleryListActivity) getActivity()).setFileType(entity);
        }
    }

    private void showFilterPopup(int position, CaptureEntity item) {
        onEntitySelected(item);
        adapter.notifyDataSetChanged();
        String msg = CaptureTypeUtils.getCaptureTypeLabel(getActivity(), item.type);
        if (!TextUtils.isEmpty(msg)) {
            // Dismissing the old popup first keeps at most one label on screen when items are
            // picked in quick succession.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            popupWindow = new ToastPopup(getActivity(), msg);
            // The popup is anchored to the root view, offset by half the screen width and 16dp
            // down; on a 1080-px-wide screen the x offset is 540.
            popupWindow.showAsDropDown(binding.getRoot(),
                    DensityUtils.getScreenWidth(getActivity()) / 2,
                    DensityUtils.dp2px(getActivity(), 16));
        }
    }

    /**
     * Runs for each list the observed live data emits and swaps it into the adapter.
     */
    private void onCaptureListChanged(List captureEntityList) {
        LogHelper.d(TAG, "getCaptureEntityLiveData list=" + captureEntityList.size());
        if (adapter != null) {
            adapter.setItems(captureEntityList);
        }
    }

    /**
     * The entity goes under "ARGUMENT", the key onCreate reads back.
     */
    public static Bundle newArguments(CaptureEntity entity) {
        Bundle args = new Bundle();
        args.putSerializable("ARGUMENT", entity);
        return args;
    }

    private BaseSelectAdapter getAdapter() {
        return adapter;
    }

    public final void addTypeFilter() {
        if (getActivity() != null) {
            SelectableListFragment<CaptureEntity> fragment = new SelectableListFragment<>();
            fragment.setMinHeight(DensityUtils.dp2px(getActivity(), 120));
            // The adapter is handed over as a method reference, so the list fetches it when it
            // needs it rather than now.
            fragment.setTitleAndProvider(getString(R.string.file_list_type_filter), this::getAdapter);
            fragment.setListener(this::showFilterPopup);
            addChildFragment(R.id.layout_first, fragment);
        }
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        // This "all" entity is the selection only when there are no arguments; if arguments exist
        // without "ARGUMENT", the selection becomes null.
        CaptureEntity selectEntity = new CaptureEntity("all");
        if (getArguments() != null) {
            selectEntity = (CaptureEntity) getArguments().getSerializable("ARGUMENT");
        }
        if (getActivity() != null) {
            if (captureLiveData != null) {
                // The adapter starts with whatever the live data holds now, which is null before
                // its first value.
                List captureEntityList = captureLiveData.getValue();
                adapter = new CaptureTypeAdapter(getActivity(), captureEntityList, selectEntity);
                // This fragment is the owner, so updates follow the fragment's lifecycle rather
                // than the activity's.
                captureLiveData.observe(this, captureEntityList1 -> onCaptureListChanged(captureEntityList1));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The row is added on each start, after onCreate has built the adapter it will ask for.
        addTypeFilter();
    }
}
