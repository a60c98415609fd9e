/*
 * Binds the settings screen's layout to a SettingViewModel. Eight setting rows forward their
 * clicks to the view model, and a language label shows one of two strings chosen from the view
 * model's isNotEnglish field. Setters and observable callbacks only OR bits into mDirtyFlags (0x1
 * view model, 0x2 language field, 0x4 full refresh) and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose masks match. Rows
 * respond to clicks only after a non-null view model is set through setViewModel or setVariable,
 * because listeners are attached only then.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.setting.SettingViewModel;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 10–13 of the bindings array; slots 0–9 hold the views that carry
        // binding expressions, which the constructor reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 10);
        sViewsWithIds.put(R.id.tv_account, 11);
        sViewsWithIds.put(R.id.tv_debug, 12);
        sViewsWithIds.put(R.id.ll_debug, 13);
    }

    public final LinearLayout rootLayout;
    /**
     * Slot 4; its text is the only value here that comes from an observable field.
     */
    public final TextView languageText;
    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with the
     * full-refresh bit 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Created lazily on the first binding pass that has a view model, then reused and pointed at
     * each new view model.
     */
    public ActivitySettingClickListener mClickListener;

    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates a 14-slot array (indices 0–13) and fills it with the views found under root,
        // using sViewsWithIds for the ones located by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local slots: slot 0 for the view model and slot 1 for
        // its language field, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.view.View) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
        );
        // Clears the tags the mapping step used to find these views before the root receives its
        // own tag.
        this.accountLayout.setTag(null);
        this.aboutLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.languageText = (android.widget.TextView) bindings[4];
        this.languageText.setTag(null);
        this.feedbackLayout.setTag(null);
        this.wifiLayout.setTag(null);
        this.bluetoothLayout.setTag(null);
        this.timeLayout.setTag(null);
        this.storageLayout.setTag(null);
        this.resetLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone falls inside every mask that
            // executeBindings tests (0x7 and 0x5).
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SettingViewModel) object, fieldId);
            case 1 :
                return onChangeLanguageField((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(SettingViewModel viewModel, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other property id returns false and leaves
        // the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLanguageField(ObservableField<Boolean> LanguageField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 72 is accepted; any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (72 == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SettingViewModel ViewModel) {
        // Registers the new view model under slot 0 before storing it, so its change callbacks
        // reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags in one locked step; a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingViewModel viewModel = this.viewModel;
        java.lang.String languageTextJavaLangStringLanguageField = null;
        ActivitySettingClickListener androidViewViewOnClickListener = null;
        java.lang.Boolean languageFieldInt0 = null;

        // Runs when the view model, the language field or a full refresh is dirty; for example,
        // 0x2 alone gives 0x2 & 0x7 = 0x2.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<Boolean> languageField = null;
            if (viewModel != null) {
                languageField = viewModel.isNotEnglish;
            }
            // Re-registers slot 1 on every pass, so the field being watched always belongs to the
            // current view model.
            updateRegistration(1, languageField);
            if (languageField != null) {
                languageFieldInt0 = languageField.get();
            }

            boolean languageFieldInt0AndroidDatabindingAdapterVCommonBooleanUnboxInt = false;
            // A null field or a null value unboxes to false, which selects the English label
            // string.
            languageFieldInt0AndroidDatabindingAdapterVCommonBooleanUnboxInt = ViewDataBinding.safeUnbox(languageFieldInt0);
            if((dirtyFlags & 0x7L) != 0) {
                if(languageFieldInt0AndroidDatabindingAdapterVCommonBooleanUnboxInt) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                languageTextJavaLangStringLanguageField = languageFieldInt0AndroidDatabindingAdapterVCommonBooleanUnboxInt ? languageText.getResources().getString(R.string.setting_app_language_cn) : languageText.getResources().getString(R.string.setting_app_language_en);
        }
        // Mask 0x5 leaves out 0x2, so a language-only change (0x2 & 0x5 = 0) skips re-attaching
        // the click listeners.
        if ((dirtyFlags & 0x5L) != 0) {
                if(viewModel != null) {
                    if (mClickListener == null) {
                        mClickListener = new ActivitySettingClickListener();
                    }
                    // Returns the listener itself for a non-null view model; with no view model
                    // this block is skipped, the local stays null and the rows below get a null
                    // listener.
                    androidViewViewOnClickListener = mClickListener.setViewModel(viewModel);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.accountLayout.setOnClickListener(androidViewViewOnClickListener);
            this.aboutLayout.setOnClickListener(androidViewViewOnClickListener);
            this.feedbackLayout.setOnClickListener(androidViewViewOnClickListener);
            this.wifiLayout.setOnClickListener(androidViewViewOnClickListener);
            this.bluetoothLayout.setOnClickListener(androidViewViewOnClickListener);
            this.timeLayout.setOnClickListener(androidViewViewOnClickListener);
            this.storageLayout.setOnClickListener(androidViewViewOnClickListener);
            this.resetLayout.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.languageText, languageTextJavaLangStringLanguageField);
        }
    }

    // Forwards clicks on the setting rows to the view model
    public static class ActivitySettingClickListener implements android.view.View.OnClickListener{
        /**
         * Target of every click; it is non-null whenever the listener is attached, because
         * setViewModel returns null instead of this for a null value.
         */
        public SettingViewModel value;
        public ActivitySettingClickListener setViewModel(SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
}
