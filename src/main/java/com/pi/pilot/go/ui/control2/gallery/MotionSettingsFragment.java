/*
 * Shows two rows for a file: a speed-scale list in layout_first and a motion-effect on/off list in
 * layout_second. onAttach reads the file path from the arguments. onStart fetches the
 * GallerySettingsViewModel for that path, seeds each row from its current LiveData value and adds
 * the rows. Picks are written back to the speed-scale and motion-effect LiveData on that view
 * model, so other users of the model see them.
 */
package com.pi.pilot.go.ui.control2.gallery;

import android.content.Context;
import android.os.Bundle;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;

import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;
import com.pi.pilot.core.media.util.LogHelper;

import java.util.List;

public class MotionSettingsFragment extends TripleFragment {
    public static final String TAG = MotionSettingsFragment.class.getSimpleName();

    public GallerySettingsViewModel viewModel;
    public String filePath;

    private BaseSelectAdapter createSpeedAdapter(List<String> values, String select) {
        return new TimeScaleAdapter(getActivity(), values, select);
    }

    private void onMotionEffectChanged(int position, Boolean aBoolean) {
        if (viewModel != null) {
            viewModel.getMotionEffectLiveData().setValue(aBoolean);
        }
    }

    public static Bundle newArguments(String string) {
        Bundle args = new Bundle();
        args.putString("file_path", string);
        return args;
    }

    private void onSpeedScaleSelected(int position, String option) {
        if (viewModel != null) {
            viewModel.getSpeedScaleLiveData().setValue(option);
        }
    }

    /**
     * Unlike the speed row, this adapter is built once, up front, and the provider returns that
     * same instance every time the list asks.
     */
    public final void addMotionEffectSetting(boolean aBoolean) {
        BooleanGalleryAdapter adapter = new BooleanGalleryAdapter(getActivity(), BooleanOptions.getBooleanOptions(), aBoolean);
        SelectableListFragment<Boolean> fragment = new SelectableListFragment<>();
        fragment.setTitleVisible(true);
        fragment.setTitleAndProvider(getString(R.string.view_edit_motion_effect), () -> wrapAdapter(adapter));
        fragment.setListener(this::onMotionEffectChanged);
        addChildFragment(R.id.layout_second, fragment);
    }

    /**
     * The speed options and selection are kept by the lambda, so the adapter reflects them as they
     * were at onStart.
     */
    public final void addSpeedScaleSetting(List<String> values, String select) {
        LogHelper.d(TAG, "addDelayTime select=" + select + " values=" + values.size());
        SelectableListFragment<String> fragment = new SelectableListFragment<>();
        fragment.setTitleAndProvider(getString(R.string.view_edit_speed_scale), () -> createSpeedAdapter(values, select));
        fragment.setListener(this::onSpeedScaleSelected);
        addChildFragment(R.id.layout_first, fragment);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            filePath = getArguments().getString("file_path");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogHelper.d(TAG, "onStart");
        // viewModel is assigned before any row exists, so the handlers' null checks pass once a
        // row can be picked.
        viewModel = GallerySettingsViewModel.Companion.getInstance(requireActivity(), filePath);
        List<String> values = viewModel.getSpeedScaleOptions();
        String selectedValue = viewModel.getSpeedScaleLiveData().getValue();
        addSpeedScaleSetting(values, selectedValue);
        // The motion-effect LiveData must hold a value by now, because unboxing a null Boolean
        // into the boolean parameter throws NullPointerException.
        Boolean select = viewModel.getMotionEffectLiveData().getValue();
        addMotionEffectSetting(select);
    }

    /**
     * Returns the adapter as its base type so the lambda fits the provider the list expects.
     */
    public static BaseSelectAdapter wrapAdapter(BooleanGalleryAdapter adapter) {
        return adapter;
    }
}
