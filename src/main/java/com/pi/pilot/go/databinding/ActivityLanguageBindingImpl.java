/*
 * Binds a LanguageViewModel to two selectable rows. executeBindings() reads the view model's
 * language field. It marks the Chinese row selected when the value equals "zh" and the English row
 * when it equals "en"; any other value, including null, leaves both rows unselected. Clicking a
 * row goes through onPositionClick(), where position 1 asks the view model for "zh" and position 2
 * for "en". Field changes set dirtyFlags bits, which the next pass reads and clears under the
 * lock.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.setting.language.LanguageViewModel;

import app.ui.listeners.PositionClickListener;

/**
 * dirtyFlags bits: 0x1 is the view model, 0x2 the currentLanguage field and 0x4 the full refresh
 * set by invalidateAll().
 */
public class ActivityLanguageBindingImpl extends ActivityLanguageBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The three id-only views fill slots 4 to 6; slots 0 to 3 hold the root, content and two
        // row layouts.
        sViewsWithIds.put(R.id.top_layout, 4);
        sViewsWithIds.put(R.id.iv_chinese, 5);
        sViewsWithIds.put(R.id.iv_english, 6);
    }

    /**
     * Starting at -1 keeps hasPendingBindings() true until the first pass clears the flags.
     */
    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    public final LinearLayout contentLayout;

    public final View.OnClickListener englishClickListener;

    public final View.OnClickListener chineseClickListener;

    public ActivityLanguageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ImageView) bindings[5], (ImageView) bindings[6], (RelativeLayout) bindings[2], (RelativeLayout) bindings[3], (View) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.chineseLayout.setTag(null);
        this.englishLayout.setTag(null);
        setRootTag(root);
        // Position 2 pairs with the English case in onPositionClick(), and position 1 pairs with
        // the Chinese case.
        this.englishClickListener = new PositionClickListener(this, 2);
        this.chineseClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone falls inside both masks in executeBindings(), so the next pass sets the selection and
            // attaches the listeners.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 its language field, matching the
        // updateRegistration() calls.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LanguageViewModel) object, fieldId);
            case 1 :
                return onChangeLanguageField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(LanguageViewModel viewModel, int fieldId) {
        // Only field id 0 marks the binding dirty; other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLanguageField(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isHandled = false;
        // 72 is the only accepted variable id; any other id returns false.
        if (72 == variableId) {
            setViewModel((LanguageViewModel) variable);
            isHandled = true;
        }
        return isHandled;
    }

    @Override
    public void setViewModel(LanguageViewModel viewModel) {
        // Slot 0 is moved to the new view model before the field is assigned, so the old view
        // model's notices stop.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // Each case reads the view model once and does nothing when it is null; other positions
        // are ignored.
        switch (position) {
            case 1:{
                LanguageViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.changeAppLanguage("zh");
                }
                break;
            }
            case 2:{
                LanguageViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.changeAppLanguage("en");
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copied and cleared under the lock, so a change during this pass is kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LanguageViewModel viewModel = this.viewModel;
        // 0x7 covers all three bits, so any change re-reads the language.
        boolean languageFieldFlag = (dirtyFlags & 0x7) != 0;
        boolean chineseSelected = false;
        boolean engLiahSelected = false;
        if (languageFieldFlag) {
            ObservableField<String> currentLanguage = (viewModel != null ? viewModel.language : null);
            updateRegistration(1, currentLanguage);
            String currentLanguageValue = (currentLanguage != null ? currentLanguage.get() : null);
            // Example: "en" selects only englishLayout, while "fr" or null select neither, because
            // equals() called on a literal accepts null.
            chineseSelected = "zh".equals(currentLanguageValue);
            engLiahSelected = "en".equals(currentLanguageValue);
        }
        if (languageFieldFlag) {
            this.chineseLayout.setSelected(chineseSelected);
            this.englishLayout.setSelected(engLiahSelected);
        }
        // Listeners are attached only on the pass after invalidateAll().
        if ((dirtyFlags & 0x4) != 0) {
            this.chineseLayout.setOnClickListener(chineseClickListener);
            this.englishLayout.setOnClickListener(englishClickListener);
        }
    }
}
