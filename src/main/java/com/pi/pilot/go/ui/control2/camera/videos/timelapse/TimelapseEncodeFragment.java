/*
 * Builds the timelapse encoding panel, with resolution, frame rate and codec pickers in the first,
 * second and third slots. Unlike the panels that take one snapshot, it observes the timelapse
 * model's live data, and every option it receives rebuilds all three pickers through
 * updateOptions. Each pick is saved through the model under its own key. The frame-rate list and
 * the current rate are looked up by the current resolution, so each rebuild shows the rates for
 * whatever resolution that option carries.
 */
package com.pi.pilot.go.ui.control2.camera.videos.timelapse;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.osc2.options.PiTimelapseOption;

import app.camera.control.SelectableListFragment;
import app.camera.options.ItemSelectListener;
import app.camera.control.TripleFragment;
import app.ui.select.CaptureModeSelectAdapter;
import app.ui.select.DocSelectAdapter;
import app.ui.select.ResolutionCaptureSelectAdapter;

import java.util.List;

public class TimelapseEncodeFragment extends TripleFragment {
    public static final String TAG = TimelapseEncodeFragment.class.getSimpleName();

    @Override
    public void onStart() {
        super.onStart();
        // Clearing this fragment's observers first keeps a repeated onStart from registering a
        // second observer, which would rebuild the pickers twice for each update.
        TimelapseOptionModel.Companion.getInstance().getLiveData().removeObservers(this);
        TimelapseOptionModel.Companion.getInstance().getLiveData().observe(this, this::updateOptions);
    }

    private void updateOptions(PiTimelapseOption option) {
        addResolutionPart(option._tlv$resolutionSupport, option._tlv$resolution);
        // Both maps are keyed by the current resolution. With resolution "4K", the supported list
        // is fpsMapSupport.get("4K") and the selected rate is fpsMap.get("4K").
        addFpsPart(option._tlv$fpsMapSupport.get(option._tlv$resolution),
                option._tlv$fpsMap.get(option._tlv$resolution), option._tlv$resolution);
        addCodecPart(option._tlv$codecSupport, option._tlv$codec);
    }

    private BaseSelectAdapter createCodecPicker(List<String> values, String select) {
        return new DocSelectAdapter(requireActivity(), values, select, "_tlv$codecSupport");
    }

    private void onCodecSelected(int position, String last) {
        TimelapseOptionModel.Companion.getInstance().saveOption(requireActivity(), "_tlv$codec", last);
    }


    private void onFpsSelected(int position, String last) {
        // The fps is kept per resolution, so the local map shows the pick (as the other video panels do).
        PiTimelapseOption option = TimelapseOptionModel.Companion.getInstance().getLiveData().getValue();
        if (option != null) option._tlv$fpsMap.put(option._tlv$resolution, last);
        // Only the flat fps key goes to saveOption; the per-resolution entry above is changed only
        // on the option object held by the live data.
        TimelapseOptionModel.Companion.getInstance().saveOption(requireActivity(), "_tlv$fps", last);
    }


    private BaseSelectAdapter createResolutionPicker(List<String> values, String select) {
        return new CaptureModeSelectAdapter(requireActivity(), values, select, "_tlv");
    }

    private void onResolutionSelected(int position, String last) {
        // Only the resolution is saved here. The frame-rate picker switches to the new
        // resolution's rates only when the live data delivers an option carrying that resolution.
        TimelapseOptionModel.Companion.getInstance().saveOption(requireActivity(), "_tlv$resolution", last);
    }


    public final void addCodecPart(List<String> values, String select) {
        SelectableListFragment<String> fragment = new SelectableListFragment<>();
        fragment.setTitleAndProvider(getString(R.string.comm_video_codec), () -> createCodecPicker(values, select));
        fragment.setTitleVisible(true);
        fragment.setListener((ItemSelectListener<String>) (position, last) -> onCodecSelected(position, last));
        addChildFragment(R.id.layout_third, fragment);
    }

    public final void addFpsPart(List<String> values, String select, String resolution){
        SelectableListFragment<String> fragment = new SelectableListFragment<>();
        ResolutionCaptureSelectAdapter adapter = new ResolutionCaptureSelectAdapter(requireActivity(),
                    values, select, resolution, "_tlv");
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
