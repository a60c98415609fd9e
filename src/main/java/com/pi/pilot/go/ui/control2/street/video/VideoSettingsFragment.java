/*
 * Builds the street-video resolution, frame-rate and bitrate-multiple pickers in the first, second
 * and third child slots. It observes the model's LiveData and rebuilds all three sections on every
 * emission. Frame-rate choices depend on the currently selected resolution. Resolution and bitrate
 * picks are saved as single keys. A frame-rate pick is also written into the in-memory option and
 * re-emitted, which triggers another rebuild.
 */
package com.pi.pilot.go.ui.control2.street.video;

import com.pi.pi8895.R;
import com.pi.pilot.osc2.options.PiStreetVideoOption;

import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;
import app.ui.select.CaptureModeSelectAdapter;
import app.ui.select.ResolutionCaptureSelectAdapter;

import com.pi.pilot.go.ui.control2.BaseSelectAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoSettingsFragment extends TripleFragment {
    public static final String TAG = VideoSettingsFragment.class.getSimpleName();

    @Override
    public void onStart() {
        super.onStart();
        // Each onStart registers a fresh lambda. Clearing this owner's earlier observers first
        // keeps bindOptions from running once per past start on every change.
        StreetVideoDataModel.Companion.getInstance().getLiveData().removeObservers(this);
        StreetVideoDataModel.Companion.getInstance().getLiveData().observe(this,
                (option) -> bindOptions(option));
    }

    /**
     * Runs on every LiveData emission. The frame-rate list and its selection are both looked up by
     * the current resolution key, e.g. resolution "R" uses fpsMapSupport.get("R") and
     * fpsMap.get("R").
     */
    private void bindOptions(PiStreetVideoOption option) {
        addResolutionSection(option. _stv$resolutionSupport,
                option. _stv$resolution);

        String curRes = option. _stv$resolution;
        // Map.get yields null when no rate is stored for this resolution, and that null is passed
        // on as the selection.
        String fps = option. _stv$fpsMap.get(curRes);
        addFpsSection(
                option. _stv$fpsMapSupport.get(curRes), fps, option. _stv$resolution);

        addBitrateSection(option. _stv$bitrateMultipleSupport, option. _stv$bitrateMultiple);
    }

    public final void addBitrateSection(List<String> values, String select) {
        SelectableListFragment<String> selectableListFragment = new SelectableListFragment<>();
        selectableListFragment.setTitleAndProvider(getString(R.string.capture_mode_gsv_br), () -> createBitrateControl(values, select));
        selectableListFragment.setTitleVisible(true);
        selectableListFragment.setListener((pos, string) -> applyBitrateMultiple(pos, string));
        addChildFragment(R.id.layout_third, selectableListFragment);
    }

    private BaseSelectAdapter createBitrateControl(List<String> values, String select) {
        return new DocSelectAdapter(requireActivity(), values, select, "_stv$bitrateMultipleSupport");
    }
    private void applyBitrateMultiple(int pos, String item) {
        StreetVideoDataModel.Companion.getInstance().saveOption(requireActivity(), "_stv$bitrateMultiple", item);
    }

    public final void addFpsSection(List<String> values, String select, String currentResKey) {
        SelectableListFragment<String> selectableListFragment = new SelectableListFragment<>();
        // This adapter is built once, here, and captured by the provider. The provider hands back
        // the same instance each time it is called, whereas the other sections build a new adapter
        // inside the provider.
        ResolutionCaptureSelectAdapter adapter = new ResolutionCaptureSelectAdapter(
                requireActivity(),
                values,
                select,
                currentResKey,
                "_stv");
        selectableListFragment.setTitleAndProvider(getString(R.string.comm_video_fps), () -> createFpsControl(adapter));
        selectableListFragment.setListener((pos, value) -> applyFps(pos, value));
        selectableListFragment.setTitleVisible(true);
        addChildFragment(R.id.layout_second, selectableListFragment);
    }

    private void applyFps(int pos, String item) {
        StreetVideoDataModel dataModel = StreetVideoDataModel.Companion.getInstance();
        PiStreetVideoOption option = dataModel.getLiveData().getValue();
        if (option != null) {
            // The rate is stored under the current resolution, and setValue re-notifies observers.
            // That runs bindOptions again, so the sections are rebuilt with the new selection
            // before the save.
            option. _stv$fpsMap.put(option. _stv$resolution, item);
            dataModel.getLiveData().setValue(option);
            Map<String, Object> fpsMap = new HashMap<>();
            // Only the flat "_stv$fps" key is persisted. The per-resolution map is updated in
            // memory alone.
            fpsMap.put("_stv$fps", item);
            dataModel.saveOptions(requireActivity(), fpsMap);
        }
    }

    public final void addResolutionSection(List<String> values, String select) {
        SelectableListFragment<String> selectableListFragment = new SelectableListFragment<>();
        selectableListFragment.setTitleAndProvider(getString(R.string.comm_video_resolution),
                () -> createResolutionControl(values, select));
        selectableListFragment.setListener((pos, value) -> applyResolution(pos, value));
        addChildFragment(R.id.layout_first, selectableListFragment);
    }

    /**
     * Identity helper, so the provider lambda returns the prebuilt frame-rate adapter.
     */
    public static BaseSelectAdapter createFpsControl(ResolutionCaptureSelectAdapter adapter) { return adapter;}

    private BaseSelectAdapter createResolutionControl(List<String> values, String select) {
        return new CaptureModeSelectAdapter(requireActivity(), values, select, "_stv");
    }

    private void applyResolution(int pos, String item) {
        StreetVideoDataModel.Companion.getInstance().saveOption(requireActivity(), "_stv$resolution", item);
    }
}
