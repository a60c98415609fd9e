/*
 * Binds a SetPlatformYouTubeViewModel from the live2 package to a screen with an editable text
 * field, a tappable platform row, a start button and an included layout whose binding runs as a
 * child. The model, its title field and its loading flag are observed through registration slots 0
 * to 2, and their changes set bits in mDirtyFlags. executeBindings consumes those bits, refreshes
 * text and enabled states, and always ends by running the child binding. Edits flow back into the
 * title through editTextChangedListener, and taps reach onPositionClick by PositionClickListener
 * id.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.PositionClickListener;

import com.pi.pi8895.R;

public class FragmentLivePlatformYoutube2BindingImpl extends FragmentLivePlatformYoutube2Binding implements PositionClickListener.OnPositionClickCallback {

    /**
     * Slot 0, the root layout, includes one layout whose binding lands in slot 4. 11 is the total
     * slot count and matches the count passed to mapBindings.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_no_login_live_platform_external"},
            new int[] {4},
            new int[] {R.layout.layout_no_login_live_platform_external});
        // Views that carry only an id fill slots 5 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_logged_in, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_privacy, 7);
        sViewsWithIds.put(R.id.iv_arrow_privacy, 8);
        sViewsWithIds.put(R.id.tv_platform_name, 9);
        sViewsWithIds.put(R.id.tv_account, 10);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    // listeners
    public final View.OnClickListener startButtonClickListener;
    /**
     * Ids 1 (platform row) and 2 (start button) must match the cases in onPositionClick.
     */
    public final View.OnClickListener platformLayoutClickListener;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener editTextChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.title.get()
            //         is viewModel.title.set(callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(urlEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.title != null
            boolean viewModelTitleJavaLangObjectNull = false;
            // viewModel
            com.pi.pilot.go.ui.control2.live2.youtube.SetPlatformYouTubeViewModel viewModel = mViewModel;
            // viewModel.title
            androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;


            // Copies the typed text into the title. With no view model or no title field, the text
            // is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTitle = viewModel.getTitleField();

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {




                    // Setting the title triggers slot 1, which sets 0x2, so the text is written
                    // back on the next pass. An unchanged text is skipped there.
                    viewModelTitle.set(callbackArg_0);
                }
            }
        }
    };

    // one bit per observed source, 0x10 requests a full rebind
    public long mDirtyFlags = -1L;

    public FragmentLivePlatformYoutube2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 11 slots and resolves slot 4 to the included layout's binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentLivePlatformYoutube2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 3 is the start button, slot 1 the text
        // field and slot 2 the platform row. Each cast must match the view type held in that slot.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (com.pi.pilot.go.databinding.LayoutNoLoginLivePlatformExternalBinding) bindings[4]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.startButton.setTag(null);
        this.urlEditText.setTag(null);
        // Makes this binding the parent of the included binding.
        setContainedBinding(this.externalLoginBinding);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.platformLayout.setTag(null);
        setRootTag(root);
        // listeners
        startButtonClickListener = new PositionClickListener(this, 2);
        platformLayoutClickListener = new PositionClickListener(this, 1);
        // End listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets pending bits to the full-rebind bit, which every mask in executeBindings
                // includes. The child is invalidated as well, so both rebind together.
                mDirtyFlags = 0x10L;
        }
        externalLoginBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Counts as pending if this binding has any bit set or the child still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (externalLoginBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 72 is the view model's variable id. Other ids return false.
        if (72 == variableId) {
            setViewModel((com.pi.pilot.go.ui.control2.live2.youtube.SetPlatformYouTubeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.pi.pilot.go.ui.control2.live2.youtube.SetPlatformYouTubeViewModel Model) {
        // Slot 0 observes the model. A new model sets 0x1, which lies in both 0x13 and 0x15, so
        // text and enabled states are refreshed.
        updateRegistration(0, Model);
        this.mViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots and bits: 0 model (0x1), 1 title (0x2), 2 loading flag (0x4), 3 the included
        // binding (0x8). In each handler only fieldId 0 marks a change; other property ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pi.pilot.go.ui.control2.live2.youtube.SetPlatformYouTubeViewModel) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEnabledFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeExternalLogin((com.pi.pilot.go.databinding.LayoutNoLoginLivePlatformExternalBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.pi.pilot.go.ui.control2.live2.youtube.SetPlatformYouTubeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 appears only in 0x13, so a title change refreshes just the field text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabledFlag(androidx.databinding.ObservableField<java.lang.Boolean> EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 appears only in 0x15, so the loading flag drives only the enabled
                    // states.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExternalLogin(com.pi.pilot.go.databinding.LayoutNoLoginLivePlatformExternalBinding ExternalLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // With no view model set, taps are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pi.pilot.go.ui.control2.live2.youtube.SetPlatformYouTubeViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openPrivacySettings();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pi.pilot.go.ui.control2.live2.youtube.SetPlatformYouTubeViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Start button tap. The button is disabled whenever the loading flag is true.
                    viewModel.startLive();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so changes made during this pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.title
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        // viewModel.title.get()
        java.lang.String viewModelTitleGet_1 = null;
        // viewModel
        com.pi.pilot.go.ui.control2.live2.youtube.SetPlatformYouTubeViewModel viewModel = mViewModel;
        // viewModel.enabledFlag.get() ? false : true
        boolean viewModelEnabledFlagGetViewModelEnabledFlagAndViewModelEnabledFlagJavaLangObjectNullFalseViewModelEnabledFlagGet = false;
        // viewModel.enabledFlag
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnabledFlag = null;
        // viewModel.enabledFlag.get()
        java.lang.Boolean viewModelEnabledFlagGet = null;
        // viewModel.title.get()
        java.lang.String viewModelTitleGet_2 = null;
        // !viewModel.enabledFlag.get()
        boolean viewModelEnabledFlagGet_1 = false;


        // 0x17 covers model, title, loading and full rebind. Values are read only when one of
        // these changed.
        if ((dirtyFlags & 0x17L) != 0) {
                if ((dirtyFlags & 0x13L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitleField();
                        }
                        // Moves the slot-1 listener to the title field the model holds now.
                        updateRegistration(1, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet_2 = viewModelTitle.get();
                        }
                        // read viewModel.title.get()
                        viewModelTitleGet_1 = viewModelTitleGet_2;
                }
                // safeUnbox maps a null loading value to false, which leaves the three controls
                // enabled. Loading true disables them.
                if ((dirtyFlags & 0x15L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.enabledFlag
                            viewModelEnabledFlag = viewModel.loading;
                        }
                        // Moves the slot-2 listener to the loading flag the model holds now.
                        updateRegistration(2, viewModelEnabledFlag);


                        if (viewModelEnabledFlag != null) {
                            // read viewModel.enabledFlag.get()
                            viewModelEnabledFlagGet = viewModelEnabledFlag.get();
                        }


                        // read !viewModel.enabledFlag.get()
                        viewModelEnabledFlagGetViewModelEnabledFlagAndViewModelEnabledFlagJavaLangObjectNullFalseViewModelEnabledFlagGet = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledFlagGet);
                        // read !viewModel.enabledFlag.get()
                        viewModelEnabledFlagGet_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledFlagGetViewModelEnabledFlagAndViewModelEnabledFlagJavaLangObjectNullFalseViewModelEnabledFlagGet);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            // The start button, text field and platform row share the negated loading flag. For
            // example, loading true gives setEnabled(false) on all three.
            this.startButton.setEnabled(viewModelEnabledFlagGet_1);
            this.urlEditText.setEnabled(viewModelEnabledFlagGet_1);
            this.platformLayout.setEnabled(viewModelEnabledFlagGet_1);
        }
        // The listeners and the text watcher do not depend on the model, so they are attached only
        // on the full pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.startButton.setOnClickListener(startButtonClickListener);
            TextViewBindingAdapter.setTextWatcher(this.urlEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextChangedListener);
            this.platformLayout.setOnClickListener(platformLayoutClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // A null title clears the field. An unchanged text is not rewritten, so the text the
            // user just typed is not reset.
            TextViewBindingAdapter.setText(this.urlEditText, viewModelTitleGet_1);
        }
        // Runs the child binding's pending work on every pass, after this binding's own views.
        executeBindingsOn(externalLoginBinding);
    }
}
