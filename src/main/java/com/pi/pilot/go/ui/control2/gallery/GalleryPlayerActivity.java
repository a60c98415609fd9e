/*
 * Plays and edits one gallery media entity on a panorama surface view. onCreate reads the online
 * flag and the serialized entity from the intent and builds a GalleryPlayerModel with this
 * activity as its view. It then routes the surface's gestures (edit start and stop, seek, tap)
 * into that model. bindViewModels turns LiveData from the player, settings, export and loading
 * models into visibility and enable states, while the EditorCallbacks overrides let the model push
 * textures, videos, dialogs and panels back. Key-frame data moves from the surface into the model
 * through loadKeyFramesFromView and pushKeyFramesToModel, and a self-reposting 200 ms runnable
 * refreshes the editing hints while an editor state is active.
 */
package com.pi.pilot.go.ui.control2.gallery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pi.pano.EditorState;
import com.pi.pano.SimpleUnStitchSurfaceViewEditorListener;
import com.pi.pi8895.R;
import com.pi.pilot.core.media.PiMediaLib;
import com.pi.pilot.core.media.util.MediaFileConfigUtilsKt;
import com.pi.pilot.go.databinding.ActivityPlayerGallery2Binding;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.dialog.DialogModel;
import com.pi.pilot.go.dialog.TagDialogListener;
import com.pi.pilot.go.ui.control2.BaseSelectAdapter;
import com.pi.pilot.go.utils.TimeFormatUtils;
import com.pi.pilot.go.widget.FittingsDialogFragment;
import com.pi.pilot.open.entity.PiFileEntity;

import details.EntityChangeFragment;
import details.EntityEditFragment;
import details.EntitySwapFragment;

import dialogs.DialogHelper;

import app.event.DebugLogEvent;

import prefs.FeatureSwitch;

import app.download3.FilePaths;

import com.pi.pilot.core.media.util.LogHelper;

import app.media.file.MediaPathUtils;

import app.camera.control.MotionTransitionListener;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 播放页
 */
public class GalleryPlayerActivity extends BaseControlActivity implements SurfaceHolder.Callback, EditorCallbacks {

    public static final String TAG = GalleryPlayerActivity.class.getSimpleName();
    /**
     * Inflated in onCreate before any listener or observer is registered, so the callbacks below
     * use it without a null check.
     */
    public ActivityPlayerGallery2Binding binding;
    /**
     * Created in onCreate and set to null in onDestroy, which is why many callbacks and posted
     * runnables check it for null before use.
     */
    public GalleryPlayerModel playerModel;
    /**
     * Settings model for the entity's path, giving the speed scale, aspect ratio and motion effect
     * values. It stays null until bindViewModels runs, so the edit-start listener checks it.
     */
    public GallerySettingsViewModel mediaInfoModel;
    /**
     * Export settings from getInstance. Slot 0 is seeded with the entity's bitrate, and
     * onEntityPairChanged reads the export type, bitrate and resolution from it.
     */
    public ExportSettingsViewModel encodeSettings;

    /**
     * Main-looper handler for every delayed step here: the 200 ms hint poller, the 100 ms resume
     * after edit start, the 100 ms video open and the 500 ms playback start.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Adapter behind the group-selection fragment. showGroupSelect creates it on its first call,
     * and later calls only replace its items.
     */
    public MediaEntityAdapter fileGroupPanel;

    // Polls the surface view every 200 ms to refresh the editing hints
    public final Runnable keyFramePoller = new Runnable() {
        // Reads the surface's key-frame state and sets the editing title, aim marker and hint from
        // the model's current editor state and play flag.
        @Override
        public void run() {
            // The selected key-frame type is tested as a bit set. Bit 0x2 drives the track-edit
            // hint and aim marker, and bit 0x10 is tested only in state 4.
            int type = binding.surfaceView.getSelectedKeyFrameType();
            boolean isEditing = binding.surfaceView.isAddingKeyFrame();
            boolean isTrackEdit = (type & 2) != 0;
            // With no model the switch is skipped, but the runnable still reaches the repost at
            // the bottom.
            if (playerModel != null) {
                Integer state = playerModel.getStateLiveData().getValue();
                // A null state returns before the repost, so this chain ends; polling restarts
                // only when scheduleLoopUpdate posts the runnable again.
                if (state == null) {
                    return;
                }
                switch (state) {
                    // State 1 always shows the title; the aim marker and point hint appear only
                    // while bit 0x2 is set, and the hint text is emptied otherwise.
                    case 1: {
                        binding.editingTitleLayout.setVisibility(View.VISIBLE);
                        binding.ivPointAim.setVisibility(isTrackEdit ? View.VISIBLE : View.GONE);
                        binding.tvHint.setVisibility(isTrackEdit ? View.VISIBLE : View.GONE);
                        binding.tvHint.setText(isTrackEdit ? getString(R.string.view_edit_point_hint) : "");
                    }
                    break;
                    case 2:
                    case 3: {
                        // States 2 and 3 only hide the editing title while the surface is adding a
                        // key frame.
                        binding.editingTitleLayout.setVisibility(isEditing ? View.GONE : View.VISIBLE);
                    }
                    break;
                    case 4: {
                        binding.editingTitleLayout.setVisibility(isEditing ? View.GONE : View.VISIBLE);
                        // State 4 picks one hint by priority: the track-point tip when bit 0x2 is
                        // set, none when bit 0x10 is set, none while playing, otherwise the track
                        // hint. For example, type 0x12 has both bits, so the 0x2 branch wins and
                        // the track-point tip shows.
                        if (isTrackEdit) {
                            binding.tvHint.setVisibility(View.VISIBLE);
                            binding.tvHint.setText(getString(R.string.view_edit_track_point_tips));
                        } else if ((type & 0x10) != 0) {
                            binding.tvHint.setVisibility(View.GONE);
                            binding.tvHint.setText("");
                        } else if (Boolean.TRUE.equals(playerModel.getPlayingLiveData()
                                .getValue())) {
                            binding.tvHint.setVisibility(View.GONE);
                            binding.tvHint.setText("");
                        } else {
                            binding.tvHint.setVisibility(View.VISIBLE);
                            binding.tvHint.setText(getString(R.string.view_edit_track_hint));
                        }
                    }
                    break;
                    default: {
                        // Any other state shows the title and hides both the aim marker and the
                        // hint.
                        binding.editingTitleLayout.setVisibility(View.VISIBLE);
                        binding.ivPointAim.setVisibility(View.GONE);
                        binding.tvHint.setVisibility(View.GONE);
                        binding.tvHint.setText("");
                    }
                    break;
                }
            }
            // The runnable reposts itself, so one run keeps the loop going until
            // scheduleLoopUpdate calls removeCallbacks, which drops every pending post of this
            // runnable at once.
            uiHandler.postDelayed(keyFramePoller, 200L);
        }
    };

    /**
     * Also handed to GroupSelectFragment as its adapter factory, so the fragment gets whatever
     * adapter the activity holds at the moment it asks.
     */
    private BaseSelectAdapter getFileGroupPanel() {
        return fileGroupPanel;
    }

    /**
     * Builds the screen for one entity: it reads the extras, creates the model, registers the
     * surface callbacks and panel listener, shows controls for the file type, and finally binds
     * the observers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, which is why this comes
        // before the binding is set as content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Intent intent = getIntent();
        PiFileEntity.Entity entity = null;
        // Without extras the online flag keeps its default, and entity stays null when it is
        // handed to the model and to isInvalidEntity.
        if (intent != null && getIntent().getExtras() != null) {
            setActive(getIntent().getExtras()
                    .getBoolean("IS_ONLINE", false));
            entity = (PiFileEntity.Entity) getIntent().getExtras()
                    .getSerializable("ENTITY");
        }

        binding = ActivityPlayerGallery2Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        setImmersive(false);

        // The model gets the lifecycle and online flag at construction. setView registers this
        // activity for the EditorCallbacks calls, and the binding receives the model for layout
        // data binding.
        playerModel = new GalleryPlayerModel(this, getLifecycle(), isActive(), entity);
        playerModel.setView(this);
        binding.setViewModel(playerModel);

        // An invalid entity shows the not-found dialog and returns early, so no surface callback,
        // surface listener or LiveData observer is ever registered for it.
        if (playerModel.isInvalidEntity(entity)) {
            showFileNotFoundDialog();
            return;
        }

        // surfaceCreated on this callback starts the hardware check in onEditStart and, 500 ms
        // later, the load of the current entity.
        binding.surfaceView.getHolder()
                .addCallback(this);
        // Effectively-final copy, so the anonymous listener can read the entity's file type and
        // download flag.
        PiFileEntity.Entity finalEntity = entity;
        binding.surfaceView.setUnStitchedSurfaceViewEditorListener(
                new SimpleUnStitchSurfaceViewEditorListener() {

                    // Collapses the top panel first, then returns early if the model reports it is
                    // at the end, so no segment or message is sent from there.
                    @Override
                    public void onEditStartButton() {
                        super.onEditStartButton();
                        LogHelper.d(TAG, "aaaa onEditStartButton");
                        onReset();
                        if (playerModel != null && playerModel.isEnd()) {
                            return;
                        }
                        int state = playerModel.getStateLiveData()
                                .getValue();
                        // In state 2 the current speed scale string becomes a new segment. In
                        // states 3 and 4 a message built from an empty range list is sent as the
                        // variable message instead.
                        if (mediaInfoModel != null && playerModel != null) {
                            if (2 == state) {
                                String speed = mediaInfoModel.getSpeedScaleLiveData()
                                        .getValue();
                                playerModel.addSegment(speed);
                            } else if (4 == state || 3 == state) {
                                ArrayList<TimeRange> range = new ArrayList<>();
                                ChangeSpeedMessage changeSpeedMessage = new ChangeSpeedMessage(range);
                                playerModel.setVariableMsg2(changeSpeedMessage.toString());
                            }
                        }
                        // Both branches reach this delayed resume, which runs 100 ms later on the
                        // main looper after the model has received the segment or message.
                        uiHandler.postDelayed(() -> resumeAfterEdit(), 100L);
                    }

                    // Sets the editing-pass flag before resuming. onPlayStateChanged reads the
                    // flag to keep the surface's running state false, and onSingleTapUp ignores
                    // taps while it is set.
                    private void resumeAfterEdit() {
                        if (playerModel != null) {
                            playerModel.getZoomOnEndLiveData()
                                    .postValue(Boolean.TRUE);
                            playerModel.resume();
                        }
                    }

                    // Segments are refreshed only in state 2. In every state the flag is then
                    // cleared and playback paused, and through onEditingOneTimeChanged the FALSE
                    // flag pushes the key frames to the model.
                    @Override
                    public void onEditStopButton() {
                        super.onEditStopButton();
                        LogHelper.d(TAG, "onEditStopButton");
                        if (playerModel != null) {
                            if (2 == playerModel.getStateLiveData()
                                    .getValue()) {
                                playerModel.updateSegments();
                            }
                            playerModel.getZoomOnEndLiveData()
                                    .postValue(Boolean.FALSE);
                            playerModel.pause();
                        }
                    }

                    // Same end-of-pass handling as the stop button but without the segment update:
                    // the flag is cleared and playback paused.
                    @Override
                    public void onKeyFrameBlocked(float lastSeek) {
                        super.onKeyFrameBlocked(lastSeek);
                        if (playerModel != null) {
                            playerModel.getZoomOnEndLiveData()
                                    .postValue(Boolean.FALSE);
                            playerModel.pause();
                        }
                    }

                    @Override
                    public void onEditDeleteButton() {
                        super.onEditDeleteButton();
                        if (playerModel != null) {
                            playerModel.removeOutOfRangeSegments();
                        }
                    }

                    // While a fragment sits in the transition container, a tap only collapses that
                    // panel and clears the export flag, and it never toggles playback.
                    @Override
                    public void onSingleTapUp() {
                        super.onSingleTapUp();

                        if (getSupportFragmentManager().findFragmentById(binding.transitionLayout.getId()) != null) {
                            onReset();
                            if (playerModel != null) {
                                playerModel.getExportLiveData()
                                        .postValue(Boolean.FALSE);
                            }
                            return;
                        }
                        // For video only, a tap toggles pause and resume. It does nothing in state
                        // 5, during an editing pass or while exporting, and a null editing flag
                        // also blocks it, because only an explicit FALSE passes.
                        if (MediaPathUtils.isVideoType(finalEntity.fileType)) {
                            if (playerModel != null && playerModel.getStateLiveData()
                                    .getValue() != 5 &&
                                    Boolean.FALSE.equals(playerModel.getZoomOnEndLiveData()
                                            .getValue())) {
                                if (Boolean.TRUE.equals(playerModel.getExportLiveData()
                                        .getValue())) {
                                    return;
                                }
                                if (Boolean.TRUE.equals(playerModel.getPlayingLiveData()
                                        .getValue())) {
                                    playerModel.pause();
                                } else {
                                    playerModel.resume();
                                }
                            }
                        }
                    }

                    // Sets the seeking flag and pauses for the whole drag; onSeekStop clears the
                    // flag.
                    @Override
                    public void onSeekBegin(float position) {
                        super.onSeekBegin(position);
                        LogHelper.d(TAG, "onSeekBegin position=" + position);
                        if (playerModel != null) {
                            playerModel.setSeeking(true);
                            playerModel.pause();
                        }
                    }

                    @Override
                    public void onSeeking(float position) {
                        super.onSeeking(position);
                        LogHelper.d(TAG, "onSeeking position=" + position);
                        if (playerModel != null) {
                            // While dragging, a file not yet downloaded scrubs the preview stream
                            // when the activity is online; every other case sets the real
                            // progress.
                            playerModel.setVideoUpdated(false);
                            if (!finalEntity.isDownloaded() && isActive()) {
                                playerModel.setPreviewProgress(position);
                            } else {
                                playerModel.setProgress(position);
                            }
                        }
                    }

                    // In state 2 the segments are recomputed before the seeking flag is cleared
                    // and the final position is applied.
                    @Override
                    public void onSeekStop(float position) {
                        super.onSeekStop(position);
                        LogHelper.d(TAG, "onSeekStop position = " + position);
                        if (playerModel != null) {
                            boolean isEditPause = 2 == playerModel.getStateLiveData()
                                    .getValue();
                            if (isEditPause) {
                                playerModel.updateSegments();
                            }
                            playerModel.setSeeking(false);
                            playerModel.setProgress(position);
                        }
                    }
                });

        // Top-panel MotionLayout listener: the transition container is disabled while animating,
        // re-enabled at the start state, and the end-completed hook removes the transition
        // container's fragment.
        binding.topSettingLayout.setTransitionListener(new MotionTransitionListener() {
            @Override
            public void onStartTransitionCompleted(MotionLayout motionLayout, int currentId) {
                super.onStartTransitionCompleted(motionLayout, currentId);
                binding.transitionLayout.setEnabled(true);
            }

            @Override
            public void onEndTransitionCompleted(MotionLayout motionLayout, int currentId) {
                super.onEndTransitionCompleted(motionLayout, currentId);
                removeEditFragment();
            }

            @Override
            public void onStartTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
                super.onStartTransitionChange(motionLayout, startId, endId, progress);
                binding.transitionLayout.setEnabled(false);
            }
        });

        // Shows controls by file type code. The first four codes get play, more, edit, share,
        // duration and the bottom bar; plv gets only play; btp, itp and np get only the bottom
        // bar; any other code changes nothing here.
        switch (entity.fileType) {
            case "nv":
            case "tlv":
            case "stv":
            case "smv":

                binding.ivPlay.setVisibility(View.VISIBLE);
                binding.ivMore.setVisibility(View.VISIBLE);
                binding.ivEdit.setVisibility(View.VISIBLE);
                binding.ivShare.setVisibility(View.VISIBLE);
                binding.tvDuration.setVisibility(View.VISIBLE);
                binding.bottomRelativeLayout.setVisibility(View.VISIBLE);
                break;
            case "plv":
                binding.ivPlay.setVisibility(View.VISIBLE);
                break;
            case "btp":
            case "itp":
            case "np":
                binding.bottomRelativeLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Duration visibility is set again from isVideoType, overriding whatever the switch above
        // set for it.
        binding.tvDuration.setVisibility(
                MediaPathUtils.isVideoType(entity.fileType) ? View.VISIBLE : View.GONE);

        // Observers are bound last, after the surface and its listener are configured, so the
        // first values they receive can already drive the surface.
        bindViewModels(entity);
    }

    public final void bindViewModels(PiFileEntity.Entity entity) {
        // Seeds export slot 0 with the entity's bitrate in Mbps before anything reads the export
        // settings.
        encodeSettings = ExportSettingsViewModel.Companion.getInstance();
        encodeSettings.setBitrate(0, entity.obtainBitrateMbps());

        mediaInfoModel = GallerySettingsViewModel.Companion.getInstance(this, FilePaths.entityPath(entity));
        mediaInfoModel.getSpeedScaleLiveData()
                .observe(this, this::showSpeedScale);
        // A plv file gets a ratio label computed once from its resolution and a surface ratio from
        // width over height, with no observer. The float casts keep the fraction: 1920 by 1080
        // gives about 1.78, where int division would give 1. Every other type follows the ratio
        // LiveData through setAspectRatioLabel.
        if (TextUtils.equals(entity.fileType, "plv")) {
            mediaInfoModel.getAspectRatioLiveData()
                    .setValue(AspectRatioUtil.getAspectRatio(entity.obtainResolution()));
            binding.surfaceView.setAspectRatio((float) entity.width / (float) entity.height);
        } else {
            mediaInfoModel.getAspectRatioLiveData()
                    .observe(this, this::setAspectRatioLabel);
        }
        mediaInfoModel.getMotionEffectLiveData()
                .observe(this, this::applyMotionBlur);

        // Each LiveData drives a single handler, and an observer also receives the value already
        // held, so the handlers run for the current state as well as for later changes.
        playerModel.getExportLiveData()
                .observe(this, this::updateToolbarState);
        playerModel.getZoomOnEndLiveData()
                .observe(this, this::onEditingOneTimeChanged);
        playerModel.getPlayingLiveData()
                .observe(this, this::onPlayStateChanged);
        // The lambda captures the entity so applyEditorState can skip non-video files.
        playerModel.getStateLiveData()
                .observe(this, state -> applyEditorState(entity, state));
        playerModel.progressLiveData.observe(this, this::showDuration);
        playerModel.getSelectedLiveData()
                .observe(this, this::onSelectedEntityChanged);

        // loadingModel comes from the base class. This handler re-evaluates the export button just
        // as updateTrackButton does, so whichever of the two values changes last leaves the button
        // matching both.
        loadingModel.getLoading()
                .observe(this, this::onLoadingChanged3);

        playerModel.getHwSupportLiveData()
                .observe(this, this::updateTrackButton);

    }

    /**
     * Reacts to playback starting or stopping by toggling the editor bars in state 0 and syncing
     * the surface's running and stop state.
     */
    private void onPlayStateChanged(Boolean aBoolean) {
        if (playerModel != null) {
            @EditorState int state = playerModel.getStateLiveData()
                    .getValue();
            LogHelper.d(TAG, "getPlayStateLiveData " + "aBoolean=" + aBoolean + " isEditingOneTimeLiveData="
                    + playerModel.getZoomOnEndLiveData()
                    .getValue() + " state=" + state);
            // In state 0, playing hides the editor bars and pausing restores them. The title and
            // bottom bars go INVISIBLE and keep their space, while the top bar goes GONE.
            if (0 == state) {
                binding.editorTitleLayout.setVisibility(aBoolean ? View.INVISIBLE : View.VISIBLE);
                binding.editorTopLayout.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
                binding.editorBottomLayout.setVisibility(aBoolean ? View.INVISIBLE : View.VISIBLE);
            }
            // The surface is told the media is running only when no editing pass is active; during
            // a pass it always sees false.
            boolean r = Boolean.FALSE.equals(playerModel.getZoomOnEndLiveData()
                    .getValue());
            if (r) {
                binding.surfaceView.setIsMediaRunning(aBoolean);
            } else {
                binding.surfaceView.setIsMediaRunning(false);
            }
            // On pause, setStopState runs unless the state is 2 with the editing flag not FALSE.
            // So state 2 during a pass skips it, while state 2 after the pass, or any other state,
            // calls it.
            if (!aBoolean && (r || state != 2)) {
                LogHelper.d(TAG, "setStopState");
                binding.surfaceView.setStopState();
            }
        }
    }

    private void applyMotionBlur(Boolean enable) {
        binding.surfaceView.setIsMotionBlur(enable);
    }

    /**
     * Maps the ratio string to a bottom-bar drawable, a label and a surface aspect ratio. An
     * unknown string leaves all three unchanged.
     */
    public final void setAspectRatioLabel(String ratio) {
        LogHelper.d(TAG, "setAspectRatio aspectRatio=" + ratio);
        switch (ratio) {
            case "1:1":
                binding.bottomRelativeLayout.setBackground(
                        AppCompatResources.getDrawable(this, R.drawable.ratio_1_1));
                binding.tvRatio.setText("1:1");
                binding.surfaceView.setAspectRatio(1f);
                break;
            case "9:16":
                binding.bottomRelativeLayout.setBackground(
                        AppCompatResources.getDrawable(this, R.drawable.ratio_9_16));
                binding.tvRatio.setText("9:16");
                // Rounded to two places with HALF_UP, so 9/16 = 0.5625 becomes 0.56 and 16/9 =
                // 1.777... becomes 1.78; the surface gets these two-decimal values.
                float aspectRatio = BigDecimal.valueOf(9L)
                        .divide(BigDecimal.valueOf(16),
                                2,
                                RoundingMode.HALF_UP)
                        .floatValue();
                binding.surfaceView.setAspectRatio(aspectRatio);
                break;
            case "16:9":
                binding.bottomRelativeLayout.setBackground(
                        AppCompatResources.getDrawable(this, R.drawable.ratio_16_9));
                binding.tvRatio.setText("16:9");
                float aspectRatio2 = BigDecimal.valueOf(16L)
                        .divide(BigDecimal.valueOf(9),
                                2,
                                RoundingMode.HALF_UP)
                        .floatValue();
                binding.surfaceView.setAspectRatio(aspectRatio2);
                break;
            default:
                break;
        }
    }

    /**
     * Lays out the screen for a new editor state and tells the surface about it. Photos are
     * ignored here and keep their layout.
     */
    private void applyEditorState(PiFileEntity.Entity entity, @EditorState Integer integer) {
        if (MediaPathUtils.isVideoType(entity.fileType) && playerModel != null) {
            // The editing title shows for any nonzero state, and only outside an editing pass.
            binding.editingTitleLayout.setVisibility(
                    Boolean.FALSE.equals(playerModel.getZoomOnEndLiveData()
                            .getValue()) && integer != 0 ? View.VISIBLE : View.GONE);
            boolean isPlaying = Boolean.TRUE.equals(playerModel.getPlayingLiveData()
                    .getValue());
            LogHelper.d(TAG, "getEditorStateLiveData isPlaying=" + isPlaying + " editorState=" + integer);
            // The three editor bars show only when paused in state 0. Otherwise the title and
            // bottom go INVISIBLE and the top goes GONE.
            binding.editorTitleLayout.setVisibility(!isPlaying && integer == 0 ? View.VISIBLE : View.INVISIBLE);
            binding.editorTopLayout.setVisibility(
                    !isPlaying && integer == 0 ? View.VISIBLE : View.GONE);
            binding.editorBottomLayout.setVisibility(
                    !isPlaying && integer == 0 ? View.VISIBLE : View.INVISIBLE);
            // The root layout is visible only in state 2, and onEditingOneTimeChanged hides it
            // again during a pass in that state.
            binding.rootConstraintLayout.setVisibility(
                    integer == 2 ? View.VISIBLE : View.INVISIBLE);
            // Duration is hidden only in state 5, which is also the state in which taps don't
            // toggle playback.
            binding.tvDuration.setVisibility(integer == 5 ? View.INVISIBLE : View.VISIBLE);

            updateEditTitle(integer);

            // The surface learns the new state before key frames are pushed or the speed is
            // applied below.
            binding.surfaceView.setEditorState(integer);
            // Back in state 0 the surface holds its saved key frames, so a Cancel's speeds go too.
            if (integer == 0) {
                pushKeyFramesToModel();
            }
            // Entering state 2 reapplies the current speed and motion-blur setting to the surface.
            // A speed string that fails to parse skips both calls, since the blur setting comes
            // after the parse.
            if (integer == 2 && mediaInfoModel != null) {
                try {
                    String s = mediaInfoModel.getSpeedScaleLiveData()
                            .getValue();
                    binding.surfaceView.setVideoSpeedToChange(
                            Float.parseFloat(s));
                    boolean value = mediaInfoModel.getMotionEffectLiveData()
                            .getValue();
                    binding.surfaceView.setIsMotionBlur(value);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
            // Starts or stops the hint poller to match the new state.
            scheduleLoopUpdate(integer);
        }
    }

    /**
     * NONE stops the poller, dropping every pending post, and hides the title, aim marker and
     * hint. Any other value posts one more run 200 ms out; onDestroy passes 0 here.
     */
    public final void scheduleLoopUpdate(@EditorState int editorState) {
        if (editorState == EditorState.NONE) {
            uiHandler.removeCallbacks(keyFramePoller);
            binding.editingTitleLayout.setVisibility(View.GONE);
            binding.ivPointAim.setVisibility(View.GONE);
            binding.tvHint.setVisibility(View.GONE);
        } else {
            uiHandler.postDelayed(keyFramePoller, 200L);
        }
    }

    /**
     * Sets the editor title for the five named states and clears it for any other value.
     * MAKE_POINT uses getText, which keeps any styled spans in that resource, while the rest use
     * getString.
     */
    public final void updateEditTitle(@EditorState int integer) {
        switch (integer) {
            case EditorState.MAKE_POINT:
                binding.tvEditorTitle.setText(
                        getText(R.string.view_edit_point));
                break;
            case EditorState.CHANGE_SPEED:
                binding.tvEditorTitle.setText(
                        getString(R.string.view_edit_change_speed));
                break;
            case EditorState.PICTURE_IN_PICTURE:
                binding.tvEditorTitle.setText(
                        getString(R.string.view_edit_pic_in_pic));
                break;
            case EditorState.TRACK:
                binding.tvEditorTitle.setText(
                        getString(R.string.view_edit_track));
                break;
            case EditorState.CUT_VIDEO:
                binding.tvEditorTitle.setText(
                        getString(R.string.view_edit_cut));
                break;
            default:
                binding.tvEditorTitle.setText("");
                break;
        }
    }

    /**
     * Follows the editing-pass flag. In state 2 the root layout hides during a pass and returns
     * afterwards.
     */
    private void onEditingOneTimeChanged(Boolean aBoolean) {
        if (playerModel != null) {
            @EditorState int state = playerModel.getStateLiveData()
                    .getValue();
            final int stateVal = state;
            if (2 == stateVal) {
                binding.rootConstraintLayout.setVisibility(aBoolean ? View.INVISIBLE : View.VISIBLE);
            }
            // Each time the pass ends (flag FALSE), the surface's key frames are turned into a
            // speed message for the model.
            if (!aBoolean) {
                pushKeyFramesToModel();
            }
        }
    }

    /**
     * While exporting, the bottom bar dims to half opacity, the action buttons are disabled and
     * the export title bar is shown.
     */
    private void updateToolbarState(Boolean show) {
        binding.editorBottomLayout.setAlpha(show ? 0.5f : 1.0f);
        binding.ivMore.setEnabled(!show);
        binding.ivClose.setEnabled(!show);
        binding.ivShare.setEnabled(!show);
        binding.ivEdit.setEnabled(!show);
        binding.ivSpeedAction.setEnabled(!show);

        binding.exportTitleLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Export is enabled only with hardware support and no loading in progress. For example,
     * support TRUE while loading gives alpha 0.5 and disabled; support FALSE gives the same
     * whatever the loading value.
     */
    private void updateTrackButton(Boolean aBoolean) {
        boolean isLoading = loadingModel != null && Boolean.TRUE.equals(loadingModel.getLoading()
                .getValue());
        binding.tvExport.setAlpha(!aBoolean || isLoading ? 0.5f : 1.0f);
        binding.tvExport.setEnabled(aBoolean && !isLoading);
    }

    /**
     * Loading dims the top and bottom bars to 0.5 and disables the controls. Export is re-checked
     * against hardware support, where a null support value counts as unsupported.
     */
    private void onLoadingChanged3(Boolean aBoolean) {
        binding.editorTopLayout.setAlpha(aBoolean ? 0.5f : 1.0f);
        binding.bottomRelativeLayout.setEnabled(!aBoolean);
        binding.ivPlay.setEnabled(!aBoolean);
        binding.ivFilter.setEnabled(!aBoolean);
        binding.ivBeauty.setEnabled(!aBoolean);
        binding.editorBottomLayout.setAlpha(aBoolean ? 0.5f : 1.0f);
        binding.ivMore.setEnabled(!aBoolean);
        binding.ivClose.setEnabled(!aBoolean);
        binding.ivEdit.setEnabled(!aBoolean);
        binding.ivSpeedAction.setEnabled(!aBoolean);

        binding.ivShare.setEnabled(!aBoolean);
        boolean isSupport = Boolean.TRUE.equals(
                playerModel.getHwSupportLiveData()
                        .getValue());
        LogHelper.d(TAG, "mLoadingDataModel isSupport=" + isSupport + " loading=" + aBoolean);
        binding.tvExport.setAlpha(isSupport && !aBoolean ? 1.0f : 0.5f);
        binding.tvExport.setEnabled(isSupport && !aBoolean);

        binding.tvDuration.setAlpha(!aBoolean ? 1.0f : 0.5f);
    }

    /**
     * The label is formatted before the parse, so a speed string that doesn't parse still updates
     * the label but never reaches the surface.
     */
    private void showSpeedScale(String s) {
        LogHelper.d(TAG, "getSpeedScaleLiveData s=" + s);
        try {
            binding.tvSpeedScale.setText(String.format(getString(R.string.cd_time_scale_format), s));
            binding.surfaceView.setVideoSpeedToChange(Float.parseFloat(s));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * With an adapter already present, the list is redrawn only when the selection differs by
     * reference. Without one, showGroupSelect creates it. A null entity or list does nothing.
     */
    private void onSelectedEntityChanged(PiFileEntity.Entity entity) {
        if (playerModel != null) {
            List<PiFileEntity.Entity> list = playerModel.getEntriesLiveData()
                    .getValue();
            if (entity != null && list != null && fileGroupPanel != null) {
                if (fileGroupPanel.getSelected() != entity) {
                    showGroupSelect(list, entity);
                }
            } else if (entity != null && list != null) {
                showGroupSelect(list, entity);
            }
        }
    }

    /**
     * Converts milliseconds to whole seconds, rounding up at scale 0, so 61001 ms gives 62 and
     * 60000 ms gives 60. That seconds value is what the formatter receives.
     */
    private void showDuration(Long aLong) {
        int sec = BigDecimal.valueOf(aLong)
                .divide(BigDecimal.valueOf(1000), RoundingMode.UP)
                .intValue();
        String duration = TimeFormatUtils.formatMsRoundedToMinSec(sec);
        LogHelper.d(TAG, "value = " + sec + " duration = " + duration);
        binding.tvDuration.setText(duration);
    }

    /**
     * The base class's releaseResources runs first, then the poller is stopped, and then the
     * model's stream is stopped, the model released and the field nulled for the null checks
     * elsewhere.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
        scheduleLoopUpdate(0);
        if (playerModel != null) {
            playerModel.stopStream();
            playerModel.release();
            playerModel = null;
        }
    }

    /**
     * Static View handler used as the fittings dialog's dismiss action. It dismisses the dialog
     * shown under TAG_LOCAL, the tag that the not-found, cancel, path and fittings dialogs also
     * use.
     */
    public static void dismissLocalDialog(View v) {
        DialogHelper.dismiss("TAG_LOCAL");
    }

    @Override
    public void onZoomChanged(float position) {
        LogHelper.d(TAG, "updateSeekPos position = " + position);
        binding.surfaceView.updateSeekPos(position);
    }

    /**
     * EventBus delivers this on the main thread. It shows the event's message in a dialog under
     * the event's own tag, and the neutral button leaves the screen through handleBackPress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorWithListenerDialogEvent(DebugLogEvent event) {
        DialogHelper.show(this,
                new CommonDialogFragment.CommonDialogBuilder(47)
                        .confirmText(getString(R.string.file_tip_title))
                        .cancelText(event.getMessage())
                        .title(getString(R.string.file_ok))
                        .listener(new TagDialogListener(event.getTag()) {
                            @Override
                            public void onNeutral(DialogModel model) {
                                super.onNeutral(model);
                                handleBackPress();
                            }
                        })
                        .build(),
                event.getTag());
    }

    @Override
    public void onPause() {
        super.onPause();
        LogHelper.d(TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogHelper.d(TAG, "onResume");
    }

    /**
     * The int it receives is applied as the surface's track-lost maximum count.
     */
    @Override
    public void onModeChanged(int info) {
        LogHelper.d(TAG, "setTrackLostMaxCount count=" + info);
        binding.surfaceView.setTrackLostMaxCount(info);
    }

    /**
     * Reloads the current entity when the added file's path is a string prefix of the entity's
     * path; for example, added /a/b matches entity /a/b/c.mp4. It does nothing once the base class
     * reports the activity is no longer alive.
     */
    @Override
    public void onFileAdded(File newFile, String path) {
        super.onFileAdded(newFile, path);

        LogHelper.d(TAG, "onFileAdd called file = " + newFile);

        if (!isAlive()) {
            return;
        }

        if (playerModel != null) {
            String entityPath = playerModel.getEntity()._filePath;
            if (!TextUtils.isEmpty(entityPath) && entityPath.startsWith(newFile.getPath())) {
                playerModel.loadCurrentEntity();
            }
        }
    }

    @Override
    public void onFilesDeleted(List<String> list) {
        super.onFilesDeleted(list);
        LogHelper.d(TAG, "onFileDelete called " + list);

        if (!isAlive()) {
            return;
        }
        // A null or empty list is a no-op.
        if (list == null || list.size() == 0) {
            return;
        }
        // Every deleted path is checked.
        LogHelper.d(TAG, "onFileDelete called file" + list);

        if (playerModel != null) {
            String entityPath = playerModel.getEntity()._filePath;
            // The first deleted path that prefixes the entity path hands the decision to the
            // model, and the loop stops there, so judgeDeleteOrNot runs at most once per call.
            for (String path : list) {
                File file = new File(path);
                if (!TextUtils.isEmpty(entityPath) && entityPath.startsWith(file.getPath())) {
                    playerModel.judgeDeleteOrNot();
                    break;
                }
            }
        }
    }

    /**
     * Posts a pending-start flag, which observers see later on the main thread, and then runs the
     * hardware check and delayed load in onEditStart.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogHelper.d(TAG, "surfaceCreated");
        if (playerModel != null) {
            playerModel.getStartPendingLiveData()
                    .postValue(Boolean.TRUE);
            onEditStart();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogHelper.d(TAG, "surfaceChanged");
    }

    /**
     * Clears the pending-start flag and collapses the top panel.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogHelper.d(TAG, "surfaceDestroyed");
        if (playerModel != null) {
            playerModel.getStartPendingLiveData()
                    .postValue(Boolean.FALSE);
        }
        onReset();
    }

    /**
     * Raw video frames and audio buffers from these callbacks are not used; both bodies are empty.
     */
    @Override
    @Deprecated
    public void onVideoFrame(long frameData, int width, int height, long timestamp, long variableTimestamp) {

    }

    @Override
    public void onAudioUpdate(byte[] data, long length, long pts, long variableTimestamp) {

    }

    /**
     * Collects export parameters for the entity and starts GalleryExportActivity, unless the
     * encoder check fails. The edit panel is cleared and the top panel collapsed even when entity
     * is null and nothing else follows.
     */
    @Override
    public void onEntityPairChanged(PiFileEntity.Entity entity, PiFileEntity.Entity oldEntity, int requestCode) {
        removeEditFragment();
        onReset();
        if (entity == null) {
            return;
        }
        if (mediaInfoModel != null && encodeSettings != null) {
            String ratio = mediaInfoModel.getAspectRatioLiveData()
                    .getValue();
            int exportType = 0;
            int bitrate = 0;
            String exportResolution = "";
            String thumb = "";
            ExportSize exportSize = null;
            // plv exports with type 1, its own bitrate and its native size. btp and itp take the
            // old entity's name as the thumb and fall through to np, which uses the configured
            // type and resolution but keeps bitrate 0. Other types also take the configured
            // bitrate.
            switch (entity.fileType) {
                case "plv":
                    exportType = 1;
                    bitrate = entity.obtainBitrateMbps();
                    exportResolution = "";
                    exportSize = new ExportSize(entity.width, entity.height);
                    break;
                case "btp":
                case "itp":
                    thumb = oldEntity.name;
                case "np":
                    exportType = encodeSettings.getExportType();
                    exportResolution = encodeSettings.getResolution(exportType);
                    exportSize = ExportSizes.getExportSize(ratio, exportResolution, exportType);
                    break;
                default:
                    exportType = encodeSettings.getExportType();
                    bitrate = encodeSettings.getBitrate(exportType);
                    exportResolution = encodeSettings.getResolution(exportType);
                    exportSize = ExportSizes.getExportSize(ratio, exportResolution, exportType);
                    break;
            }
            // A video the encoder can't handle at the export size, or one that is6kOnLegacyPixel
            // flags for its resolution, shows an encode error and no export starts.
            if (MediaPathUtils.isVideoType(entity.fileType)) {
                if (!MediaCodecUtil.isEncodeSupported(exportSize.getWidth(),
                        exportSize.getHeight(), entity.encodeType) || MediaCodecUtil.is6kOnLegacyPixel(
                        exportResolution)) {
                    MediaCodecUtil.showEncodeError(this);
                    return;
                }
            }
            // The surface is released before the export activity starts. The ratio, the motion
            // flag and both pts values are read from the current LiveData values.
            binding.surfaceView.release();
            boolean motionEffect = mediaInfoModel.getMotionEffectLiveData()
                    .getValue();
            // Start comes from the last pts and end from the cut's last pts, so the current cut
            // window goes to the export.
            long startPts = playerModel.getLastPtsLiveData()
                    .getValue();
            long endPts = playerModel.getCutLastPtsLiveData()
                    .getValue();
            Intent intent = GalleryExportActivity.createIntent(this,
                    isActive(),
                    ratio,
                    exportType,
                    bitrate,
                    exportSize,
                    entity,
                    thumb,
                    requestCode,
                    motionEffect,
                    startPts,
                    endPts);
            startActivity(intent);
        }
    }

    /**
     * Offers two deletions under TAG_LOCAL: the positive button deletes the whole group and the
     * neutral button deletes only the current files.
     */
    @Override
    public void onEditCancel() {
        DialogHelper.show(this,
                new CommonDialogFragment.CommonDialogBuilder(47)
                        .title(getString(R.string.file_delete_group))
                        .blueDrawable(R.drawable.common_red)
                        .subtitle(getString(R.string.file_delete_current))
                        .redDrawable(R.drawable.common_red)
                        .content(getString(R.string.file_cancel))
                        .listener(new TagDialogListener("TAG_LOCAL") {
                            @Override
                            public void onPositive(DialogModel model) {
                                super.onPositive(model);
                                if (playerModel != null) {
                                    playerModel.deleteFilesInGroup();
                                }
                            }

                            @Override
                            public void onNeutral(DialogModel model) {
                                super.onNeutral(model);
                                if (playerModel != null) {
                                    playerModel.deleteFiles();
                                }
                            }
                        })
                        .build(),
                "TAG_LOCAL");
    }

    /**
     * Confirming only collapses the top panel.
     */
    @Override
    public void onEditConfirm() {
        onReset();
    }

    /**
     * Loads the image into the surface. When that finishes, onImageLoaded applies the fittings,
     * key frames and texture and then enables the surface.
     */
    @Override
    public void onNameChanged(String entity) {
        LogHelper.d(TAG, "loadImage filepath=" + entity);
        binding.surfaceView.loadImage(entity, false, true, true, () -> onImageLoaded(entity));
    }

    /**
     * Shown when onCreate finds the entity invalid. The neutral button leaves through
     * handleBackPress, which also releases the surface.
     */
    public void showFileNotFoundDialog() {
        DialogHelper.show(this,
                new CommonDialogFragment.CommonDialogBuilder(47)
                        .confirmText(getString(R.string.file_tip_title))
                        .cancelText(getString(R.string.camera_not_found_file))
                        .title(getString(R.string.file_ok))
                        .listener(new TagDialogListener() {
                            @Override
                            public void onNeutral(DialogModel model) {
                                super.onNeutral(model);
                                handleBackPress();
                            }
                        })
                        .build(),
                "TAG_LOCAL");
    }

    /**
     * Key frames come from a sibling file named path plus .key_frames, so /x/p.jpg reads
     * /x/p.jpg.key_frames. The surface is enabled only after the texture update.
     */
    private void onImageLoaded(String entity) {
        if (playerModel != null) {
            setFittingsType(playerModel.getEntity()._fittingsType);
        }
        binding.surfaceView.loadKeyFrameFile(entity + ".key_frames");
        binding.surfaceView.updateFileTexture(true, entity, null, 100);
        onLoopChanged(true);
    }

    /**
     * Shows the given text in a warning dialog under TAG_LOCAL; the positive button deletes the
     * current files.
     */
    @Override
    public void onPathChanged(String entity) {
        DialogHelper.show(this,
                new CommonDialogFragment.CommonDialogBuilder(47)
                        .confirmText(getString(R.string.file_tip_title))
                        .cancelText(entity)
                        .subtitle(getString(R.string.view_warning_delete_btn_ok))
                        .content(getString(R.string.file_cancel))
                        .listener(new TagDialogListener() {
                            @Override
                            public void onPositive(DialogModel model) {
                                super.onPositive(model);
                                if (playerModel != null) {
                                    playerModel.deleteFiles();
                                }
                            }
                        })
                        .build(),
                "TAG_LOCAL");
    }

    /**
     * On the first call this creates the adapter and a GroupSelectFragment in fl_group_content,
     * and the fragment gets the adapter through a method reference rather than as an object.
     * commitAllowingStateLoss lets the commit go through even after state is saved, at the cost of
     * that transaction not being restored.
     */
    public void showGroupSelect(List<PiFileEntity.Entity> entityList, PiFileEntity.Entity current) {
        BaseSelectAdapter fileGroupPanel = getFileGroupPanel();
        if (fileGroupPanel == null) {
            this.fileGroupPanel = new MediaEntityAdapter(this, entityList, current);
            GroupSelectFragment<PiFileEntity.Entity> fileDetailFragment = new GroupSelectFragment<PiFileEntity.Entity>();
            fileDetailFragment.setAdapterFactory(this::getFileGroupPanel);
            fileDetailFragment.setSelectListener((int index, PiFileEntity.Entity entity) -> onGroupSelected(
                    index, entity));

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fl_group_content, fileDetailFragment);
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            fileGroupPanel.setItems(entityList, current);
        }
    }

    /**
     * The surface saves its key frames before the model switches to the chosen entity, so edits on
     * the current one are saved first.
     */
    private void onGroupSelected(int position, PiFileEntity.Entity item) {
        if (playerModel != null) {
            LogHelper.d(TAG, "showGroupSelectFragment: item=" + item);
            binding.surfaceView.saveKeyFrames();
            playerModel.selectPano(item);
        }
    }

    /**
     * Sets the native video duration first, then updates the thumbnail texture at index of
     * totalCount for the startTime to endTime window.
     */
    @Override
    public void onCropChanged(int totalCount, int index, int startTime, int endTime, long timestamp, float duration) {
        LogHelper.d(TAG, "updateThumbTexture totalCount = " + totalCount + " index = " + index
                + " duration = " + duration);
        binding.surfaceView.nativeSetVideoDuration(duration);
        binding.surfaceView.updateThumbTexture(totalCount, index, startTime, endTime, timestamp);
    }

    /**
     * rpts is multiplied by 1000 before it reaches the surface, so 42 becomes 42000. When lens4 is
     * true the position also moves the seek marker.
     */
    @Override
    public void onEditProgress(long offsetTime, int previewMaxTime, int totalCount, long rpts, float position,
                               boolean lens4) {
        if (lens4) {
            onZoomChanged(position);
        }
        binding.surfaceView.updateTexturePointer(offsetTime, previewMaxTime, totalCount, rpts * 1000L, null);
    }

    /**
     * Enables or disables touch on the surface; onImageLoaded calls it with true after the texture
     * is in.
     */
    @Override
    public void onLoopChanged(boolean enable) {
        LogHelper.d(TAG, "setSurfaceViewEnable enable=" + enable);
        binding.surfaceView.setEnabled(enable);
    }

    /**
     * video文件全路径
     */
    @Override
    public void onTrackChanged(String entity, boolean fittingsChanged, float millPerSecond) {
        // The surface loads the video's parent directory, and once that is done prepareLocalVideo
        // opens the file itself. The millis-per-second value is converted and then truncated to
        // int.
        File video = new File(entity);
        binding.surfaceView.loadVideo(video.getParent(), true, fittingsChanged, true,
                (int) GalleryUtils.getMillisPerSecond(millPerSecond),
                () -> prepareLocalVideo(entity, video));
    }

    /**
     * Same load as onTrackChanged, but isLens6 goes in the fittings-changed position and the
     * completion opens targetPath with a preview cache.
     */
    @Override
    public void onFilterApplied(String entity, String targetPath, boolean isLens6, float millPerSecond) {
        File video = new File(entity);
        binding.surfaceView.loadVideo(video.getParent(), true, isLens6, true,
                (int) GalleryUtils.getMillisPerSecond(millPerSecond),
                () -> prepareVideo(entity, video, targetPath));
    }

    /**
     * With the AI_TRACK_KEY switch on, detection debug output goes to Documents/<parent directory
     * name>/; for example, parent /sd/VID_1 gives .../Documents/VID_1/. The open then waits 100 ms
     * on the main looper.
     */
    private void prepareVideo(String originalPath, File video, String targetPath) {
        LogHelper.d(TAG, "loadVideo init filepath=" + originalPath + " parent=" + video.getParent());
        if (FeatureSwitch.isEnabled("AI_TRACK_KEY")) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                    video.getParentFile()
                            .getName());
            String detectionDebugDir = file.getAbsolutePath() + File.separator;
            binding.surfaceView.setDetectionDebugDir(detectionDebugDir);
        }
        uiHandler.postDelayed(() -> loadVideoWithPreview(video, targetPath), 100L);
    }

    /**
     * Uses the same debug-directory rule as prepareVideo, then opens the local file 100 ms later.
     */
    private void prepareLocalVideo(String path, File video) {
        LogHelper.d(TAG, "loadLocalVideo init filepath=" + path + " parent=" + video.getParent());
        if (FeatureSwitch.isEnabled("AI_TRACK_KEY")) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                    video.getParentFile()
                            .getName());
            String detectionDebugDir = file.getAbsolutePath() + File.separator;
            binding.surfaceView.setDetectionDebugDir(detectionDebugDir);
        }
        uiHandler.postDelayed(() -> loadLocalVideo(video), 100L);
    }

    /**
     * The cut range and speed message are read from the surface before openUrl, so the model has
     * both when the video opens. A preview.mp4 beside the video is handed over as a file URI cache
     * if it exists, and videoPath is passed through as given.
     */
    private void loadVideoWithPreview(File video, String videoPath) {
        loadKeyFramesFromView();
        pushKeyFramesToModel();

        if (playerModel != null) {
            setFittingsType(playerModel.getEntity()._fittingsType);
            String previewPath = video.getParent() + File.separator + "preview.mp4";
            File preview = new File(previewPath);
            if (preview.exists()) {
                String previewUrl = Uri.fromFile(preview)
                        .toString();
                playerModel.setLiveCacheUri(previewUrl);
            }
            playerModel.openUrl(videoPath, false, false, false);
        }
    }

    /**
     * Unlike loadVideoWithPreview, the file is turned into a file URI before openUrl and no
     * preview cache is set.
     */
    private void loadLocalVideo(File video) {
        loadKeyFramesFromView();
        pushKeyFramesToModel();

        if (playerModel != null) {
            setFittingsType(playerModel.getEntity()._fittingsType);
            String videoPath = Uri.fromFile(video)
                    .toString();
            playerModel.openUrl(videoPath, false, false, false);
        }
    }

    /**
     * Has no model null check, so it needs the model to exist; surfaceCreated checks that before
     * calling. The local named videoPath holds the encode type and is only logged. An explicit
     * FALSE for hardware support shows a play error and pauses, while null or TRUE goes on to load
     * the entity 500 ms later.
     */
    @Override
    public void onEditStart() {
        String videoPath = playerModel.getEntity().encodeType;
        LogHelper.d(TAG, "surfaceCreated encodeType=" + videoPath + " obtainResolution=" + playerModel.getEntity()
                .obtainResolution());
        if (Boolean.FALSE.equals(playerModel.getHwSupportLiveData()
                .getValue())) {
            MediaCodecUtil.showPlayError(this);
            playerModel.pause();
            return;
        }
        uiHandler.postDelayed(this::startPlayback, 500L);
    }

    private void startPlayback() {
        if (playerModel != null) {
            playerModel.loadCurrentEntity();
        }
    }

    /**
     * For a directory entity the directory itself is used, otherwise the file's parent. The
     * fittings dialog's choice goes to updateFittings2, and its dismiss goes to
     * dismissLocalDialog.
     */
    @Override
    public void onEntityUpdated(PiFileEntity.Entity entity) {
        String path = FilePaths.entityPath(entity);
        File file = new File(path);
        String dir = file.isDirectory() ? file.getAbsolutePath() : file.getParent();
        DialogHelper.show(this,
                new FittingsDialogFragment(entity._fittingsType,
                        fittingsType -> updateFittings2(path, dir, entity, fittingsType),
                        GalleryPlayerActivity::dismissLocalDialog),
                "TAG_LOCAL");
    }

    /**
     * Adds the change panel to the detail container, only if one isn't already there.
     */
    @Override
    public void onEntityChanged(PiFileEntity.Entity entity) {
        EntityChangeFragment changeFragment = new EntityChangeFragment();
        changeFragment.setArguments(EntityChangeFragment.newArguments(entity));
        addFragmentIfAbsent(changeFragment, binding.detailLayout.getId());
    }

    /**
     * Uses the fragment class's simple name as the tag, so at most one fragment per class is added
     * through here. A second request while one exists is dropped, and the existing fragment keeps
     * its old arguments.
     */
    public final void addFragmentIfAbsent(Fragment fragment, int id) {
        Fragment temFragment = getSupportFragmentManager().findFragmentByTag(fragment.getClass()
                .getSimpleName());
        if (temFragment == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(id, fragment, fragment.getClass()
                            .getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Writes the fittings type to the file config, then to the media database only for downloaded
     * entities, and finally applies it to the surface and to the in-memory entity.
     */
    private void updateFittings2(String path, String dir, PiFileEntity.Entity entity, int fittingsType) {
        MediaFileConfigUtilsKt.updateFileFittings(path, dir, fittingsType);
        if (entity.isDownloaded()) {
            PiMediaLib.self()
                    .piMediaSql()
                    .updateFittings(this, path, fittingsType);
        }
        setFittingsType(fittingsType);
    }

    /**
     * Lens protection is enabled only for type 2. The type is also stored on the model's entity,
     * so later image and video loads reapply it.
     */
    public final void setFittingsType(int fittingsType) {
        LogHelper.d(TAG, "setStitchFittingsType fittingsType=" + fittingsType);
        binding.surfaceView.setLensProtectedEnable(fittingsType == 2);
        if (playerModel != null) {
            playerModel.getEntity()._fittingsType = fittingsType;
        }
    }

    /**
     * which above 2 sets the fragment's second argument to true, so 3 gives true and 2 gives
     * false.
     */
    @Override
    public void onEntityIndexChanged(PiFileEntity.Entity entity, int which) {
        Fragment fileDetailFragment = new ExportSettingsFragment();
        fileDetailFragment.setArguments(ExportSettingsFragment.newArguments(entity, which > 2));
        replaceFragment(fileDetailFragment);
    }

    /**
     * Replaces the transition container's content only when no fragment with that class tag
     * exists, but always animates the top panel to its end, so a repeated request only reopens the
     * panel.
     */
    public final void replaceFragment(Fragment fileDetailFragment) {
        LogHelper.d(TAG, "replaceFragment fragment=" + fileDetailFragment);
        String tag = fileDetailFragment.getClass()
                .getSimpleName();
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.transitionLayout.getId(), fileDetailFragment, tag)
                    .commitAllowingStateLoss();
        }
        binding.topSettingLayout.transitionToEnd();
    }

    /**
     * Clears the detail container, where the change, swap and edit panels are added.
     */
    public void removeDetailFragment() {
        removeFragmentById(binding.detailLayout.getId());
    }

    public final void removeEditFragment() {
        removeFragmentById(binding.transitionLayout.getId());
    }

    /**
     * A no-op when the container holds no fragment.
     */
    public final void removeFragmentById(int id) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(id);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The surface saves its key frames first, then CUT_VIDEO refreshes the model's cut range and
     * CHANGE_SPEED refreshes the speed message; any other state only saves.
     */
    @Override
    public void onEditorStateChanged(@EditorState int state) {
        LogHelper.d(TAG, "saveKeyFrames " + "currentThread = " + Thread.currentThread()
                .getName());
        binding.surfaceView.saveKeyFrames();
        if (state == EditorState.CUT_VIDEO) {
            loadKeyFramesFromView();
        } else if (state == EditorState.CHANGE_SPEED) {
            pushKeyFramesToModel();
        }
    }

    /**
     * Collapses the top panel. The edit buttons, taps, surface loss and export hand-off all call
     * this to close the settings panel.
     */
    @Override
    public void onReset() {
        binding.topSettingLayout.transitionToStart();
    }

    /**
     * Null data, or data with no first range, leaves the model's range untouched. Otherwise the
     * first range's start and end pts become the model's range.
     */
    public final void loadKeyFramesFromView() {
        float[] framesData = binding.surfaceView.getKeyFramesData();
        LogHelper.d(TAG, "readDataFromKeyFrames framesData=" + Arrays.toString(
                framesData));
        if (framesData == null) {
            return;
        }
        TimeRange timeRange = KeyFrameParser.readFirstRange(framesData);
        if (timeRange == null) {
            return;
        }
        if (playerModel != null) {
            playerModel.setRange(timeRange.getStartPts(), timeRange.getEndPts());
        }
    }

    /**
     * Null key-frame data leaves the previous message in the model. Otherwise the parsed speed
     * message is sent as its string form.
     */
    public final void pushKeyFramesToModel() {
        float[] framesData = binding.surfaceView.getKeyFramesData();
        if (framesData == null) {
            return;
        }
        ChangeSpeedMessage message = KeyFrameParser.readSpeedMessage(framesData);
        if (playerModel != null) {
            playerModel.setVariableMsg2(message.toString());
        }
    }

    /**
     * Opens the frame-ratio panel for the entity's path in the transition container.
     */
    @Override
    public void onEntityRemoved(PiFileEntity.Entity entity) {
        String entityPath = FilePaths.entityPath(entity);
        Fragment frameRatioFragment = new FrameRatioFragment();
        frameRatioFragment.setArguments(FrameRatioFragment.newArguments(entityPath));
        replaceFragment(frameRatioFragment);
    }

    /**
     * Builds the extras that onCreate reads, using the same IS_ONLINE and ENTITY keys, with the
     * entity stored as Serializable.
     */
    public static Intent createIntent(Context context, boolean isOnline, PiFileEntity.Entity entity) {
        Intent intent = new Intent(context, GalleryPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_ONLINE", isOnline);
        bundle.putSerializable("ENTITY", entity);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Adds the swap panel for the old and new entity to the detail container, only if one isn't
     * already there.
     */
    @Override
    public void onEntitySwapped(PiFileEntity.Entity oldEntity, PiFileEntity.Entity newEntity) {
        EntitySwapFragment changeFragment = new EntitySwapFragment();
        changeFragment.setArguments(EntitySwapFragment.newArguments(oldEntity, newEntity));
        addFragmentIfAbsent(changeFragment, binding.detailLayout.getId());
    }

    /**
     * Adds the edit panel for the entity to the detail container, only if one isn't already there.
     */
    @Override
    public void onEntitySelectedForEdit(PiFileEntity.Entity entity) {
        EntityEditFragment editFragment = new EntityEditFragment();
        editFragment.setArguments(EntityEditFragment.newArguments(entity));
        addFragmentIfAbsent(editFragment, binding.detailLayout.getId());
    }

    /**
     * Opens the motion settings panel for the entity's path in the transition container.
     */
    @Override
    public void onEntityLoaded(PiFileEntity.Entity entity) {
        MotionSettingsFragment fileDetailFragment = new MotionSettingsFragment();
        fileDetailFragment.setArguments(MotionSettingsFragment.newArguments(FilePaths.entityPath(entity)));
        replaceFragment(fileDetailFragment);
    }

    /**
     * The surface is released after the base class handles the back press; the not-found and error
     * dialogs reach this through their neutral buttons.
     */
    @Override
    public void handleBackPress() {
        super.handleBackPress();
        binding.surfaceView.release();
    }
}
