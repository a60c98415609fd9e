/*
 * Shows the codec and frame-rate pickers for plane video and writes each pick back to the shared
 * PlaneVideoViewModel singleton. onStart subscribes to that model's LiveData. Every emitted
 * PiPlaneOption goes to applyOption, which adds the fps selector under layout_second and the codec
 * selector under layout_third. Each selector's listener saves a single key to the same model that
 * feeds the LiveData.
 */
package com.pi.pilot.go.ui.control2.camera.videos.plane;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.osc2.options.PiPlaneOption;

import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;
import app.ui.select.DocSelectAdapter;
import app.ui.select.FpsSupportSelectAdapter;

import java.util.List;

public class PlaneEncodeFragment extends TripleFragment {
    public static final String TAG = PlaneEncodeFragment.class.getSimpleName();

    private BaseSelectAdapter createCodecSelector(List<String> values, String select) {
        // A new adapter is built each time the provider calls this, unlike the fps part, which
        // hands back one prebuilt instance.
        return new DocSelectAdapter(requireActivity(), values, select, "_plv$codecSupport");
    }

    private void onCodecChanged(int position, String key) {
        PlaneVideoViewModel.Companion.getInstance()
                .saveOption(requireActivity(), "_plv$codec", key);
    }

    private void onFpsChanged(int position, String key) {
        PlaneVideoViewModel.Companion.getInstance()
                .saveOption(requireActivity(), "_plv$fps", key);
    }

    private void applyOption(PiPlaneOption option) {
        // This runs for every LiveData emission, so each update adds both parts again from the
        // latest option.
        addFpsPart(option._plv$fpsSupport, option._plv$fps);
        addCodecPart(option._plv$codecSupport, option._plv$codec);
    }

    public final void addCodecPart(List<String> values, String select) {
        SelectableListFragment<String> optionFragment = new SelectableListFragment<>();
        optionFragment.setTitleAndProvider(getString(R.string.comm_video_codec), () -> createCodecSelector(values, select));
        optionFragment.setTitleVisible(true);
        optionFragment.setListener((position, key) -> onCodecChanged(position, key));
        addChildFragment(R.id.layout_third, optionFragment);
    }

    public final void addFpsPart(List<String> values, String select) {
        SelectableListFragment<String> optionFragment = new SelectableListFragment<>();
        FpsSupportSelectAdapter adapter = new FpsSupportSelectAdapter(requireActivity(), values, select, "_plv");
        optionFragment.setTitleAndProvider(getString(R.string.comm_video_fps), () -> createFpsSelector(adapter));
        optionFragment.setListener((position, key) -> onFpsChanged(position, key));
        addChildFragment(R.id.layout_second, optionFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dropping this fragment's earlier observers first keeps a restarted fragment from holding
        // two observers, which would run applyOption twice per update.
        PlaneVideoViewModel.Companion.getInstance().getLiveData().removeObservers(this);
        PlaneVideoViewModel.Companion.getInstance().getLiveData().observe(this, this::applyOption);
    }

    public static BaseSelectAdapter createFpsSelector(FpsSupportSelectAdapter adapter) {
        return adapter;
    }
}
