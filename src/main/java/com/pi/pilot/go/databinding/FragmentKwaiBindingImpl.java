/*
 * Binds a share layout to a KwaiModel. It listens to the model and to eight of its observable
 * fields, turns their values into view text, images and visibility, writes edited title text back
 * into the model, and forwards six click sources to model methods. A field change only sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock, recomputes just the affected values, re-registers each field it reads and applies only
 * the matching view updates. The constructor calls invalidateAll, so the first pass also attaches
 * the listeners.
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

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.ImageViewDataBinding;
import com.pi.pilot.go.ui.control.gallery.share.BaseShareModel;
import com.pi.pilot.go.ui.control.gallery.share.kuaishou.KwaiModel;

import app.ui.listeners.PositionClickListener;

/**
 * Implements OnPositionClickCallback so that each PositionClickListener built in the constructor
 * reports its fixed sourceId to onPositionClick.
 */
public class FragmentKwaiBindingImpl extends FragmentKwaiBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives tv_title, which has no binding expression, slot 19 of the bindings array, so it can be
     * passed as the last view argument to the base constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 19);
    }
    /**
     * These views are used only by this class; each comes from the bindings array and has its tag
     * cleared in the constructor.
     */
    public final RelativeLayout rootLayout;
    public final ConstraintLayout platformPanel;
    public final ImageView platformCloseButton;
    public final RelativeLayout statusPanel;
    public final ConstraintLayout progressPanel;
    public final ProgressBar progressBar;
    // Writes the edited text back into the model's share title
    public InverseBindingListener mModelDisplayNameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String modelDisplayNameValue = TextViewBindingAdapter.getTextString(FragmentKwaiBindingImpl.this.inputText);
            BaseShareModel model = FragmentKwaiBindingImpl.this.model;
            // If no model is set or its shareTitle is null, the typed text is not stored anywhere.
            if (model != null) {
                ObservableField<String> modelShareTitle = model.shareTitle;
                if (modelShareTitle != null) {
                    modelShareTitle.set(modelDisplayNameValue);
                }
            }
        }
    };

    public final ConstraintLayout accountPanel;
    public final ImageView statusIcon;
    public final TextView statusText;
    public final ImageView platformIcon;
    public final TextView progressText;
    /**
     * Each is built once in the constructor around a fixed sourceId and attached once, during the
     * full rebind in executeBindings.
     */
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener4;
    public final View.OnClickListener clickListener5;
    public final View.OnClickListener clickListener6;

    /**
     * Pending-work bits: 0x1 model, 0x2 hasAccount, 0x4 userName, 0x8 state, 0x10 progress, 0x20
     * shareTitle, 0x40 platformType, 0x80 isAuthorized and 0x100 full rebind. Higher bits are set
     * only on the local copy inside executeBindings. The starting -1 is replaced by 0x100 when the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FragmentKwaiBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 20 views from the inflated tree into an array indexed by binding
        // slot; the second constructor picks them out by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public FragmentKwaiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots this binding may register, matching localFieldId 0
        // to 7 in onFieldChange.
        super(bindingComponent, root, 8
            , (Button) bindings[18]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (Button) bindings[16]
            , (EditText) bindings[15]
            , (ImageView) bindings[12]
            , (Button) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            );
        // Clearing the tags removes the layout's binding markers once mapBindings has used them.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.inputText.setTag(null);
        this.logoImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.platformPanel = (ConstraintLayout) bindings[1];
        this.platformPanel.setTag(null);
        this.platformCloseButton = (ImageView) bindings[10];
        this.platformCloseButton.setTag(null);
        this.statusPanel = (RelativeLayout) bindings[11];
        this.statusPanel.setTag(null);
        this.accountPanel = (ConstraintLayout) bindings[14];
        this.accountPanel.setTag(null);
        this.statusIcon = (ImageView) bindings[2];
        this.statusIcon.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.progressPanel = (ConstraintLayout) bindings[6];
        this.progressPanel.setTag(null);
        this.platformIcon = (ImageView) bindings[7];
        this.platformIcon.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.progressText = (TextView) bindings[9];
        this.progressText.setTag(null);
        this.fifthButton.setTag(null);
        this.titleText.setTag(null);
        // Links the root view to this binding so that DataBindingUtil can find it from the view.
        setRootTag(root);
        // The second argument is the sourceId in onPositionClick: 3 onClose, 4 onLogin, 5 onShare, 6
        // onAccountClick, 2 onDone, 1 onOpenPlatform.
        this.clickListener1 = new PositionClickListener(this, 3);
        this.clickListener2 = new PositionClickListener(this, 4);
        this.clickListener3 = new PositionClickListener(this, 5);
        this.clickListener4 = new PositionClickListener(this, 6);
        this.clickListener5 = new PositionClickListener(this, 2);
        this.clickListener6 = new PositionClickListener(this, 1);
        // Schedules the first executeBindings, which is where the click listeners and fixed texts
        // get attached.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 model, 1
        // hasAccount, 2 userName, 3 state, 4 progress, 5 shareTitle, 6 platformType, 7
        // isAuthorized. Each handler sets bit 1 shifted left by its slot.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((KwaiModel) object, fieldId);
            case 1 :
                return onChangeModelShowing((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeModelAccountName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeModelStatus((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeModelProgressDisplay((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeModelMessage((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeModelProgressValue((ObservableField<Integer>) object, fieldId);
            case 7 :
                return onChangeModelSucceeded((ObservableField<Boolean>) object, fieldId);
            default:
                return false;
        }
    }
    public final boolean onChangeModel(KwaiModel Model, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeModelShowing(ObservableField<Boolean> ModelShowing, int fieldId) {
        // Slot 1 is registered to model.hasAccount, so this marks the account panel and
        // fifthButton for update.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeModelAccountName(ObservableField<String> ModelAccountName, int fieldId) {
        // Slot 2 holds userName, which is shown on firstButton.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeModelStatus(ObservableField<Integer> ModelStatus, int fieldId) {
        // Slot 3 holds state, which drives the three panels, the status icon and text, and the
        // open-platform buttons.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeModelProgressDisplay(ObservableField<Integer> ModelProgressDisplay, int fieldId) {
        // Slot 4 holds progress, which feeds the progress bar and its text.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeModelMessage(ObservableField<String> ModelMessage, int fieldId) {
        // Slot 5 holds shareTitle, which is shown in inputText.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeModelProgressValue(ObservableField<Integer> ModelProgressValue, int fieldId) {
        // Slot 6 holds platformType, which sets both platform images.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeModelSucceeded(ObservableField<Boolean> ModelSucceeded, int fieldId) {
        // Slot 7 holds isAuthorized, which gates the open-platform buttons.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 72 is the id this binding uses for its model variable; any other id is left unset and
        // reported as false.
        if (72 == variableId) {
            setModel((KwaiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(KwaiModel Model) {
        // Moves the slot-0 listener from the old model to the new one, so later changes on the
        // previous model stop marking this binding.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings, so every value is re-read from the new
            // model, even when that model is null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits in one locked step; a field that changes while bindings run
        // sets a fresh bit and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local so the whole pass works on one model, even if setModel runs
        // meanwhile.
        KwaiModel model = this.model;
        Integer modelStateValue;
        boolean modelAuthorized;
        int statusPanelVisibility;
        String modelUserName;
        int modelPlatformType;
        Drawable statusDrawable;
        boolean shareSucceeded;
        String statusMessage;
        String modelShareTitle;
        ObservableField<Integer> modelState;
        String progressMessage;
        int state;
        int modelProgress;
        int fifthButtonVisibility;
        int accountPanelVisibility;
        int progressPanelVisibility;
        // 0x1ff covers the nine source bits; if none is set, every value keeps its default and all
        // the view updates below are skipped.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            long dirtyFlagsHasAccount = dirtyFlags & 0x103L;
            if (dirtyFlagsHasAccount != 0L) {
                ObservableField<Boolean> modelHasAccount;
                if (model != null) {
                    modelHasAccount = model.hasAccount;
                } else {
                    modelHasAccount = null;
                }
                // Re-registering on each pass moves the listener to whatever field object the
                // current model holds, or drops it when that is null.
                updateRegistration(1, modelHasAccount);
                // safeUnbox turns null into false, so with no model or an unset hasAccount the
                // account panel hides and fifthButton shows.
                boolean hasAccount = ViewDataBinding.safeUnbox(modelHasAccount != null ? modelHasAccount.get() : null);
                if (dirtyFlagsHasAccount != 0L) {
                    if (hasAccount) {
                        // Bits above 0x1ff record which branch ran, for later tests such as
                        // 0x10000 and 0x2000000.
                        dirtyFlags |= 0x4000L | 0x40000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x20000L;
                    }
                }
                // Example: hasAccount true gives fifthButton GONE and accountPanel VISIBLE; false
                // gives the reverse.
                fifthButtonVisibility = hasAccount ? View.GONE : View.VISIBLE;
                accountPanelVisibility = hasAccount ? View.VISIBLE : View.GONE;
            } else {
                // These defaults are never applied: the matching setVisibility calls use the same
                // 0x103 mask, and later steps add only bits above 0x1ff.
                fifthButtonVisibility = 0;
                accountPanelVisibility = 0;
            }
            if ((dirtyFlags & 0x105L) != 0L) {
                ObservableField<String> modelTitle;
                if (model != null) {
                    modelTitle = model.userName;
                } else {
                    modelTitle = null;
                }
                updateRegistration(2, modelTitle);
                if (modelTitle != null) {
                    modelUserName = modelTitle.get();
                } else {
                    modelUserName = null;
                }
            } else {
                modelUserName = null;
            }
            long dirtyFlagsState = dirtyFlags & 0x109L;
            if (dirtyFlagsState != 0L) {
                if (model != null) {
                    modelState = model.state;
                } else {
                    modelState = null;
                }
                updateRegistration(3, modelState);
                if (modelState != null) {
                    modelStateValue = modelState.get();
                } else {
                    modelStateValue = null;
                }
                // A null state unboxes to 0. Example: state 1 sets shareSucceeded and picks the
                // succeed drawable and text; state 0 shows statusPanel; state 2 shows
                // progressPanel; any other value hides both panels.
                state = ViewDataBinding.safeUnbox(modelStateValue);
                shareSucceeded = state == 1;
                boolean shareWaiting = state == 0;
                boolean shareRunning = state == 2;
                if (dirtyFlagsState != 0L) {
                    if (shareSucceeded) {
                        dirtyFlags |= 0x400000L | 0x4000000L | 0x10000000L;
                    } else {
                        dirtyFlags |= 0x200000L | 0x2000000L | 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x109L) != 0L) {
                    dirtyFlags |= shareWaiting ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x109L) != 0L) {
                    dirtyFlags |= shareRunning ? 0x400L : 0x200L;
                }
                statusDrawable = AppCompatResources.getDrawable(statusIcon.getContext(),
                        shareSucceeded ? R.drawable.share_succeed : R.drawable.share_failed);
                statusMessage = statusText.getResources()
                        .getString(shareSucceeded ? R.string.view_share_succeed : R.string.view_share_fail);
                statusPanelVisibility = shareWaiting ? View.VISIBLE : View.GONE;
                progressPanelVisibility = shareRunning ? View.VISIBLE : View.GONE;
            } else {
                progressPanelVisibility = 0;
                statusPanelVisibility = 0;
                state = 0;
                shareSucceeded = false;
                modelState = null;
                modelStateValue = null;
                statusDrawable = null;
                statusMessage = null;
            }
            if ((dirtyFlags & 0x111L) != 0L) {
                ObservableField<Integer> modelProgressField;
                if (model != null) {
                    modelProgressField = model.progress;
                } else {
                    modelProgressField = null;
                }
                updateRegistration(4, modelProgressField);
                // A null progress shows as 0. Example: progress 40 sets the bar to 40 and passes
                // "40" as the argument of the share_progress string.
                modelProgress = ViewDataBinding.safeUnbox(modelProgressField != null ? modelProgressField.get() : null);
                String progressValue = String.valueOf(modelProgress);
                progressMessage = progressText.getResources().getString(R.string.share_progress, progressValue);
            } else {
                modelProgress = 0;
                progressMessage = null;
            }
            if ((dirtyFlags & 0x121L) != 0L) {
                ObservableField<String> modelShareTitleField;
                if (model != null) {
                    modelShareTitleField = model.shareTitle;
                } else {
                    modelShareTitleField = null;
                }
                updateRegistration(5, modelShareTitleField);
                if (modelShareTitleField != null) {
                    modelShareTitle = modelShareTitleField.get();
                } else {
                    modelShareTitle = null;
                }
            } else {
                modelShareTitle = null;
            }
            if ((dirtyFlags & 0x141L) != 0L) {
                ObservableField<Integer> modelPlatformTypeField;
                if (model != null) {
                    modelPlatformTypeField = model.platformType;
                } else {
                    modelPlatformTypeField = null;
                }
                updateRegistration(6, modelPlatformTypeField);
                // A null platformType becomes 0 before it reaches ImageViewDataBinding.
                modelPlatformType = ViewDataBinding.safeUnbox(modelPlatformTypeField != null ? modelPlatformTypeField.get() : null);
            } else {
                modelPlatformType = 0;
            }
            // 0x189 includes the state bit because the open-platform visibility below combines
            // isAuthorized with state.
            long dirtyFlagsAuthorized = dirtyFlags & 0x189L;
            if (dirtyFlagsAuthorized != 0L) {
                ObservableField<Boolean> modelIsAuthorized;
                if (model != null) {
                    modelIsAuthorized = model.isAuthorized;
                } else {
                    modelIsAuthorized = null;
                }
                updateRegistration(7, modelIsAuthorized);
                // A null isAuthorized counts as false, which hides the open-platform buttons.
                modelAuthorized = ViewDataBinding.safeUnbox(modelIsAuthorized != null ? modelIsAuthorized.get() : null);
                if (dirtyFlagsAuthorized != 0L) {
                    if (modelAuthorized) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                modelAuthorized = false;
            }
        } else {
            accountPanelVisibility = 0;
            modelAuthorized = false;
            modelPlatformType = 0;
            fifthButtonVisibility = 0;
            progressPanelVisibility = 0;
            statusPanelVisibility = 0;
            modelProgress = 0;
            state = 0;
            shareSucceeded = false;
            progressMessage = null;
            modelShareTitle = null;
            modelUserName = null;
            statusDrawable = null;
            statusMessage = null;
            modelState = null;
            modelStateValue = null;
        }
        // 0x10000 is set only when isAuthorized is true. If only isAuthorized changed, the state
        // block was skipped and shareSucceeded still holds its default of false, so state is read
        // here for the open-platform check that follows.
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (model != null) {
                modelState = model.state;
            }
            updateRegistration(3, modelState);
            // If the state field is null, the value read earlier in this pass, if any, is used
            // instead.
            state = ViewDataBinding.safeUnbox(modelState != null ? modelState.get() : modelStateValue);
            shareSucceeded = state == 1;
            if ((dirtyFlags & 0x109L) != 0L) {
                if (shareSucceeded) {
                    dirtyFlags |= 0x400000L | 0x4000000L | 0x10000000L;
                } else {
                    dirtyFlags |= 0x200000L | 0x2000000L | 0x8000000L;
                }
            }
        }
        long dirtyFlagsOpenPlatform = dirtyFlags & 0x189L;
        int openPlatformVisibility;
        if (dirtyFlagsOpenPlatform != 0L) {
            // Both conditions must hold: authorized with state 1 shows secondButton and
            // thirdButton, while authorized with state 2, or state 1 without authorization, hides
            // them.
            boolean showOpenPlatform = modelAuthorized && shareSucceeded;
            if (dirtyFlagsOpenPlatform != 0L) {
                dirtyFlags |= showOpenPlatform ? 0x1000000L : 0x800000L;
            }
            openPlatformVisibility = showOpenPlatform ? View.VISIBLE : View.GONE;
        } else {
            openPlatformVisibility = 0;
        }
        // 0x2000000 is set only when state was read and was not 1, so state 3 shows the platform
        // panel. The block below also shows it for state 1; every other state hides it.
        boolean showPlatformPanel = (dirtyFlags & 0x2000000L) != 0L && state == 3;
        long dirtyFlagsPlatformPanel = dirtyFlags & 0x109L;
        int platformPanelVisibility;
        if (dirtyFlagsPlatformPanel != 0L) {
            if (shareSucceeded) {
                showPlatformPanel = true;
            }
            if (dirtyFlagsPlatformPanel != 0L) {
                dirtyFlags |= showPlatformPanel ? 0x1000L : 0x800L;
            }
            platformPanelVisibility = showPlatformPanel ? View.VISIBLE : View.GONE;
        } else {
            platformPanelVisibility = 0;
        }
        // 0x100 is only set by invalidateAll: one-time setup of listeners and fixed texts
        if ((dirtyFlags & 0x100L) != 0L) {
            // Wiring by sourceId: firstButton 6 resetLogin, secondButton 1 launchKwai, thirdButton
            // 2 hideLoading, fourthButton 5 onShare, platformCloseButton 3 cancelAndReset,
            // fifthButton 4 loginAndFetchUser.
            this.firstButton.setOnClickListener(clickListener4);
            this.secondButton.setOnClickListener(clickListener6);
            Button openPlatformButton = this.secondButton;
            // The open-platform label is a format string filled with the platform name from
            // live_platform_kwai.
            String openPlatformFormat = openPlatformButton.getResources().getString(R.string.view_share_open_platform);
            Object[] formatArgs = new Object[1];
            formatArgs[0] = this.secondButton.getResources().getString(R.string.live_platform_kwai);
            TextViewBindingAdapter.setText(openPlatformButton, String.format(openPlatformFormat, formatArgs));
            this.thirdButton.setOnClickListener(clickListener5);
            this.fourthButton.setOnClickListener(clickListener3);
            // Typing calls mModelDisplayNameCallback, and the 0x121 step below writes shareTitle
            // back into the field. TextViewBindingAdapter.setText skips text that has not changed,
            // so this round trip does not loop.
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, mModelDisplayNameCallback);
            this.platformCloseButton.setOnClickListener(clickListener1);
            this.fifthButton.setOnClickListener(clickListener2);
            // titleText gets the platform-account label with the same platform name; it is set
            // only on a full rebind because it uses no model value.
            TextView accountText = this.titleText;
            TextViewBindingAdapter.setText(accountText,
                    accountText.getResources()
                    .getString(R.string.view_share_platform_account,
                    this.titleText.getResources().getString(R.string.live_platform_kwai)));
        }
        if ((dirtyFlags & 0x105L) != 0L) {
            // firstButton shows the account name, and by the wiring above a tap on it resets the
            // login.
            TextViewBindingAdapter.setText(this.firstButton, modelUserName);
        }
        if ((dirtyFlags & 0x189L) != 0L) {
            // Both buttons take one visibility value, so they always appear and hide together.
            this.secondButton.setVisibility(openPlatformVisibility);
            this.thirdButton.setVisibility(openPlatformVisibility);
        }
        if ((dirtyFlags & 0x121L) != 0L) {
            TextViewBindingAdapter.setText(this.inputText, modelShareTitle);
        }
        if ((dirtyFlags & 0x141L) != 0L) {
            // The logo and the progress panel's icon always show the same platform type.
            ImageViewDataBinding.setPlatformType(this.logoImage, modelPlatformType);
            ImageViewDataBinding.setPlatformType(this.platformIcon, modelPlatformType);
        }
        if ((dirtyFlags & 0x109L) != 0L) {
            // A state change updates the platform, status and progress panels together with the
            // status icon and text.
            this.platformPanel.setVisibility(platformPanelVisibility);
            this.statusPanel.setVisibility(statusPanelVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusDrawable);
            TextViewBindingAdapter.setText(this.statusText, statusMessage);
            this.progressPanel.setVisibility(progressPanelVisibility);
        }
        if ((dirtyFlags & 0x103L) != 0L) {
            this.accountPanel.setVisibility(accountPanelVisibility);
            // accountPanel and fifthButton always take opposite visibilities.
            this.fifthButton.setVisibility(fifthButtonVisibility);
        }
        if ((dirtyFlags & 0x111L) != 0L) {
            this.progressBar.setProgress(modelProgress);
            TextViewBindingAdapter.setText(this.progressText, progressMessage);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // Each case copies this.model into a local and null-checks it, so taps before setModel, or
        // after a null model is set, do nothing.
        switch(sourceId) {
            case 1: {
                KwaiModel model = this.model;
                if (model != null) {
                    model.launchKwai();
                }
                break;
            }
            case 2: {
                KwaiModel model = this.model;
                if (model != null) {
                    model.hideLoading();
                }
                break;
            }
            case 3: {
                BaseShareModel model = this.model;
                if (model != null) {
                    model.cancelAndReset();
                }
                break;
            }
            case 4: {
                KwaiModel model = this.model;
                if (model != null) {
                    model.loginAndFetchUser();
                }
                break;
            }
            case 5: {
                KwaiModel model = this.model;
                if (model != null) {
                    model.onShare();
                }
                break;
            }
            case 6: {
                KwaiModel model = this.model;
                if (model != null) {
                    model.resetLogin();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR drops any pending bits; nothing is lost because 0x100 is
            // in every mask, and the one-time listener setup runs again.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
}
