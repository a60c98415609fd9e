/*
 * Drives a two-level pro-parameter picker: a list of parameter keys in one child container and,
 * for the selected key, a value list in another. Keys come from the view model's LiveData observed
 * from onStart, and each change rebuilds the key list through showTypeList and then opens the
 * value panel for the selected key. Picking a key shows its label and opens the matching value
 * panel, while picking a value shows feedback where defined and writes it to the view model.
 * Subclasses supply the view model through getProViewModel, and detailEnabled is passed to every
 * child picker.
 */
package com.pi.pilot.go.ui.control2.live2.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;

import app.camera.options.ProBaseFragment;
import app.camera.options.ProModeUtils;
import app.camera.options.ProOptionAdapter;
import app.camera.options.ProValueAdapter;
import app.camera.options.ProValueAdapterAlt;
import app.camera.options.ProValueAdapterThird;
import app.camera.options.SingleSelectFragment;
import app.camera.options.WhiteBalanceAdapter;

import java.util.List;

import com.pi.pilot.core.media.util.LogHelper;

public abstract class ProParameterFragment<T> extends ProBaseFragment {
    public static final String TAG = ProParameterFragment.class.getSimpleName();
    /**
     * Created from the first non-empty key list and refreshed, not rebuilt, on later updates.
     */
    public ProOptionAdapter typeAdapter;
    /**
     * Read when each SingleSelectFragment is built; onCreateView sets it to true before the view
     * exists.
     */
    public Boolean detailEnabled = false;

    /**
     * Held in a field so the same observer instance is registered on each onStart; LiveData
     * accepts a repeated observe of one observer with the same owner without adding a second
     * registration.
     */
    private final Observer<List<String>> keysObserver = this::onTypeListChanged;

    /**
     * The list position is ignored; only the chosen value is stored.
     */
    private void applyExposureCompensation(int position, Integer value) {
        getProViewModel().setExposureCompensation(requireActivity(), value);
    }

    private void applyExposureTime(int position, Integer item) {
        LogHelper.log(TAG, "addExDetail item=" + item);
        if (typeAdapter != null) {
            // The new exposure time is passed to the key adapter before it is written to the view
            // model.
            typeAdapter.refreshExposure(item);
        }
        getProViewModel().setExposureTime(requireActivity(), item);
    }

    private void applyIso(int index, Integer item) {
        getProViewModel().setIsoInManualExposure(requireActivity(), item);
    }

    public abstract LiveCaptureOptions<T> getProViewModel();

    private BaseSelectAdapter getTypeAdapter() {
        return typeAdapter;
    }

    private void onProTypeSelected(int index, String item) {
        showToast(ProModeUtils.getLabel(requireActivity(), item));
        showParameterDetail(item);
    }

    private void onWhiteBalanceSelected(int index, String item) {
        // The auto string is the default, so "auto" and any value not listed below both show it;
        // the value is still written to the view model.
        int res = R.string.capture_hdr_auto;
        switch (item) {
            case "daylight":
                res = R.string.capture_pro_wb_sun;
                break;
            case "cloudy-daylight":
                res = R.string.capture_pro_wb_cloud;
                break;
            case "fluorescent":
                res = R.string.capture_pro_wb_fluor;
                break;
            case "incandescent":
                res = R.string.capture_pro_wb_osram;
                break;
            case "auto":
                break;
        }
        showToast(getString(res));
        getProViewModel().setWhiteBalance(requireActivity(), item);
    }

    public final void showExposureCompensation() {
        // The adapter starts with the view model's current compensation as its selection.
        ProValueAdapter adapter = new ProValueAdapter(requireActivity(), getProViewModel().getExposureCompensationList(), getProViewModel().getExposureCompensation());

        SingleSelectFragment<Integer> select = new SingleSelectFragment<>(detailEnabled);
        // The provider lambda returns this same adapter each time it is asked.
        select.setAdapterProvider(() -> asExposureCompensationDetail(adapter));
        select.setItemSelectListener(this::applyExposureCompensation);
        // Every value panel goes into this same detail container.
        addChildFragment(R.id.fl_pro_detail, select);
    }

    public final void showExposureTime() {
        ProValueAdapterAlt adapter = new ProValueAdapterAlt(requireActivity(), getProViewModel().getExposureTimeList(), getProViewModel().getExposureTime(requireActivity()));
        SingleSelectFragment<Integer> select = new SingleSelectFragment<>(detailEnabled);
        select.setAdapterProvider(() -> asExposureTimeDetail(adapter));
        select.setItemSelectListener(this::applyExposureTime);
        addChildFragment(R.id.fl_pro_detail, select);
    }

    @Override
    public void loadProItems() {
        // Keys are applied only when present and the key adapter already exists, selecting the
        // first key; panorama options are loaded in every case.
        List<String> supported = getProViewModel().getKeysLiveData().getValue();
        if (supported != null && !supported.isEmpty()) {
            BaseSelectAdapter adapter = getTypeAdapter();
            if (adapter != null) {
                String first = supported.get(0);
                adapter.setItems(supported, first);
            }
        }
        getProViewModel().loadPanoramaOptions(requireActivity());
    }

    public final void showIsoPanel() {
        ProValueAdapterThird adapter = new ProValueAdapterThird(requireActivity(), getProViewModel().getIsoInManualExposureList(), getProViewModel().getIsoInManualExposure());

        SingleSelectFragment<Integer> select = new SingleSelectFragment<>(detailEnabled);
        select.setAdapterProvider(() -> asIsoDetail(adapter));
        select.setItemSelectListener(this::applyIso);
        addChildFragment(R.id.fl_pro_detail, select);
    }

    /**
     * Keys other than these four open no value panel.
     */
    public final void showParameterDetail(String item) {
        switch (item) {
            case "exposureCompensation":
                showExposureCompensation();
                break;
            case "exposureTime":
                showExposureTime();
                break;
            case "isoInManualExposure":
                showIsoPanel();
                break;
            case "whiteBalance":
                showWhiteBalancePanel();
                break;
        }
    }

    /**
     * Needs a non-empty list, since the first key is read unconditionally; onTypeListChanged
     * guards this.
     */
    public final void showTypeList(List<String> supportedParameters) {
        String first = supportedParameters.get(0);
        int currentExposure = getProViewModel().getExposureTime(requireActivity());
        // First call: a toast with the first key's label and a new adapter selecting that key;
        // later calls refresh the existing adapter and show no toast.
        if (typeAdapter == null) {
            showToast(ProModeUtils.getLabel(requireActivity(), first));
            typeAdapter = new ProOptionAdapter(requireActivity(), supportedParameters, first, currentExposure);
        } else {
            typeAdapter.refreshList(supportedParameters, currentExposure);
        }

        SingleSelectFragment<String> fragment = new SingleSelectFragment<>(detailEnabled);
        // The provider reads the field, so the child picker gets whatever adapter the field holds
        // when it asks.
        fragment.setAdapterProvider(this::getTypeAdapter);
        fragment.setItemSelectListener(this::onProTypeSelected);
        addChildFragment(R.id.fl_pro_type, fragment);
    }

    public final void showWhiteBalancePanel() {
        WhiteBalanceAdapter adapter = new WhiteBalanceAdapter(requireActivity(), getProViewModel().getWhiteBalanceList(), getProViewModel().getWhiteBalance());
        SingleSelectFragment<String> select = new SingleSelectFragment<>(detailEnabled);
        select.setAdapterProvider(() -> asWhiteBalanceDetail(adapter));
        select.setItemSelectListener(this::onWhiteBalanceSelected);
        addChildFragment(R.id.fl_pro_detail, select);
    }

    /**
     * Null or empty key lists are ignored; otherwise the key list is rebuilt and the panel for the
     * adapter's selected key is opened, e.g. a first list [exposureTime, whiteBalance] opens the
     * exposure-time panel.
     */
    public void onTypeListChanged(List<String> supportedParameters) {
        if (supportedParameters == null || supportedParameters.isEmpty()) {
            return;
        }
        showTypeList(supportedParameters);
        if (typeAdapter != null) {
            int position = typeAdapter.getSelectedPosition();
            showParameterDetail(typeAdapter.getItem(position));
        }
    }

    public void setDetailEnabled(boolean detailEnabled) {
        this.detailEnabled = detailEnabled;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the base class builds the view, so child pickers created afterward receive
        // true.
        setDetailEnabled(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Observed against the view lifecycle owner; when the observer becomes active, LiveData
        // delivers any key list it already holds, which runs onTypeListChanged.
        getProViewModel().getKeysLiveData().observe(getViewLifecycleOwner(), keysObserver);
    }

    /**
     * Each of these static helpers only widens a concrete adapter to BaseSelectAdapter so it can
     * be returned from an adapter-provider lambda.
     */
    public static BaseSelectAdapter asExposureCompensationDetail(ProValueAdapter adapter) {
        return adapter;
    }

    public static BaseSelectAdapter asExposureTimeDetail(ProValueAdapterAlt adapter) {
        return adapter;
    }

    public static BaseSelectAdapter asIsoDetail(ProValueAdapterThird adapter) {
        return adapter;
    }

    public static BaseSelectAdapter asWhiteBalanceDetail(WhiteBalanceAdapter adapter) {
        return adapter;
    }
}
