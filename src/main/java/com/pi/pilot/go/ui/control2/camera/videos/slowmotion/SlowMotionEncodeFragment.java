/*
 * Shows resolution, frame-rate and codec pickers for slow-motion video, where the frame rate and
 * its choices are kept per resolution. onStart subscribes to SlowMotionDataModel's LiveData. Each
 * emission runs applyOption, which adds resolution under layout_first, fps under layout_second and
 * codec under layout_third, looking up fps and its supported list by the current resolution. Picks
 * are saved through the same singleton model.
 */
package com.pi.pilot.go.ui.control2.camera.videos.slowmotion;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.osc2.options.PiSlowMotionOption;

import app.camera.control.OptionDataModel;
import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;
import app.ui.select.CaptureModeSelectAdapter;
import app.ui.select.DocSelectAdapter;
import app.ui.select.ResolutionCaptureSelectAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlowMotionEncodeFragment extends TripleFragment {
    public static final String TAG = SlowMotionEncodeFragment.class.getSimpleName();

    private BaseSelectAdapter createCodecSelector(List<String> values, String select) {
        return new DocSelectAdapter(requireActivity(), values, select, "_smv$codecSupport");
    }

    private void onCodecChanged(int position, String key) {
        SlowMotionDataModel.Companion.getInstance()
                .saveOption(requireActivity(), "_smv$codec", key);
    }

    // The fps is kept per resolution, so the local map is updated before saving
    private void onFpsChanged(int position, String key) {
        OptionDataModel model = SlowMotionDataModel.Companion.getInstance();
        // The model is held as OptionDataModel, so the value needs a cast to reach the slow-motion
        // fields.
        PiSlowMotionOption option = (PiSlowMotionOption) model.getLiveData().getValue();
        if (option != null) {
            option._smv$fpsMap.put(option._smv$resolution, key);
            // Re-emitting the changed option notifies observers, so applyOption adds the parts
            // again showing the new fps.
            model.getLiveData().setValue(option);

            Map<String, Object> map = new HashMap<>();
            // Only the fps key is sent; the per-resolution map entry was changed locally above.
            map.put("_smv$fps", key);
            model.saveOptions(requireActivity(), map);
        }
    }

    private BaseSelectAdapter createResolutionSelector(List<String> values, String select) {
        // Uses the "_smv" prefix rather than a key naming the support list, as the codec adapter
        // does.
        return new CaptureModeSelectAdapter(requireActivity(), values, select, "_smv");
    }

    private void onResolutionChanged(int position, String key) {
        // Only the resolution is saved; the fps shown for it is read from _smv$fpsMap when
        // applyOption next runs.
        SlowMotionDataModel.Companion.getInstance()
                .saveOption(requireActivity(), "_smv$resolution", key);
    }

    private void applyOption(PiSlowMotionOption option) {
        addResolutionPart(option._smv$resolutionSupport, option._smv$resolution);
        // Both maps are keyed by resolution and must be non-null; a resolution with no entry gives
        // a null fps or list.
        String fps = option._smv$fpsMap.get(option._smv$resolution);
        List<String> fpsSupport = option._smv$fpsMapSupport.get(option._smv$resolution);
        addFpsPart(fpsSupport, fps, option._smv$resolution);
        addCodecPart(option._smv$codecSupport, option._smv$codec);
    }

    public final void addCodecPart(List<String> values, String select) {
        SelectableListFragment<String> optionFragment = new SelectableListFragment<>();
        optionFragment.setTitleAndProvider(getString(R.string.comm_video_codec), () -> createCodecSelector(values, select));
        optionFragment.setTitleVisible(true);
        optionFragment.setListener((position, key) -> onCodecChanged(position, key));
        addChildFragment(R.id.layout_third, optionFragment);
    }

    public final void addFpsPart(List<String> values, String select, String resolution) {
        SelectableListFragment<String> optionFragment = new SelectableListFragment<>();
        // Built once with the current resolution, so the provider below returns this same instance
        // each time.
        ResolutionCaptureSelectAdapter adapter = new ResolutionCaptureSelectAdapter(requireActivity(),
                values, select, resolution, "_smv");
        optionFragment.setTitleAndProvider(getString(R.string.comm_video_fps), () -> createFpsSelector(adapter));
        optionFragment.setListener((position, key) -> onFpsChanged(position, key));
        optionFragment.setTitleVisible(true);
        addChildFragment(R.id.layout_second, optionFragment);
    }

    public final void addResolutionPart(List<String> values, String select) {
        SelectableListFragment<String> optionFragment = new SelectableListFragment<>();
        optionFragment.setTitleAndProvider(getString(R.string.comm_video_resolution), () -> createResolutionSelector(values, select));
        optionFragment.setListener((position, key) -> onResolutionChanged(position, key));
        addChildFragment(R.id.layout_first, optionFragment);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Clearing this fragment's earlier observers stops a restart from registering applyOption
        // a second time.
        SlowMotionDataModel.Companion.getInstance().getLiveData().removeObservers(this);
        SlowMotionDataModel.Companion.getInstance().getLiveData().observe(this, this::applyOption);
    }

    public static BaseSelectAdapter createFpsSelector(ResolutionCaptureSelectAdapter adapter) {
        return adapter;
    }
}
