/*
 * Drives the manual camera settings screen from a repository that the subclass supplies. Observed
 * option keys feed onProTypesChanged, which fills a type list in fl_pro_type and then opens the
 * value list of the selected key in fl_pro_detail. Picking a type swaps the value list, and
 * picking a value writes it to the repository. That write needs the fragment attached, because
 * requireActivity() throws otherwise. One ProOptionAdapter is created and then refreshed, and
 * every type list shares it.
 */
package app.camera.options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;

import java.util.List;

import com.pi.pilot.core.media.util.LogHelper;

public abstract class ProSettingsFragment<T> extends ProBaseFragment {

    public static final String TAG = ProSettingsFragment.class.getSimpleName();
    /**
     * Set by the first showProTypeList call and reused after that; it is null until then, so
     * readers check it.
     */
    public ProOptionAdapter adapter;
    public Boolean centerLayout = false;

    /**
     * Held in a field so onStart can remove the very instance it registered; a new method
     * reference would not match.
     */
    private final Observer<List<String>> optionKeysObserver = this::onProTypesChanged;

    /**
     * Handles the list built by showCompensationList and stores the value as exposure
     * compensation.
     */
    private void onExposureTimeSelected(int position, Integer v) {
        getProRepository().setExposureCompensation(requireActivity(), v);
    }

    /**
     * Handles the list built by showExposureTimeList: the type list's adapter is refreshed with
     * the value, which is then stored as exposure time.
     */
    private void onCompensationSelected(int position, Integer v) {
        LogHelper.log(TAG, "addExDetail item=" + v);
        if (adapter != null) adapter.refreshExposure(v);
        getProRepository().setExposureTime(requireActivity(), v);
    }

    @Nullable
    private BaseSelectAdapter getCurrentAdapter() {
        return adapter;
    }

    private void onIsoSelected(int position, Integer v) {
        getProRepository().setIso(requireActivity(),v);
    }

    /**
     * Handles the white balance list; unknown options fall through to the auto label, and the raw
     * option is stored either way.
     */
    private void applyWhiteBalance(int position, String option) {
        switch (option) {
            case "auto":
            default:
                showToast(getString(R.string.capture_hdr_auto));
                break;
            case "incandescent":
                showToast(getString(R.string.capture_pro_wb_osram));
                break;
            case "fluorescent":
                showToast(getString(R.string.capture_pro_wb_fluor));
                break;
            case "daylight":
                showToast(getString(R.string.capture_pro_wb_sun));
                break;
            case "cloudy-daylight":
                showToast(getString(R.string.capture_pro_wb_cloud));
                break;
        }
        getProRepository().setWhiteBalance(requireActivity(), option);
    }

    /**
     * Handles the type list: the picked item is an option key, whose label is shown before its
     * value list opens.
     */
    private void onWhiteBalanceSelected(int position, String option) {
        showToast(ProModeUtils.getLabel(requireActivity(), option));
        showDetailFor(option);
    }

    /**
     * Keys other than these four open nothing and leave the detail container as it was.
     */
    public final void showDetailFor(String option) {

        switch (option) {
            case "whiteBalance":
                showWhiteBalanceList();
                break;
            case "exposureCompensation":
                showCompensationList();
                break;
            case "exposureTime":
                showExposureTimeList();
                break;
            case "isoInManualExposure":
                showIsoList();
                break;
        }
    }

    /**
     * Each list builder wraps an adapter of the repository's options and current value in a
     * SingleSelectFragment, using the current centerLayout, and adds it to fl_pro_detail.
     */
    public final void showWhiteBalanceList() {
        WhiteBalanceAdapter whiteBalanceAdapter = new WhiteBalanceAdapter(requireActivity(), getProRepository().getWhiteBalanceOptions(), getProRepository().getWhiteBalance());
        final SingleSelectFragment<String> fragment = new SingleSelectFragment<>(centerLayout);
        fragment.setAdapterProvider(() -> whiteBalanceAdapter);
        fragment.setItemSelectListener(this::applyWhiteBalance);
        addChildFragment(R.id.fl_pro_detail, fragment);
    }

    public final void showCompensationList() {
        ProValueAdapter exTimeAdapter = new ProValueAdapter(requireActivity(), getProRepository().getExposureCompensationOptions(), getProRepository().getExposureCompensation());
        final SingleSelectFragment<Integer> fragment = new SingleSelectFragment<>(centerLayout);
        fragment.setAdapterProvider(() -> exTimeAdapter);
        fragment.setItemSelectListener(this::onExposureTimeSelected);
        addChildFragment(R.id.fl_pro_detail, fragment);
    }

    public final void showExposureTimeList() {
        ProValueAdapterAlt compensationAdapter = new ProValueAdapterAlt(requireActivity(), getProRepository().getExposureTimeOptions(), getProRepository().getExposureTime());
        final SingleSelectFragment<Integer> fragment = new SingleSelectFragment(centerLayout);
        fragment.setAdapterProvider(() -> compensationAdapter);
        fragment.setItemSelectListener(this::onCompensationSelected);
        addChildFragment(R.id.fl_pro_detail, fragment);
    }

    public final void showIsoList() {
        ProValueAdapterThird adapterIso = new ProValueAdapterThird(requireActivity(), getProRepository().getIsoOptions(), getProRepository().getIsoInManualExposure());
        final SingleSelectFragment<Integer> fragment = new SingleSelectFragment<>(centerLayout);
        fragment.setAdapterProvider(() -> adapterIso);
        fragment.setItemSelectListener(this::onIsoSelected);
        addChildFragment(R.id.fl_pro_detail, fragment);
    }

    public abstract ProParams<T> getProRepository();

    /**
     * Runs on a shutter tap: known keys reset the type list with the first key selected, before
     * the repository loads its options again.
     */
    @Override
    public void loadProItems() {
        List<String> keys = getProRepository().getOptionKeys().getValue();
        if (keys != null && !keys.isEmpty() && adapter != null)
            adapter.setItems(keys, keys.get(0));
        getProRepository().loadProOptions(requireActivity());
    }

    /**
     * After the type list is rebuilt, the adapter's selected key decides which value list opens.
     * That item must be a String, and the instanceof test also skips a null adapter.
     */
    public void onProTypesChanged(List<String> proModes) {
        showProTypeList(proModes);
        final RecyclerView.Adapter adapter = getCurrentAdapter();
        if (adapter instanceof BaseSelectAdapter) {
            int position = ((BaseSelectAdapter<?, ?>) adapter).getSelectedPosition();
            Object item = ((BaseSelectAdapter<?, ?>) adapter).getItem(position);
            showDetailFor((String) item);
        }
    }

    /**
     * modes must be non-empty, because its first entry is the default selection and get(0) throws
     * on an empty list. The label toast only shows when the adapter is first created.
     */
    public final void showProTypeList(List<String> modes) {
        String mode = modes.get(0);
        int exSeekValue = getProRepository().getExposureTime();
        if (adapter == null) {
            showToast(ProModeUtils.getLabel(requireActivity(), mode));
            adapter = new ProOptionAdapter(requireActivity(), modes, mode, exSeekValue);
        } else adapter.refreshList(modes, exSeekValue);

        final SingleSelectFragment<String> fragment = new SingleSelectFragment<>(centerLayout);
        // Passing the getter makes the child read the field when it builds its view.
        fragment.setAdapterProvider(this::getCurrentAdapter);
        fragment.setItemSelectListener(this::onWhiteBalanceSelected);
        addChildFragment(R.id.fl_pro_type, fragment);
    }

    public void setCenterLayout(boolean center) {
        centerLayout = center;
    }

    /**
     * Every list built after the view exists uses the centered, highlighted style.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCenterLayout(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Removing first keeps a single registration across stop and start. The re-added observer
        // gets the current value, if any, once active, which rebuilds the lists that onStop
        // removed.
        LifecycleOwner owner = getViewLifecycleOwner();
        getProRepository().getOptionKeys().removeObserver(optionKeysObserver);
        getProRepository().getOptionKeys().observe(owner, optionKeysObserver);
    }

    public static BaseSelectAdapter asExposureTimeAdapter(ProValueAdapter adapter) {
        return adapter;
    }

    public static BaseSelectAdapter asCompensationAdapter(ProValueAdapterAlt adapter) {
        return adapter;
    }

    public static BaseSelectAdapter asIsoAdapter(ProValueAdapterThird adapter) {
        return adapter;
    }

    public static BaseSelectAdapter asWhiteBalanceAdapter(WhiteBalanceAdapter adapter) {
        return adapter;
    }
}
