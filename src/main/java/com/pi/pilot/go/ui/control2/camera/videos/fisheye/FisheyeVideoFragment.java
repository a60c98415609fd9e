/*
 * Shows resolution, frame-rate and codec selectors for the fisheye video options, and rebuilds all
 * three each time the live data of the shared FisheyeViewModel emits a value. The frame-rate list
 * and the selected rate both come from maps keyed by the current "_nv_u$resolution". Saving a
 * frame rate first writes it into that map and pushes the option back into the live data, which
 * redraws the rows, and then saves "_nv_u$fps". Resolution and codec are saved as single options.
 */
package com.pi.pilot.go.ui.control2.camera.videos.fisheye;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.osc2.options.PiFisheyeOption;

import app.camera.control.SelectableListFragment;

import app.camera.control.TripleFragment;
import app.ui.select.CaptureModeSelectAdapter;
import app.ui.select.DocSelectAdapter;
import app.ui.select.ResolutionCaptureSelectAdapter;

import java.util.HashMap;
import java.util.List;

public class FisheyeVideoFragment extends TripleFragment {

    public static final String TAG = FisheyeVideoFragment.class.getSimpleName();

    @Override
    public void onStart() {
        super.onStart();
        // Clearing earlier observers first keeps one observer per start, so a restart does not run
        // addVideoRows twice for each emission.
        FisheyeViewModel.Companion.getInstance().getLiveData().removeObservers(this);
        // With this fragment as the lifecycle owner, values are delivered only while it is at
        // least started, and observation stops on destroy.
        FisheyeViewModel.Companion.getInstance().getLiveData().observe(this, option -> addVideoRows(option));
    }

    private BaseSelectAdapter createCodecItem(List<String> values, String select) {
        return new DocSelectAdapter(requireActivity(), values, select, "_nv_u$codecSupport");
    }

    private void saveCodec(int position, String item) {
        FisheyeViewModel.Companion.getInstance().saveOption(requireActivity(), "_nv_u$codec", item);
    }

    private void saveFps(int position, String item) {
        FisheyeViewModel viewModel = FisheyeViewModel.Companion.getInstance();
        PiFisheyeOption option = viewModel.getLiveData().getValue();
        if (option == null) {
            return;
        }
        // Stores the rate under the current resolution in the option's own map, which is where
        // addVideoRows reads the selected rate from.
        option._nv_u$fpsMap.put(option._nv_u$resolution, item);
        // setValue notifies active observers at once, so the rows are rebuilt with the new rate
        // before the save below runs.
        viewModel.getLiveData().setValue(option);

        final HashMap<String, Object> hash = new HashMap<>();
        hash.put("_nv_u$fps", item);
        viewModel.saveOptions(requireActivity(), hash);
    }

    private BaseSelectAdapter createResolutionItem(List<String> values, String select) {
        return new CaptureModeSelectAdapter(requireActivity(), values, select, "_nv_u");
    }

    private void saveResolution(int position, String item) {
        FisheyeViewModel.Companion.getInstance().saveOption(requireActivity(), "_nv_u$resolution", item);
    }

    private void addVideoRows(PiFisheyeOption option) {
        addResolutionRow(option._nv_u$resolutionSupport, option._nv_u$resolution);

        final String resolution = option._nv_u$resolution;
        // If the resolution has no entry in a map, get returns null, for the rate here and for the
        // list passed to addFpsRow.
        String currentFps = option._nv_u$fpsMap.get(resolution);

        List<String> fpsVals = option._nv_u$fpsMapSupport.get(resolution);

        addFpsRow(fpsVals, currentFps, resolution);
        addCodecRow(option._nv_u$codecSupport, option._nv_u$codec);
    }

    public final void addCodecRow(List<String> values, String select) {
        SelectableListFragment<String> fragment = new SelectableListFragment<>();
        fragment.setTitleAndProvider(getString(R.string.comm_video_codec), () -> createCodecItem(values, select));
        fragment.setTitleVisible(true);
        fragment.setListener(this::saveCodec);
        addChildFragment(R.id.layout_third, fragment);
    }

    public final void addFpsRow(List<String> values, String select, String resolution) {
        SelectableListFragment<String> fragment = new SelectableListFragment<>();
        // The adapter is built once here together with the resolution, so the supplier returns
        // this same instance.
        ResolutionCaptureSelectAdapter adapter = new ResolutionCaptureSelectAdapter(requireActivity(), values, select, resolution, "_nv_u");
        fragment.setTitleAndProvider(getString(R.string.comm_video_fps), () -> toFpsItem(adapter));
        fragment.setListener(this::saveFps);
        fragment.setTitleVisible(true);
        addChildFragment(R.id.layout_second, fragment);
    }

    public final void addResolutionRow(List<String> values, String select) {
        SelectableListFragment<String> fragment = new SelectableListFragment<>();
        fragment.setTitleAndProvider(getString(R.string.comm_video_resolution), () -> createResolutionItem(values, select));
        fragment.setListener(this::saveResolution);
        addChildFragment(R.id.layout_first, fragment);
    }

    /**
     * Returns the adapter unchanged as a BaseSelectAdapter.
     */
    public static BaseSelectAdapter toFpsItem(ResolutionCaptureSelectAdapter adapter) {
        return adapter;
    }
}
