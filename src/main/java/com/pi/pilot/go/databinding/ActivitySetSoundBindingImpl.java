/*
 * Binds a sound settings screen to a SetSoundViewModel in both directions. Two seek bars show
 * speaker and mic levels, three toggle rows show the picture, video and live voice switches, and
 * all five are dimmed and disabled while the view model's loading field is true. Property changes
 * reach onFieldChange, which sets one bit of mDirtyFlags each; executeBindings consumes those
 * bits, re-reads only the affected getters and writes only the affected views. User input flows
 * back through onStopTracking, which stores bar positions shifted by the minimum, and through
 * onPositionClick, which calls the toggle methods.
 */
package com.pi.pilot.go.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.setting.sound.SetSoundViewModel;

import app.ui.listeners.PositionClickListener;
import app.ui.listeners.StopTrackingListener;

/**
 * Implementing both callback interfaces lets each listener object hand events back here with its
 * source id.
 */
public class ActivitySetSoundBindingImpl extends ActivitySetSoundBinding implements PositionClickListener.OnPositionClickCallback, StopTrackingListener.OnStopTrackingCallback {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // top_layout takes slot 6; slots 0 to 5 hold the root, the speaker bar, the mic bar and
        // the three toggle rows in that order.
        sViewsWithIds.put(R.id.top_layout, 6);
    }
    // views
    public final LinearLayout mboundView0;
    public final AppCompatSeekBar mboundView1;
    public final AppCompatSeekBar mboundView2;
    public final RelativeLayout firstToggleView;
    /**
     * mboundView3 holds slot 4 and mboundView4 slot 5, one index above their names, because
     * firstToggleView takes slot 3.
     */
    public final RelativeLayout mboundView3;
    public final RelativeLayout mboundView4;
    // listeners
    public final android.view.View.OnClickListener mCallback4;
    /**
     * Source ids 3, 4 and 5 belong to the picture, video and live toggle rows; ids 1 and 2 belong
     * to the speaker and mic bars.
     */
    public final android.view.View.OnClickListener mCallback3;
    public final SeekBarBindingAdapter.OnStopTrackingTouch mInternalSeekBarProgressChange1AtAndroidProgressAttrChanged;
    public final android.view.View.OnClickListener mCallback5;
    public final SeekBarBindingAdapter.OnStopTrackingTouch mInternalSeekBarProgressChange2AtAndroidProgressAttrChanged;

    public ActivitySetSoundBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivitySetSoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observation slots: the view model and its loading field.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatSeekBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatSeekBar) bindings[2];
        this.mboundView2.setTag(null);
        this.firstToggleView = (android.widget.RelativeLayout) bindings[3];
        this.firstToggleView.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 4);
        // The listeners are built before invalidateAll because the first pass, under bit 0x800,
        // attaches them to the views.
        mInternalSeekBarProgressChange1AtAndroidProgressAttrChanged = new StopTrackingListener(this, 1);
        mCallback3 = new PositionClickListener(this, 3);
        mInternalSeekBarProgressChange2AtAndroidProgressAttrChanged = new StopTrackingListener(this, 2);
        mCallback5 = new PositionClickListener(this, 5);
        // 0x800 is in every mask of executeBindings, so the first pass reads every getter and
        // writes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No observed source ever sets 0x800, so the listeners are attached again only
                // when invalidateAll runs.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SetSoundViewModel) object, fieldId);
            case 1 :
                return onChangeFlagField((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(SetSoundViewModel ViewModel, int fieldId) {
        // field id 0 means the whole view model changed, the others are single properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 105) {
            // Each property id gets its own bit: 105 to 0x4, 106 to 0x8, 104 to 0x10, 69 to 0x20,
            // 70 to 0x40, 68 to 0x80, 81 to 0x100, 119 to 0x200 and 54 to 0x400. executeBindings
            // tests these bits, not the ids.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    // Example: property 106 sets 0x8, which lies in the speaker max, minimum and
                    // progress masks 0x80d, 0x81d and 0x819, so the speaker bar's max and progress
                    // are rewritten while the mic bar and toggles are untouched.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Unknown property ids return false and cause no rebind.
        return false;
    }
    public final boolean onChangeFlagField(ObservableField<Boolean> flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Any change of the loading field sets 0x2, which only the 0x803 branch tests.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SetSoundViewModel ViewModel) {
        // Moves observation slot 0 to the new view model, so changes from a previous one stop
        // arriving.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 72 is the variable id that setVariable accepts.
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 72 is the id of the view model variable
        if (72 == variableId) {
            setViewModel((SetSoundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change during this pass sets new bits
            // and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSpeakerProgress = 0;
        boolean live = false;
        com.pi.pilot.go.ui.control.setting.sound.SetSoundViewModel viewModel = mViewModel;
        boolean viewModelMdRecord = false;
        boolean flagGetBoolean = false;
        int viewModelMdMax = 0;
        int viewModelMdProgress = 0;
        boolean flagGetBoolean1 = false;
        androidx.databinding.ObservableField<java.lang.Boolean> flag = null;
        int viewModelSpeakerMax = 0;
        int viewModelMdMin = 0;
        int viewModelSpeakerMin = 0;
        float flagAlpha = 0f;
        boolean viewModelMdSupport = false;
        java.lang.Boolean flagGet = null;

        if ((dirtyFlags & 0xfffL) != 0) {


            // The mic minimum's mask 0x8e1 contains both the mic max mask 0x861 and the mic
            // progress mask 0x8c1, so whenever either is recomputed the minimum subtracted from it
            // has been read in the same pass rather than left at 0.
            if ((dirtyFlags & 0x8e1L) != 0) {

                    if (viewModel != null) {
                        viewModelMdMin = viewModel.getMicVoiceMin();
                    }
            }
            if ((dirtyFlags & 0x80dL) != 0) {

                    if (viewModel != null) {
                        viewModelSpeakerMax = viewModel.getSpeakerVoiceMax();
                    }
            }
            // Likewise the speaker minimum's mask 0x81d contains the speaker max mask 0x80d and
            // the speaker progress mask 0x819.
            if ((dirtyFlags & 0x81dL) != 0) {

                    if (viewModel != null) {
                        viewModelSpeakerMin = viewModel.getSpeakerVoiceMin();
                    }
            }
            if ((dirtyFlags & 0x861L) != 0) {

                    if (viewModel != null) {
                        viewModelMdMax = viewModel.getMicVoiceMax();
                    }
            }
            if ((dirtyFlags & 0x901L) != 0) {

                    // isPictureVoiceOn feeds firstToggleView's selected state under mask 0x901:
                    // view model, property 81 or the initial bit.
                    if (viewModel != null) {
                        viewModelMdSupport = viewModel.isPictureVoiceOn();
                    }
            }
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (viewModel != null) {
                        viewModelMdRecord = viewModel.isVideoVoiceOn();
                    }
            }
            if ((dirtyFlags & 0x803L) != 0) {

                    if (viewModel != null) {
                        flag = viewModel.loading;
                    }
                    // Registering on each pass ties slot 1 to the loading field of the current
                    // view model.
                    updateRegistration(1, flag);


                    if (flag != null) {
                        flagGet = flag.get();
                    }


                    // A null view model or null field value unboxes to false, leaving the controls
                    // at full alpha and enabled.
                    flagGetBoolean = ViewDataBinding.safeUnbox(flagGet);
                if((dirtyFlags & 0x803L) != 0) {
                    if(flagGetBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // the controls are dimmed and disabled while the flag is set
                    flagAlpha = ((flagGetBoolean) ? (0.5f) : (1.0f));


                    flagGetBoolean1 = !flagGetBoolean;
            }
            if ((dirtyFlags & 0x8c1L) != 0) {

                    if (viewModel != null) {
                        viewModelMdProgress = viewModel.getMicVoiceValue();
                    }
            }
            if ((dirtyFlags & 0x819L) != 0) {

                    if (viewModel != null) {
                        viewModelSpeakerProgress = viewModel.getSpeakerVoiceValue();
                    }
            }
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        live = viewModel.isLiveVoiceOn();
                    }
            }
        }
        if ((dirtyFlags & 0x803L) != 0) {

            // setAlpha is only called from Honeycomb on; the enabled state is set on every build.
            if(getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.mboundView1.setAlpha(flagAlpha);
                this.mboundView2.setAlpha(flagAlpha);
                this.firstToggleView.setAlpha(flagAlpha);
                this.mboundView3.setAlpha(flagAlpha);
                this.mboundView4.setAlpha(flagAlpha);
            }
            this.mboundView1.setEnabled(flagGetBoolean1);
            this.mboundView2.setEnabled(flagGetBoolean1);
            this.firstToggleView.setEnabled(flagGetBoolean1);
            this.mboundView3.setEnabled(flagGetBoolean1);
            this.mboundView4.setEnabled(flagGetBoolean1);
        }
        // Example: speaker max 10 and minimum 2 give a bar max of 8.
        if ((dirtyFlags & 0x80dL) != 0) {

            // the seek bar starts at 0, so its range is shifted by the minimum
            this.mboundView1.setMax(viewModelSpeakerMax - viewModelSpeakerMin);
        }
        if ((dirtyFlags & 0x819L) != 0) {

            // The value passed is model progress minus the minimum: progress 5 with minimum 2 gives
            // 3. onStopTracking stores the bar progress plus the minimum.
            SeekBarBindingAdapter.setProgress(this.mboundView1, viewModelSpeakerProgress - viewModelSpeakerMin);
        }
        // Only the stop-tracking slot of the seek bar listener is filled, so the view model hears
        // of a bar move only when the user releases it.
        if ((dirtyFlags & 0x800L) != 0) {

            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView1, null, mInternalSeekBarProgressChange1AtAndroidProgressAttrChanged, null, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView2, null, mInternalSeekBarProgressChange2AtAndroidProgressAttrChanged, null, null);
            this.firstToggleView.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback5);
        }
        // Example: mic max 15 and minimum 5 give a bar max of 10, and a mic value of 8 becomes bar
        // progress 3.
        if ((dirtyFlags & 0x861L) != 0) {

            this.mboundView2.setMax(viewModelMdMax - viewModelMdMin);
        }
        if ((dirtyFlags & 0x8c1L) != 0) {

            SeekBarBindingAdapter.setProgress(this.mboundView2, viewModelMdProgress - viewModelMdMin);
        }
        // Each toggle row is selected from its own getter under its own mask, so one switch change
        // rewrites only its row.
        if ((dirtyFlags & 0x901L) != 0) {

            this.firstToggleView.setSelected(viewModelMdSupport);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            this.mboundView3.setSelected(viewModelMdRecord);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.mboundView4.setSelected(live);
        }
    }
    /**
     * Source 1 is the speaker bar and source 2 is the md bar. The stored progress is the bar
     * position plus the matching minimum, so a position of 3 with minimum 2 stores 5. Events are
     * ignored while no view model is set.
     */
    @Override
    public final void onStopTracking(int sourceId , SeekBar callbackArg_0) {
        // localize variables for thread safety
        com.pi.pilot.go.ui.control.setting.sound.SetSoundViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        if (sourceId == 1) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull && callbackArg_0 != null) {

                // The minimum is read again at release time, not taken from the last binding pass.
                int viewModelSpeakerMin = viewModel.getSpeakerVoiceMin();
                viewModel.adjustSpeakerVoice(callbackArg_0.getProgress() + viewModelSpeakerMin);
            }
        }
        else if (sourceId == 2) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull && callbackArg_0 != null) {

                int viewModelMdMin = viewModel.getMicVoiceMin();
                viewModel.adjustMicVoice(callbackArg_0.getProgress() + viewModelMdMin);
            }
        }
    }
    /**
     * Clicks on the three toggle rows arrive with source 3, 4 or 5; only the view model's toggle
     * method is called, and the row's selected state changes only when executeBindings writes it.
     */
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pi.pilot.go.ui.control.setting.sound.SetSoundViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        if (sourceId == 3) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.togglePictureVoice();
            }
        }
        else if (sourceId == 4) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.toggleVideoVoice();
            }
        }
        else if (sourceId == 5) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.toggleLiveVoice();
            }
        }
    }
    // dirty flag, one bit per observed source; all bits set until the first binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
