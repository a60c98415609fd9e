/*
 * Shows one selectable list of frame aspect ratios for a file whose path comes in the arguments.
 * onAttach reads the path. onStart looks up the GallerySettingsViewModel for that path, takes its
 * ratio options and current ratio, and adds the list in layout_first. Picking an option writes it
 * to the view model's aspect-ratio LiveData, where ExportSettingsFragment later reads the output
 * ratio.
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

public class FrameRatioFragment extends TripleFragment {
    public static final String TAG = FrameRatioFragment.class.getSimpleName();

    public GallerySettingsViewModel viewModel;
    public String filePath;

    /**
     * The path goes under "file_path", the key onAttach reads.
     */
    public static Bundle newArguments(String string) {
        Bundle args = new Bundle();
        args.putString("file_path", string);
        return args;
    }

    private BaseSelectAdapter createFrameRatioAdapter(List<String> values, String select) {
        return new GallerySelectAdapter(requireActivity(), values, select);
    }

    private void onFrameRatioSelected(int position, String option) {
        if (viewModel != null) {
            // Writing to the shared LiveData lets every user of the same view model see the new
            // ratio.
            viewModel.getAspectRatioLiveData().setValue(option);
        }
    }

    public final void addFrameRatioSetting(List<String> values, String select) {
        LogHelper.d(TAG, "addDelayTime select=" + select + " values=" + values.size());
        SelectableListFragment<String> fragment = new SelectableListFragment<>();
        fragment.setTitleAndProvider(getString(R.string.view_edit_frame_ratio),
                () -> createFrameRatioAdapter(values, select));
        fragment.setListener(this::onFrameRatioSelected);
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
        // Options and selection are read once per start; the provider lambda keeps them, so later
        // changes show only after the next start.
        viewModel = GallerySettingsViewModel.Companion.getInstance(requireActivity(), filePath);
        String select = viewModel.getAspectRatioLiveData().getValue();
        List<String> values = viewModel.getAspectRatioOptions();
        addFrameRatioSetting(values, select);
    }
}
