/*
 * Binds a share screen's views to a share model. setModel registers the model and marks it dirty.
 * Each observed field of the model (state, progress, share title, platform type) sets its own
 * dirty bit through onFieldChange. executeBindings then reads and clears those bits and updates
 * only the views that depend on the bits that were set. Text typed into the EditText flows back
 * into the model's shareTitle, and two PositionClickListener callbacks send clicks to
 * onPositionClick, which calls onShare or dismissProgress. Every read and write of mDirtyFlags
 * happens inside synchronized(this), so change callbacks and the snapshot taken in executeBindings
 * cannot interleave.
 */
package com.pi.pilot.go.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.PositionClickListener;
import com.pi.pilot.go.databanding.ImageViewDataBinding;
import com.pi.pilot.go.ui.control.gallery.share.BaseShareModel;
import com.pi.pilot.go.ui.control.gallery.share.wechat.WeChatModel;

public class FragmentWechatBindingImpl extends FragmentWechatBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The tv_title view is the only view found by id rather than by layout tag; mapBindings
        // stores it in slot 13, and the constructor passes that slot to the base class as the
        // title TextView.
        sViewsWithIds.put(com.pi.pi8895.R.id.tv_title, 13);
    }
    // views
    public final RelativeLayout mboundView0;
    /**
     * Result panel; its visibility comes from resultVisible, so it shows on state 1 or while
     * waiting on state 3.
     */
    public final ConstraintLayout mboundView1;
    public final ImageView shareStatus;
    /**
     * Shows the succeed or fail string, chosen by whether state equals 1.
     */
    public final TextView mboundView3;
    /**
     * Visible only when state is 2.
     */
    public final ConstraintLayout mboundView4;
    public final ImageView platformIcon;
    public final ProgressBar progressBar;
    public final TextView progressText;
    /**
     * A click here runs dismissProgress on the model through mCallback7.
     */
    public final ImageView mboundView8;
    /**
     * Visible only when state is 0, which also covers a null model or an unset state, since
     * safeUnbox turns null into 0.
     */
    public final ConstraintLayout statusContainer;
    // listeners
    public final View.OnClickListener mCallback8;
    /**
     * mCallback8 (button, source id 2) and mCallback7 (mboundView8, source id 1) pass clicks to
     * onPositionClick; they are attached once, on the pass that has bit 0x20 set.
     */
    public final View.OnClickListener mCallback7;
    // Writes the edited text back into model.shareTitle
    public InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText's current text; if the model or its shareTitle field is null, the
            // edit is dropped without error.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            BaseShareModel model = mModel;
            if (model != null) {
                ObservableField<String> modelShareTitle = model.shareTitle;
                if (modelShareTitle != null) {
                    // Setting the field notifies observers, so onChangeModelShareTitle sets bit
                    // 0x8 and a later pass calls setText with the same value;
                    // TextViewBindingAdapter.setText leaves the view alone when the text is
                    // unchanged, which keeps this round trip from looping.
                    modelShareTitle.set(callbackArg_0);
                }
            }
        }
    };

    public FragmentWechatBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 14-slot array: slots 0 to 12 come from tagged views and slot 13 from
        // the tv_title id registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentWechatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, matching registration slots 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
                , (Button) bindings[12]
                , (EditText) bindings[11]
                , (ImageView) bindings[10]
                , (TextView) bindings[13]
                );
        this.button.setTag(null);
        this.editText.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.shareStatus = (ImageView) bindings[2];
        this.shareStatus.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.platformIcon = (ImageView) bindings[5];
        this.platformIcon.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.progressText = (TextView) bindings[7];
        this.progressText.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.statusContainer = (ConstraintLayout) bindings[9];
        this.statusContainer.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback8 = new PositionClickListener(this, 2);
        mCallback7 = new PositionClickListener(this, 1);
        // A full invalidate at the end of construction makes the first pass attach the listeners
        // and read every model field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone is enough: every group mask tested
                // in executeBindings (0x23, 0x25, 0x29, 0x31, 0x3f) contains it, so this one bit
                // rebinds all views and attaches the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any flag being set until the next executeBindings zeroes the flags; the
            // initial -1 also reads as pending until invalidateAll overwrites it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 the model itself, 1 state, 2
        // progress, 3 shareTitle, 4 platformType; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onModelChanged((WeChatModel) object, fieldId);
            case 1 :
                return onChangeModelState((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeModelProgress((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeModelShareTitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeModelPlatformType((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(WeChatModel Model, int fieldId) {
        // Only fieldId 0 marks the model dirty; notifications for any other property id are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each field handler follows the same pattern and sets its own bit (state 0x2, progress 0x4,
     * shareTitle 0x8, platformType 0x10), so only the views that depend on that field are
     * recomputed.
     */
    public final boolean onChangeModelState(ObservableField<Integer> ModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelProgress(ObservableField<Integer> ModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelShareTitle(ObservableField<String> ModelShareTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelPlatformType(ObservableField<Integer> ModelPlatformType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(WeChatModel Model) {
        // Moves the slot-0 listener from the previous model to this one, so change events from a
        // replaced model stop setting bits here; with a null model every field reads as null or
        // zero on the next pass.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every group mask, so a new model recomputes the state, progress,
            // title and platform views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        // Schedules a pass instead of running one, so several setter calls before the next frame
        // merge into a single executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id is refused by returning false, and the binding is left unchanged.
        if (72 == variableId) {
            setModel((WeChatModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so bits set while this pass runs are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BaseShareModel model = mModel;
        boolean resultVisible = true;
        int modelState;
        boolean stateSucceed;
        Drawable shareStatusDrawable;
        String shareStatusText;
        int statusContainerVisibility;
        int modelProgress;
        String progressString;
        String modelShareTitle;
        int modelPlatformType;
        int mboundView4Visibility;
        // 0x20: initial binding, 0x23: state, 0x25: progress, 0x29: share title, 0x31: platform type
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: a state change sets 0x2, so this test is nonzero; a title-only change sets
            // 0x8 and skips this block, and the state-driven views are not touched because the
            // view block below tests the same mask.
            long stateDirtyFlags = dirtyFlags & 0x23L;
            if (stateDirtyFlags != 0) {
                ObservableField<Integer> modelStateField;
                if (model != null) {
                    modelStateField = model.state;
                } else {
                    modelStateField = null;
                }
                // Re-registers slot 1 on the current state field on every pass, so replacing the
                // model also moves the observer off the old model's field.
                updateRegistration(1, modelStateField);
                // A null model, a null field or a null value all unbox to 0.
                modelState = ViewDataBinding.safeUnbox(modelStateField != null ? modelStateField.get() : null);
                stateSucceed = modelState == 1;
                boolean stateNone = modelState == 0;
                boolean stateFail = modelState == 2;
                if (stateDirtyFlags != 0) {
                    if (stateSucceed) {
                            // When state is not 1, bit 0x1000 is set, and that bit is what allows
                            // the waiting check further down.
                            dirtyFlags = dirtyFlags | 0x200L | 0x2000L | 0x8000L;
                    }
                    else {
                            dirtyFlags = dirtyFlags | 0x100L | 0x1000L | 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    dirtyFlags |= stateNone ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    dirtyFlags |= stateFail ? 0x80L : 0x40L;
                }
                // Any state other than 1, including 0 and 3, gets the failed drawable and the fail
                // text.
                shareStatusDrawable = AppCompatResources.getDrawable(this.shareStatus.getContext(),
                        stateSucceed ? com.pi.pi8895.R.drawable.share_succeed : com.pi.pi8895.R.drawable.share_failed);
                shareStatusText = mboundView3.getResources()
                        .getString(stateSucceed ? com.pi.pi8895.R.string.view_share_succeed
                        : com.pi.pi8895.R.string.view_share_fail);
                // Worked cases: state 0 shows statusContainer and hides mboundView4; state 2 hides
                // statusContainer and shows mboundView4; states 1 and 3 hide both.
                statusContainerVisibility = stateNone ? View.VISIBLE : View.GONE;
                mboundView4Visibility = stateFail ? View.VISIBLE : View.GONE;
            } else {
                // These defaults are never applied, because the state view updates below check the
                // same 0x23 bits.
                modelState = 0;
                statusContainerVisibility = 0;
                stateSucceed = false;
                mboundView4Visibility = 0;
                shareStatusDrawable = null;
                shareStatusText = null;
            }
            if ((dirtyFlags & 0x25L) != 0) {
                ObservableField<Integer> modelProgressField;
                if (model != null) {
                    modelProgressField = model.progress;
                } else {
                    modelProgressField = null;
                }
                updateRegistration(2, modelProgressField);
                modelProgress = ViewDataBinding.safeUnbox(modelProgressField != null ? modelProgressField.get() : null);
                String valueOfModelProgress = String.valueOf(modelProgress);
                // Substitutes the number into the share_progress string resource, e.g. progress 42
                // is passed as "42"; a null progress shows as 0.
                progressString = progressText.getResources().getString(com.pi.pi8895.R.string.share_progress, valueOfModelProgress);
            } else {
                modelProgress = 0;
                progressString = null;
            }
            if ((dirtyFlags & 0x29L) != 0) {
                ObservableField<String> modelShareTitleField;
                if (model != null) {
                    modelShareTitleField = model.shareTitle;
                } else {
                    modelShareTitleField = null;
                }
                updateRegistration(3, modelShareTitleField);
                if (modelShareTitleField != null) {
                    modelShareTitle = modelShareTitleField.get();
                } else {
                    modelShareTitle = null;
                }
            } else {
                modelShareTitle = null;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<Integer> modelPlatformTypeField;
                if (model != null) {
                    modelPlatformTypeField = model.platformType;
                } else {
                    modelPlatformTypeField = null;
                }
                updateRegistration(4, modelPlatformTypeField);
                // A missing platform type becomes 0 and is still passed on to both icons.
                modelPlatformType = ViewDataBinding.safeUnbox(modelPlatformTypeField != null ? modelPlatformTypeField.get() : null);
            } else {
                modelPlatformType = 0;
            }
        } else {
            modelPlatformType = 0;
            modelProgress = 0;
            mboundView4Visibility = 0;
            modelState = 0;
            statusContainerVisibility = 0;
            stateSucceed = false;
            progressString = null;
            modelShareTitle = null;
            shareStatusDrawable = null;
            shareStatusText = null;
        }
        // the result view also shows while waiting (state 3)
        boolean stateWaiting = (dirtyFlags & 0x1000L) != 0 && modelState == 3;
        // resultVisible starts true, so state 1 shows mboundView1. For other states it becomes
        // stateWaiting: state 3 has 0x1000 set from the non-success branch, so the panel shows;
        // states 0 and 2 leave it GONE.
        long resultDirtyFlags = dirtyFlags & 0x23L;
        int mboundView1Visibility;
        if (resultDirtyFlags != 0) {
            if (!stateSucceed) {
                resultVisible = stateWaiting;
            }
            if (resultDirtyFlags != 0) {
                dirtyFlags |= resultVisible ? 0x800L : 0x400L;
            }
            mboundView1Visibility = resultVisible ? View.VISIBLE : View.GONE;
        } else {
            mboundView1Visibility = 0;
        }
        // Click listeners and the text watcher are attached only on the 0x20 pass that
        // invalidateAll triggers; later passes keep them.
        if ((dirtyFlags & 0x20L) != 0) {
            this.button.setOnClickListener(mCallback8);
            // Only the after-change callback is supplied, so every edit runs
            // editTextandroidTextAttrChanged and writes the text back to the model.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editTextandroidTextAttrChanged);
            this.mboundView8.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.editText, modelShareTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The same platform type value drives both imageView and platformIcon.
            ImageViewDataBinding.setPlatformType(this.imageView, modelPlatformType);
            ImageViewDataBinding.setPlatformType(this.platformIcon, modelPlatformType);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
            ImageViewBindingAdapter.setImageDrawable(this.shareStatus, shareStatusDrawable);
            TextViewBindingAdapter.setText(this.mboundView3, shareStatusText);
            this.mboundView4.setVisibility(mboundView4Visibility);
            this.statusContainer.setVisibility(statusContainerVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // progressBar and progressText are updated together from the same snapshot value.
            this.progressBar.setProgress(modelProgress);
            TextViewBindingAdapter.setText(this.progressText, progressString);
        }
    }
    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                WeChatModel modelCallbackModel3 = mModel;
                if (modelCallbackModel3 != null) {
                    modelCallbackModel3.onShare();
                }
                break;
            }
            case 1: {
                BaseShareModel modelCallbackModel4 = mModel;
                if (modelCallbackModel4 != null) {
                    modelCallbackModel4.dismissProgress();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
