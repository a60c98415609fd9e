/*
 * Lets the user choose field of view, aspect ratio and resolution for plane video, where the
 * resolutions on offer depend on the chosen fov and aspect ratio. onStart reads the current
 * PiPlaneOption once and adds fov under layout_first, aspect ratio under layout_second and
 * resolution under layout_third. Changing fov or aspect ratio looks up the new resolution list in
 * the nested support map and tries to keep the previous resolution, otherwise taking the first
 * supported one. It then adds a fresh resolution picker and saves the changed fields in a single
 * saveOptions call.
 */
package com.pi.pilot.go.ui.control2.camera.videos.plane;

import android.text.TextUtils;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.osc2.options.PiPlaneOption;

import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;
import app.ui.select.DocUtils;
import app.ui.select.FovAspectSelectAdapter;

import com.pi.pilot.core.media.util.LogHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaneVideoOptionFragment extends TripleFragment {
    public static final String TAG = PlaneVideoOptionFragment.class.getSimpleName();
    /**
     * Assigned in onStart; the fov and aspect handlers return early while it is null.
     */
    public PlaneVideoViewModel optionStore;

    private BaseSelectAdapter createAspectRatioSelector(List<String> values, String select) {
        return new StringOptionAdapter(requireActivity(), values, select, "_plv$aspectRatioSupport");
    }

    private void onAspectRatioChanged(int position, String key) {
        if (optionStore == null || getActivity() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("_plv$aspectRatio", key);
        // 关联修改分辨率
        PiPlaneOption option = optionStore.getLiveData().getValue();
        if (option != null) {
            // The key must be taken before the next line mutates the option, so it still holds the
            // old fov, aspect ratio and resolution.
            String selectKey = formatResolutionKey(option._plv$fieldOfView, option._plv$aspectRatio, option._plv$resolution);
            // Writes into the object held by the LiveData without setValue, so
            // obtainResolutionSupport below already sees the new ratio.
            option._plv$aspectRatio = key;
            List<String> valueSupport = obtainResolutionSupport(option);
            // A match needs the new prefix joined with a listed resolution to equal the old key;
            // otherwise the first listed resolution is chosen.
            String select = obtainSelectResolution(option, selectKey);
            // When no resolutions are listed for the new combination, select is empty, so only the
            // aspect ratio is saved and no resolution picker is added.
            if (valueSupport != null && !TextUtils.isEmpty(select)) {
                map.put("_plv$resolution", select);
                addResolutionPart(valueSupport, select, option._plv$fieldOfView, key);
            }
        }
        // One call writes the ratio together with any resolution chosen above.
        optionStore.saveOptions(getActivity(), map);
    }

    private BaseSelectAdapter createFovSelector(List<Integer> values, int select) {
        return new IntOptionAdapter(requireActivity(), values, select, "_plv$fieldOfViewSupport");
    }

    private void onFovChanged(int position, Integer key) {
        if (optionStore == null || getActivity() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("_plv$fieldOfView", key);
        // 关联修改分辨率
        PiPlaneOption option = optionStore.getLiveData().getValue();
        if (option != null) {
            // Same order as the aspect handler: the key is built from the old fov before the
            // option is updated.
            String selectKey = formatResolutionKey(option._plv$fieldOfView, option._plv$aspectRatio, option._plv$resolution);
            option._plv$fieldOfView = key;
            List<String> valueSupport = obtainResolutionSupport(option);
            String select = obtainSelectResolution(option, selectKey);
            if (valueSupport != null && !TextUtils.isEmpty(select)) {
                map.put("_plv$resolution", select);
                // key is the new fov, passed so the picker matches the list it was looked up for.
                addResolutionPart(valueSupport, select, key, option._plv$aspectRatio);
            }
        }
        optionStore.saveOptions(getActivity(), map);
    }

    private void onResolutionChanged(int position, String key) {
        // Saves only the resolution; fov and aspect ratio are left as they are.
        PlaneVideoViewModel.Companion.getInstance()
                .saveOption(requireActivity(), "_plv$resolution", key);
    }

    public void addAspectRatioPart(List<String> values, String select) {
        SelectableListFragment<String> optionFragment = new SelectableListFragment<>();
        optionFragment.setTitleAndProvider(getString(R.string.view_edit_frame_ratio),
                () -> createAspectRatioSelector(values, select));
        optionFragment.setTitleVisible(true);
        optionFragment.setListener((position, key) -> onAspectRatioChanged(position, key));
        addChildFragment(R.id.layout_second, optionFragment);
    }

    public void addFovPart(List<Integer> values, int select) {
        SelectableListFragment<Integer> optionFragment = new SelectableListFragment<>();
        optionFragment.setTitleAndProvider(getString(R.string.capture_option_fov),
                () -> createFovSelector(values, select));
        optionFragment.setListener((position, key) -> onFovChanged(position, key));
        addChildFragment(R.id.layout_first, optionFragment);
    }

    public final void addResolutionPart(List<String> values, String select, int fov, String ratio) {
        SelectableListFragment<String> optionFragment = new SelectableListFragment<>();
        // Built once here, so every call of the provider below returns this same adapter.
        FovAspectSelectAdapter adapter = new FovAspectSelectAdapter(requireActivity(),
                values, select, fov, ratio);
        optionFragment.setTitleVisible(true);
        optionFragment.setTitleAndProvider(getString(R.string.comm_video_resolution),
                () -> createResolutionSelector(adapter));
        optionFragment.setListener((position, key) -> onResolutionChanged(position, key));
        optionFragment.setTitleVisible(true);
        addChildFragment(R.id.layout_third, optionFragment);
    }

    public final String formatResolutionKey(int fov, String aspect, String resolution) {
        String prefix = PlaneVideoViewModel.Companion.resolutionSupportKey(fov, aspect);
        // Combines fov and aspect ratio into a prefix and joins the resolution onto it, giving one
        // string that compares a whole combination at once.
        return DocUtils.joinValue(prefix, resolution);
    }

    // Picks the supported resolution whose combined key equals selectKey, falling back to the first one
    public final String obtainSelectResolution(PiPlaneOption option, String selectKey) {
        String prefix = PlaneVideoViewModel.Companion.resolutionSupportKey(option._plv$fieldOfView, option._plv$aspectRatio);
        List<String> valueSupport = obtainResolutionSupport(option);
        // Callers treat this empty string as no selection and skip updating the resolution.
        if (valueSupport == null || valueSupport.isEmpty()) {
            return "";
        }
        String select = valueSupport.get(0);
        for (String tmp : valueSupport) {
            String key = DocUtils.joinValue(prefix, tmp);
            LogHelper.debug(TAG, "obtainSelectResolution key=" + prefix + " value=" + selectKey + " itemValue=" + key + " item=" + tmp);
            if (TextUtils.equals(selectKey, key)) {
                select = tmp;
                break;
            }
        }
        return select;
    }

    public final List<String> obtainResolutionSupport(PiPlaneOption option) {
        LogHelper.debug(TAG, "obtainSelectResolutionSupport option=" + option);
        // The map is keyed by fov, then by aspect ratio; a missing entry at either level yields
        // null rather than an empty list.
        Map<Integer, Map<String, List<String>>> supportMap = option._plv$resolutionMapSupport;
        if (supportMap == null) {
            return null;
        }
        Map<String, List<String>> sMap = supportMap.get(option._plv$fieldOfView);
        if (sMap == null) {
            return null;
        }
        List<String> valueSupport = sMap.get(option._plv$aspectRatio);
        return valueSupport;
    }

    @Override
    public void onStart() {
        super.onStart();
        optionStore = PlaneVideoViewModel.Companion.getInstance();
        PiPlaneOption option = optionStore.getLiveData().getValue();
        if (option != null) {
            addFovPart(option._plv$fieldOfViewSupport, option._plv$fieldOfView);
            addAspectRatioPart(option._plv$aspectRatioSupport, option._plv$aspectRatio);
            Map<Integer, Map<String, List<String>>> map = option._plv$resolutionMapSupport;
            if (map != null) {
                Map<String, List<String>> sMap = map.get(option._plv$fieldOfView);
                if (sMap != null) {
                    List<String> sList = sMap.get(option._plv$aspectRatio);
                    // Unlike the change handlers, this path does not go through
                    // obtainSelectResolution, so the stored resolution is shown as is even if the
                    // list does not contain it.
                    addResolutionPart(sList, option._plv$resolution, option._plv$fieldOfView, option._plv$aspectRatio);
                }
            }
        }
    }

    public static BaseSelectAdapter createResolutionSelector(FovAspectSelectAdapter adapter) {
        return adapter;
    }
}
