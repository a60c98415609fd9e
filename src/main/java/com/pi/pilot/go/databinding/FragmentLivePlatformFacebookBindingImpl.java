/*
 * Binds the Facebook live-platform screen to a SetPlatformFacebookViewModel. The view model's
 * title field drives the account EditText. Its loading field enables or disables the start button,
 * the account input and the privacy and definition rows. Observed objects mark bits in mDirtyFlags
 * through onFieldChange; requestRebind schedules executeBindings, which snapshots and clears those
 * bits and writes only the views whose bits were set. Clicks flow back through
 * PositionClickListener ids into onPositionClick, which calls the matching view-model action, and
 * text edits flow back through textWatcher into the title field. An included no-login layout is
 * bound as a child binding, and it is invalidated, checked for pending work and executed together
 * with this binding.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.PositionClickListener;

import com.pi.pilot.go.ui.control2.live.facebook.SetPlatformFacebookViewModel;

public class FragmentLivePlatformFacebookBindingImpl extends FragmentLivePlatformFacebookBinding implements PositionClickListener.OnPositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        // Sixteen binding slots. Slot 0 is the root, which also hosts the included no-login layout
        // in slot 5. Slots 6 to 15 come from viewIds, and slots 1 to 4 are the bound views the
        // constructor casts.
        includes = new ViewDataBinding.IncludedLayouts(16);
        includes.setIncludes(0, new String[]{"layout_no_login_live_platform_external"}, new int[]{5}, new int[]{com.pi.pi8895.R.layout.layout_no_login_live_platform_external});
        // Maps plain view ids to their slot; executeBindings never writes to these views, they are
        // only exposed as fields.
        viewIds = new SparseIntArray();
        viewIds.put(com.pi.pi8895.R.id.sv_logged_in, 6);
        viewIds.put(com.pi.pi8895.R.id.cl_logged_in, 7);
        viewIds.put(com.pi.pi8895.R.id.tv_title, 8);
        viewIds.put(com.pi.pi8895.R.id.vg_config, 9);
        viewIds.put(com.pi.pi8895.R.id.tv_privacy, 10);
        viewIds.put(com.pi.pi8895.R.id.iv_arrow_privacy, 11);
        viewIds.put(com.pi.pi8895.R.id.tv_definition, 12);
        viewIds.put(com.pi.pi8895.R.id.iv_arrow_definition, 13);
        viewIds.put(com.pi.pi8895.R.id.tv_platform_name, 14);
        viewIds.put(com.pi.pi8895.R.id.tv_account, 15);
    }
    @NonNull
    public final RelativeLayout loginLayout;
    @NonNull
    public final RelativeLayout privacyLayout;
    @NonNull
    public final RelativeLayout definitionLayout;
    public final View.OnClickListener startLiveListener;
    public final View.OnClickListener privacyListener;
    public final View.OnClickListener definitionListener;
    // writes the edited account text back into viewModel.getTitle()
    public InverseBindingListener textWatcher;
    /**
     * Pending-update bits: 0x1 view model replaced or changed, 0x2 title field, 0x4 loading field,
     * 0x8 included layout, 0x10 full refresh from invalidateAll. executeBindings reads and clears
     * them under this object's lock.
     */
    public long mDirtyFlags;

    public FragmentLivePlatformFacebookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the slot array from the inflated root before the main constructor casts each entry
        // to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIds));
    }
    public FragmentLivePlatformFacebookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the count of observed local fields, matching the slots 0 to 3 that
        // onFieldChange switches on.
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.EditText) bindings[1]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[11]
                , (com.pi.pilot.go.databinding.LayoutNoLoginLivePlatformExternalBinding) bindings[5]
                , (android.widget.ScrollView) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
        );
        // With no view model or no title field, the edit is simply dropped, so typing before
        // setViewModel changes no model.
        this.textWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String viewModelTitleCallbackArg_0 = TextViewBindingAdapter.getTextString(accountInput);
                SetPlatformFacebookViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ObservableField<String> viewModelTitle = viewModel.getTitle();
                    boolean viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                    if (viewModelTitleJavaLangObjectNull) {
                        viewModelTitle.set(viewModelTitleCallbackArg_0);
                    }
                }
            }
        };
        // Replaced by invalidateAll at the end of the constructor, which sets exactly the
        // full-refresh bit.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate these views.
        this.loginButton.setTag(null);
        this.accountInput.setTag(null);
        // Attaches the included layout as a child binding of this one.
        this.setContainedBinding(this.noLoginLayout);
        this.loginLayout = (android.widget.RelativeLayout) bindings[0];
        this.loginLayout.setTag(null);
        this.privacyLayout = (android.widget.RelativeLayout) bindings[2];
        this.privacyLayout.setTag(null);
        this.definitionLayout = (android.widget.RelativeLayout) bindings[3];
        this.definitionLayout.setTag(null);
        setRootTag(root);
        // listeners
        startLiveListener = new PositionClickListener(this, 3);
        // The ids 1 to 3 are the sourceId values onPositionClick switches on: 3 calls startLive, 1
        // calls openPrivacySettings and 2 calls openDefinitionSettings.
        privacyListener = new PositionClickListener(this, 1);
        definitionListener = new PositionClickListener(this, 2);
        // Schedules the first executeBindings with only 0x10 set. That pass installs the click
        // listeners and the text watcher, which are attached again only after another
        // invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough because every mask tested in
                // executeBindings (0x17, 0x13, 0x15, 0x10) includes it.
                mDirtyFlags = 0x10L;
        }
        // Invalidates the included layout as well, so both bindings are rewritten on the next
        // pass.
        noLoginLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit of this binding is set; otherwise the answer comes from the included
        // layout.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noLoginLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 72 is handled; any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (72 == variableId) {
            setViewModel((SetPlatformFacebookViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SetPlatformFacebookViewModel viewModel) {
        // Observes the view model as local field 0, so its change notifications arrive at
        // onFieldChange case 0; passing null drops the previous observer.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 the view model, 1 its title
        // field, 2 its loading field and 3 the included layout type. Returning true asks the
        // binding to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.pi.pilot.go.ui.control2.live.facebook.SetPlatformFacebookViewModel) object, fieldId);
            case 1 :
                return onChangeFieldText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFieldEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLoginLayout((com.pi.pilot.go.databinding.LayoutNoLoginLivePlatformExternalBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(com.pi.pilot.go.ui.control2.live.facebook.SetPlatformFacebookViewModel Model, int fieldId) {
        // Only fieldId 0 marks the view model dirty; any other property id returns false and
        // causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeFieldText(androidx.databinding.ObservableField<java.lang.String> FieldText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeFieldEnabled(androidx.databinding.ObservableField<java.lang.Boolean> FieldEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeLoginLayout(com.pi.pilot.go.databinding.LayoutNoLoginLivePlatformExternalBinding LoginLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Dispatches on the id each PositionClickListener was built with. A null view model turns
        // every click into a no-op, and ids without a case are ignored.
        switch(sourceId) {
            case 3: {
                SetPlatformFacebookViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.startLive();
                }
                break;
            }
            case 1: {
                SetPlatformFacebookViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openPrivacySettings();
                }
                break;
            }
            case 2: {
                SetPlatformFacebookViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openDefinitionSettings();
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving during the pass sets fresh bits
        // and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetPlatformFacebookViewModel viewModel = mViewModel;
        // inputs are enabled while nothing is loading
        boolean enabled = false;
        // viewModel.getTitle().get()
        String viewModelTitleGet;

        // 0x17 is every bit this pass reads values for. A change that sets only 0x8 skips all of
        // this and only refreshes the included layout at the end.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                // Re-registering on each pass moves the observer to whichever title field the view
                // model now returns, or removes it when there is none.
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                ObservableField<Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.loading;
                }
                updateRegistration(2, viewModelIsLoading);
                // A null loading field or null value unboxes to false, so the inputs stay enabled;
                // loading true gives enabled false.
                enabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.get() : null));
            }
        } else {
            viewModelTitleGet = null;
        }
        // Example: loading turns true, onChangeFieldEnabled sets 0x4, 0x15 matches but 0x13 does
        // not, so these four views are disabled and the account text is left untouched.
        if ((dirtyFlags & 0x15L) != 0) {
            this.loginButton.setEnabled(enabled);
            this.accountInput.setEnabled(enabled);
            this.privacyLayout.setEnabled(enabled);
            this.definitionLayout.setEnabled(enabled);
        }
        // Only the full-refresh bit installs listeners, so they are attached once per
        // invalidateAll rather than on every data change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.loginButton.setOnClickListener(startLiveListener);
            // The only callback given is the inverse listener, which copies each edit into the
            // title field.
            TextViewBindingAdapter.setTextWatcher(accountInput, null, null, null, textWatcher);
            this.privacyLayout.setOnClickListener(privacyListener);
            this.definitionLayout.setOnClickListener(definitionListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Runs after the watcher is installed, so when the title differs from the shown text
            // the watcher fires and writes the same value back into the title field.
            TextViewBindingAdapter.setText(this.accountInput, (viewModelTitleGet));
        }
        // The included layout binds last, in the same pass, and applies its own pending bits.
        executeBindingsOn(noLoginLayout);
    }
}
