/*
 * Exposes the camera's voice settings to the sound screen's bindings and writes changes back. The
 * getters read linker.mVoice directly and fall back to defaults when the linker or its voice data
 * is missing. Every write goes through linker.setVoice with a string key and an int, and runs in
 * AsyncWork. Loading is shown from onStart to onEnd via a static begin/end pair, and onEnd
 * notifies a binding property so the UI reads the getters again.
 */
package com.pi.pilot.go.ui.control.setting.sound;

import android.content.Context;

import com.pi.pilot.go.ui.control.ControlBaseViewModel;

import app.ui.base.DialogCallback;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.open.core.entity.PiVoice;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

/**
 * This class makes no getView() calls; the view is only attached and detached.
 */
public class SetSoundViewModel extends ControlBaseViewModel<DialogCallback> {


    public SetSoundViewModel(Context context) {
        super(context);
    }

    public int getMicVoiceValue() {
        // Without voice data, the sliders get value 0 on a 0–100 range from this getter and the
        // min/max getters.
        return linker != null && linker.mVoice != null ? linker.mVoice.micVoiceValue : 0;
    }

    public int getMicVoiceMax() {
        return linker != null && linker.mVoice != null ? linker.mVoice.micVoiceMax : 100;
    }

    public int getMicVoiceMin() {
        return linker != null && linker.mVoice != null ? linker.mVoice.micVoiceMin : 0;
    }

    public int getSpeakerVoiceValue() {
        return linker != null && linker.mVoice != null ? linker.mVoice.speakerVoiceValue : 0;
    }

    public int getSpeakerVoiceMax() {
        return linker != null && linker.mVoice != null ? linker.mVoice.speakerVoiceMax : 100;
    }

    public int getSpeakerVoiceMin() {
        return linker != null && linker.mVoice != null ? linker.mVoice.speakerVoiceMin : 0;
    }

    public boolean isLiveVoiceOn() {
        // Switches read false without voice data, so a toggle would then send 1.
        return linker != null && linker.mVoice != null && linker.mVoice.liveVoiceSwitch;
    }

    public boolean isPictureVoiceOn() {
        return linker != null && linker.mVoice != null && linker.mVoice.pictureVoiceSwitch;
    }

    public boolean isVideoVoiceOn() {
        return linker != null && linker.mVoice != null && linker.mVoice.videoVoiceSwitch;
    }

    /**
     * No onComplete is overridden here: the binding is notified in onEnd, just before loading is
     * hidden.
     */
    public void refreshVoiceState() {
        if (!isLinkerReady()) return;
        AsyncWork.execute(this::refreshVoice, new AsyncWork.ToastWorkCallback<PiVoice>() {
            @Override
            public void onEnd() {
                notifyPropertyChanged(0);
                endRefreshVoice(SetSoundViewModel.this);
            }

            @Override
            public void onStart() {
                beginRefreshVoice(SetSoundViewModel.this);
            }
        });
    }

    private PiVoice refreshVoice() throws WorkException, WorkException2 {
        // The getters read linker.mVoice, not this return value.
        return linker.refreshVoice();
    }

    /**
     * value is forwarded unchanged and is not clamped to getMicVoiceMin/Max here.
     */
    public void adjustMicVoice(int value) {
        if (!isLinkerReady()) return;
        AsyncWork.execute(() -> setMicVoice(value), new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onEnd() {
                notifyPropertyChanged(68);
                endSetMicVoice(SetSoundViewModel.this);
            }

            @Override
            public void onStart() {
                beginSetMicVoice(SetSoundViewModel.this);
            }
        });
    }

    private Void setMicVoice(int value) throws WorkException, WorkException2 {
        // The "mic" and "speaker" keys carry a level, while "live", "picture" and "video" carry 1
        // or 0 for a switch.
        linker.setVoice("mic", value);
        return null;
    }

    public void adjustSpeakerVoice(int value) {
        if (!isLinkerReady()) return;
        AsyncWork.execute(() -> setSpeakerVoice(value), new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onEnd() {
                notifyPropertyChanged(104);
                endSetSpeakerVoice(SetSoundViewModel.this);
            }

            @Override
            public void onStart() {
                beginSetSpeakerVoice(SetSoundViewModel.this);
            }
        });
    }

    private Void setSpeakerVoice(int value) throws WorkException, WorkException2 {
        linker.setVoice("speaker", value);
        return null;
    }

    public void toggleLiveVoice() {
        if (!isLinkerReady()) return;
        // The target is computed from the cached switch before the job starts and captured in a
        // final local, so the background call sends a fixed value.
        final boolean enabled = !isLiveVoiceOn();
        AsyncWork.execute(() -> setLiveVoice(enabled), new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onEnd() {
                notifyPropertyChanged(54);
                endToggleLiveVoice(SetSoundViewModel.this);
            }

            @Override
            public void onStart() {
                beginToggleLiveVoice(SetSoundViewModel.this);
            }
        });
    }

    private Void setLiveVoice(boolean enabled) throws WorkException, WorkException2 {
        linker.setVoice("live", enabled ? 1 : 0);
        return null;
    }

    public void togglePictureVoice() {
        if (!isLinkerReady()) return;
        // Same pattern as toggleLiveVoice, for the picture switch.
        final boolean enabled = !isPictureVoiceOn();
        AsyncWork.execute(() -> setPictureVoice(enabled), new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onEnd() {
                notifyPropertyChanged(81);
                endTogglePictureVoice(SetSoundViewModel.this);
            }

            @Override
            public void onStart() {
                beginTogglePictureVoice(SetSoundViewModel.this);
            }
        });
    }

    private Void setPictureVoice(boolean enabled) throws WorkException, WorkException2 {
        linker.setVoice("picture", enabled ? 1 : 0);
        return null;
    }

    public void toggleVideoVoice() {
        if (!isLinkerReady()) return;
        // Same pattern, for the video switch.
        final boolean enabled = !isVideoVoiceOn();
        AsyncWork.execute(() -> setVideoVoice(enabled), new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onEnd() {
                notifyPropertyChanged(119);
                endToggleVideoVoice(SetSoundViewModel.this);
            }

            @Override
            public void onStart() {
                beginToggleVideoVoice(SetSoundViewModel.this);
            }
        });
    }

    private Void setVideoVoice(boolean enabled) throws WorkException, WorkException2 {
        linker.setVoice("video", enabled ? 1 : 0);
        return null;
    }

    /**
     * Each begin/end pair is called from one operation's onStart and onEnd, to show and then hide
     * loading.
     */
    public static void beginToggleLiveVoice(SetSoundViewModel viewModel) {
        viewModel.showLoading();
    }

    public static void endToggleLiveVoice(SetSoundViewModel viewModel) {
        viewModel.hideLoading();
    }

    public static void beginToggleVideoVoice(SetSoundViewModel viewModel) {
        viewModel.showLoading();
    }

    public static void endToggleVideoVoice(SetSoundViewModel viewModel) {
        viewModel.hideLoading();
    }

    public static void beginTogglePictureVoice(SetSoundViewModel viewModel) {
        viewModel.showLoading();
    }

    public static void endTogglePictureVoice(SetSoundViewModel viewModel) {
        viewModel.hideLoading();
    }

    public static void beginSetMicVoice(SetSoundViewModel viewModel) {
        viewModel.showLoading();
    }

    public static void endSetMicVoice(SetSoundViewModel viewModel) {
        viewModel.hideLoading();
    }

    public static void beginSetSpeakerVoice(SetSoundViewModel viewModel) {
        viewModel.showLoading();
    }

    public static void endSetSpeakerVoice(SetSoundViewModel viewModel) {
        viewModel.hideLoading();
    }

    public static void beginRefreshVoice(SetSoundViewModel viewModel) {
        viewModel.showLoading();
    }

    public static void endRefreshVoice(SetSoundViewModel viewModel) {
        viewModel.hideLoading();
    }
}
