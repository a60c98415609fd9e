/*
 * Builds the export panel for one file. onAttach reads the entity and a panorama-sound flag from
 * the arguments. onStart reads the frame ratio from the file's GallerySettingsViewModel and the
 * stored export type from ExportSettingsViewModel, then adds one SelectableListFragment per row
 * into fixed layout slots. Each row builds its adapter only when the list asks for it, through a
 * provider lambda, and sends picks to a handler that writes back to the view model. Picking a type
 * adds fresh rows into the same slots, so the dependent rows follow the new type.
 */
package com.pi.pilot.go.ui.control2.gallery;

import android.content.Context;
import android.os.Bundle;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.go.ui.control2.camera.photos.photo.AudioModeAdapter;
import com.pi.pilot.go.ui.control2.camera.photos.photo.PhotoOptionValues;
import com.pi.pilot.go.utils.DensityUtils;
import com.pi.pilot.open.entity.PiFileEntity;

import app.camera.control.SelectableListFragment;
import app.camera.control.TripleFragment;
import app.download3.FilePaths;
import com.pi.pilot.core.media.util.LogHelper;
import app.media.file.MediaPathUtils;
import prefs.FeatureSwitch;

import java.util.ArrayList;
import java.util.List;

/**
 * Export options. The slots hold, in order: type, resolution, fps, bitrate, audio. Videos get all
 * five; photos get only type and resolution. Each row's list is 48dp high, as high as its words,
 * so the player's preview keeps its height above the panel.
 */
public class ExportSettingsFragment extends TripleFragment {
    public static final String TAG = ExportSettingsFragment.class.getSimpleName();

    /**
     * When this is null, onStart adds no rows and both type handlers return at once.
     */
    public PiFileEntity.Entity entity;
    public boolean panoramaSound = false;
    /**
     * Assigned in onStart; until then it is null, which is why the creators and handlers check it.
     */
    public ExportSettingsViewModel exportViewModel;

    private BaseSelectAdapter createBitrateAdapter(int exportType) {
        // Without a view model the current bitrate is taken as 0, and chooseBitrates receives that
        // value with the type.
        int bitrate = exportViewModel == null ? 0 : exportViewModel.getBitrate(exportType);
        List<Integer> bitrates = ExportPresets.chooseBitrates(exportType, bitrate);
        return new IntGalleryAdapter(requireActivity(), bitrates, bitrate);
    }

    /**
     * Bitrates are stored per export type, so switching types brings back the value last chosen
     * for that type.
     */
    private void onBitrateSelected(int exportType, int position, Integer bitrate) {
        if (exportViewModel != null) {
            exportViewModel.setBitrate(exportType, bitrate);
        }
    }

    /** A row of the panel: its list is 48dp high, as high as its words. */
    private <T> SelectableListFragment<T> newRow() {
        SelectableListFragment<T> fragment = new SelectableListFragment<>();
        fragment.setMinHeight(DensityUtils.dp2px(requireActivity(), 48));
        return fragment;
    }

    /**
     * Fills layout_fourth; the provider reads the bitrate for this type when the list builds its
     * adapter, not when the row is added.
     */
    public final void addBitrateSetting(int exportType) {
        SelectableListFragment<Integer> fragment = newRow();
        fragment.setTitleVisible(true);
        fragment.setTitleAndProvider(getString(R.string.view_export_bitrate), () -> createBitrateAdapter(exportType));
        fragment.setListener((i, n) -> onBitrateSelected(exportType, i, n));
        addChildFragment(R.id.layout_fourth, fragment);
    }

    private BaseSelectAdapter createFpsAdapter(ArrayList<Float> floats, float select) {
        return new FloatGalleryAdapter(requireActivity(), floats, select);
    }

    public static void onFpsSelected(int i, Float fps) {
    }

    /**
     * The list offered holds a single value, the file's own frame rate, which is also the
     * selection.
     */
    public final void addFpsSetting(float select) {
        ArrayList<Float> values = new ArrayList<>();
        values.add(select);
        SelectableListFragment<Float> fragment = newRow();
        fragment.setTitleVisible(true);
        fragment.setTitleAndProvider(getString(R.string.view_export_fps), () -> createFpsAdapter(values, select));
        fragment.setListener(ExportSettingsFragment::onFpsSelected);
        addChildFragment(R.id.layout_third, fragment);
    }

    private BaseSelectAdapter createPhotoTypeAdapter(List<Integer> values, int select) {
        return new ExportTypeAdapter2(requireActivity(), values, select);
    }

    /**
     * For photos, a type change rebuilds only the resolution row, from the entity's own
     * resolution.
     */
    private void onPhotoTypeSelected(String outputRatio, int i, Integer type) {
        if (entity == null || exportViewModel == null) {
            return;
        }
        exportViewModel.setExportType(type);
        addResolutionSetting(type, outputRatio, entity.obtainResolution());
    }

    /**
     * Fills layout_first, the same slot the video type row uses; unlike most rows, the title is
     * not made visible here.
     */
    public final void addPhotoTypeSetting(List<Integer> values, int select, String outputRatio) {
        SelectableListFragment<Integer> fragment = newRow();
        fragment.setTitleAndProvider(getString(R.string.view_export_photo_type), () -> createPhotoTypeAdapter(values, select));
        fragment.setListener((i, n) -> onPhotoTypeSelected(outputRatio, i, n));
        addChildFragment(R.id.layout_first, fragment);
    }

    private BaseSelectAdapter createAudioAdapter() {
        // The audio mode comes from FeatureSwitch under "PANORAMA_SOUND_KEY", with 1 when it is
        // unset; onAudioSelected writes the same key, so the next adapter built shows the last
        // pick.
        int audioMode = FeatureSwitch.getInt("PANORAMA_SOUND_KEY", 1);
        return new AudioModeAdapter(requireActivity(), PhotoOptionValues.getDefaultValues(), audioMode);
    }

    public static void onAudioSelected(int i, Integer type) {
        FeatureSwitch.put("PANORAMA_SOUND_KEY", type);
    }

    public final void addAudioSetting() {
        SelectableListFragment<Integer> fragment = newRow();
        fragment.setTitleVisible(true);
        fragment.setTitleAndProvider(getString(R.string.view_export_audio), this::createAudioAdapter);
        fragment.setListener(ExportSettingsFragment::onAudioSelected);
        addChildFragment(R.id.layout_fifth, fragment);
    }

    private BaseSelectAdapter createResolutionAdapter(int exportType, String outputRatio, String panoramaResolution) {
        List<String> resolutions;
        // Without a view model or entity, the row gets a null list and an empty selection.
        if (exportViewModel == null || entity == null) {
            return new ResolutionLabelAdapter(requireActivity(), null, "");
        }
        boolean isVideo = MediaPathUtils.isVideoType(entity.fileType);
        resolutions = ResolutionOptions.getResolutionList(
                exportType, outputRatio, panoramaResolution, isVideo);
        String select = exportViewModel.getResolution(exportType);
        // When the stored resolution is not offered for this type and ratio, the first option is
        // selected and saved, so the view model ends up holding a value the row can show. For
        // example, a stored value missing from a list [a, b] becomes a.
        if (!resolutions.contains(select)) {
            select = resolutions.get(0);
            exportViewModel.setResolution(exportType, select);
        }
        return new ResolutionLabelAdapter(requireActivity(), resolutions, select);
    }

    private void onResolutionSelected(int exportType, int position, String item) {
        if (exportViewModel != null) {
            exportViewModel.setResolution(exportType, item);
            LogHelper.d(TAG, "setResolution type=" + exportType + " item=" + item);
        }
    }

    /**
     * Fills layout_second. It is called from onStart and from both type handlers, each time with
     * the resolution the entity reports.
     */
    public final void addResolutionSetting(int exportType, String outputRatio, String panoramaResolution) {
        SelectableListFragment<String> fragment = newRow();
        fragment.setTitleVisible(true);
        fragment.setTitleAndProvider(getString(R.string.resolution), () -> createResolutionAdapter(exportType, outputRatio, panoramaResolution));
        fragment.setListener((i, n) -> onResolutionSelected(exportType, i, n));
        addChildFragment(R.id.layout_second, fragment);
    }

    private BaseSelectAdapter createVideoTypeAdapter(List<Integer> values, int select) {
        return new ExportTypeAdapter(requireActivity(), values, select);
    }

    /**
     * Stores the type, then rebuilds the resolution and bitrate rows for it, each getting the new
     * type directly.
     */
    private void onVideoTypeSelected(String outputRatio, int i, Integer type) {
        if (entity == null || exportViewModel == null) {
            return;
        }
        exportViewModel.setExportType(type);
        addResolutionSetting(type, outputRatio, entity.obtainResolution());
        addBitrateSetting(type);
        // The audio row appears only with panorama sound and type 0. For example, type 1 clears
        // layout_fifth by its view id.
        if (panoramaSound && type == 0) {
            addAudioSetting();
        } else {
            removeChildFragmentById(binding.layoutFifth.getId());
        }
    }

    public final void addVideoTypeSetting(List<Integer> values, int select, String outputRatio) {
        SelectableListFragment<Integer> fragment = newRow();
        fragment.setTitleAndProvider(getString(R.string.view_export_video_type), () -> createVideoTypeAdapter(values, select));
        fragment.setListener((i, n) -> onVideoTypeSelected(outputRatio, i, n));
        addChildFragment(R.id.layout_first, fragment);
    }

    /**
     * The keys "ENTITY" and "PANORAMA_SOUND" must match those read in onAttach.
     */
    public static Bundle newArguments(PiFileEntity.Entity entity, boolean panoramaSound) {
        Bundle args = new Bundle();
        args.putSerializable("ENTITY", entity);
        args.putBoolean("PANORAMA_SOUND", panoramaSound);
        return args;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With no arguments, entity stays null and panoramaSound stays false, so onStart adds
        // nothing.
        if (getArguments() != null) {
            entity = (PiFileEntity.Entity) getArguments().getSerializable("ENTITY");
            panoramaSound = getArguments().getBoolean("PANORAMA_SOUND");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (entity == null) {
            return;
        }
        // The settings view model is looked up by the entity's path; the ratio is null if that
        // model has no value yet.
        GallerySettingsViewModel viewModel = GallerySettingsViewModel.Companion.getInstance(requireActivity(), FilePaths.entityPath(entity));
        String outputRatio = viewModel.getAspectRatioLiveData().getValue();
        exportViewModel = ExportSettingsViewModel.Companion.getInstance();
        // The export type is whatever was last set on the instance getInstance returns, and it
        // seeds both the type and the dependent rows.
        int exportType = exportViewModel.getExportType();
        LogHelper.d(TAG, "onStart");
        if (MediaPathUtils.isVideoType(entity.fileType)) {
            // Videos and photos take their type options from the same BinaryOptions list.
            addVideoTypeSetting(BinaryOptions.getOptions(), exportType, outputRatio);
            addResolutionSetting(exportType, outputRatio, entity.obtainResolution());
            // The fps row does not depend on the export type, so no type handler rebuilds it.
            addFpsSetting(entity.fps);
            addBitrateSetting(exportType);
            if (panoramaSound && exportType == 0) {
                addAudioSetting();
            }
        } else {
            addPhotoTypeSetting(BinaryOptions.getOptions(), exportType, outputRatio);
            addResolutionSetting(exportType, outputRatio, entity.obtainResolution());
        }
    }
}
