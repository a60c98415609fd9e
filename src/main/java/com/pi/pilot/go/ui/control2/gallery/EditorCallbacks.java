/*
 * Declares the events an editor reports, on top of FrameListener: state changes, entity loads,
 * removals, swaps and index moves, crop rectangles, applied filters, export progress, mode, loop,
 * zoom and track changes, and the start, cancel and confirm of an edit.
 */
package com.pi.pilot.go.ui.control2.gallery;

import com.pi.pano.EditorState;
import com.pi.pilot.open.entity.PiFileEntity;

import app.camera.control.FrameListener;

public interface EditorCallbacks extends FrameListener {

    /**
     * The annotation limits state to the EditorState int constants.
     */
    void onEditorStateChanged(@EditorState int state);

    void onEntityPairChanged(PiFileEntity.Entity deleteEntity, PiFileEntity.Entity insertEntity, int type);

    void onEntityIndexChanged(PiFileEntity.Entity entity, int action);

    void onCropChanged(int x, int y, int width, int height, long lastFrameTime, float aspect);

    void onEntityLoaded(PiFileEntity.Entity entity);

    void onEntityRemoved(PiFileEntity.Entity entity);

    void onEntityChanged(PiFileEntity.Entity entity);

    void onEntityUpdated(PiFileEntity.Entity entity);

    void onFilterApplied(String filterType, String lutPath, boolean shader, float saturation);

    /**
     * Progress carries the bytes written so far, the output size, duration and bitrate, plus a
     * flag for whether the edit has finished.
     */
    void onEditProgress(long recordedBytes, int width, int height,
                        long duration, float bitrate, boolean finished);

    void onModeChanged(int mode);

    void onLoopChanged(boolean looping);

    void onEditStart();

    void onEditCancel();

    void onEditConfirm();

    void onNameChanged(String name);

    void onPathChanged(String path);

    void onZoomChanged(float zoom);

    void onEntitySelectedForEdit(PiFileEntity.Entity entity);

    void onTrackChanged(String trackName, boolean enabled, float volume);

    void onEntitySwapped(PiFileEntity.Entity oldEntity, PiFileEntity.Entity newEntity);

    void onReset();
}
