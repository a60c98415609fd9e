/*
 * Builds the video encoding panel, with resolution, frame rate and codec pickers in the first,
 * second and third slots. It observes the shared video model's live data between onStart and
 * onStop, and every option it receives adds all three pickers again from that option. Each pick
 * saves one key through the model, and the pickers change only when the live data sends a new
 * value. Unlike the timelapse panel, the frame rates here are one flat list, not one list per
 * resolution.
 */
package com.pi.pilot.go.ui.control2.camera.videos.video;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.osc2.options.PiVideoOption;

import app.camera.control.SelectableListFragment;
import app.camera.options.ItemSelectListener;
import app.camera.control.TripleFragment;
import app.ui.select.CaptureModeSelectAdapter;
import app.ui.select.DocSelectAdapter;
import app.ui.select.ResolutionCaptureSelectAdapter;

import java.util.List;

public class VideoEncodeFragment extends TripleFragment {
    public static final String TAG = VideoEncodeFragment.class.getSimpleName();

    @Override
    public void onStart() {
        super.onStart();
        // The fragment is the lifecycle owner, so LiveData delivers its current value as soon as
        // the fragment is started. The pickers therefore appear without a separate read.
        VideoOptionModel.Companion.getInstance().getLiveData().observe(this, (PiVideoOption option) -> {
            addResolutionPart(
                    option._camera$video$resolutionSupport,
                    option._camera$video$resolution);

            addFpsPart(
                    option._camera$video$fpsSupport,
                    option._camera$video$fps);

            addCodecPart(option._camera$video$encodeSupport,
                    option._camera$video$encode);
        });
    }

    @Override
    public void onStop() {
        // Removing the observers on stop pairs with observing in onStart, so each restart leaves
        // exactly one observer instead of piling them up.
        VideoOptionModel.Companion.getInstance().getLiveData().removeObservers(this);
        super.onStop();
    }

    private BaseSelectAdapter createCodecPicker(List<String> values, String select) {
        return new DocSelectAdapter(requireActivity(), values, select, null);
    }

    private void onEncodeSelected(int position, String last) {
        VideoOptionModel.Companion.getInstance().saveOption(requireActivity(), "_camera$video$encode", last);
    }

    private BaseSelectAdapter createResolutionPicker(List<String> values, String select) {
        return new CaptureModeSelectAdapter(requireActivity(), values, select, "video");
    }

    private void onResolutionSelected(int position, String last) {
        // Only the resolution is saved. The frame-rate list is refreshed only when the live data
        // delivers a new option.
        VideoOptionModel.Companion.getInstance().saveOption(requireActivity(), "_camera$video$resolution", last);
    }

    private void onFpsSelected(int position, String last) {
        VideoOptionModel.Companion.getInstance().saveOption(requireActivity(), "_camera$video$fps", last);
    }
    
    public final void addCodecPart(List<String> values, String select) {
        SelectableListFragment<String> fragment = new SelectableListFragment<>();
        fragment.setTitleAndProvider(getString(R.string.comm_video_codec), () -> createCodecPicker(values, select));
        fragment.setTitleVisible(true);
        fragment.setListener((ItemSelectListener<String>) (position, last) -> onEncodeSelected(position, last));
        addChildFragment(R.id.layout_third, fragment);
    }

    public final void addFpsPart(List<String> values, String select){
        SelectableListFragment<String> fragment = new SelectableListFragment<>();
        ResolutionCaptureSelectAdapter adapter = new
                ResolutionCaptureSelectAdapter(requireActivity(), values, select, "", "video");
        fragment.setTitleAndProvider(getString(R.string.comm_video_fps), () -> createFpsPicker(adapter));
        fragment.setListener((ItemSelectListener<String>) (position, last) -> onFpsSelected(position, last));

        fragment.setTitleVisible(true);
        addChildFragment(R.id.layout_second, fragment);
    }

    public final void addResolutionPart(List<String> values, String select){
        SelectableListFragment<String> fragment = new SelectableListFragment<>();
        fragment.setTitleAndProvider(getString(R.string.comm_video_resolution), () -> createResolutionPicker(values, select));
        fragment.setListener((ItemSelectListener<String>)(position, last) -> onResolutionSelected(position, last));
        addChildFragment(R.id.layout_first, fragment);
    }

    /**
     * Returns the adapter unchanged, typed as BaseSelectAdapter, for the provider lambda.
     */
    public static BaseSelectAdapter createFpsPicker(ResolutionCaptureSelectAdapter adapter) {
        return adapter;
    }
}
