/*
 * Binds a YouTube live-platform setup screen to SetPlatformYouTubeViewModel. It keeps a two-way
 * title text field, enables or disables the inputs from the view model's loading flag, and routes
 * three clickable views to view model actions. Each observed change sets a bit in mDirtyFlags
 * under the instance lock. executeBindings takes a snapshot of those bits, clears them, updates
 * only the views the set bits affect, and then runs the included login layout's bindings. Clicks
 * arrive through PositionClickListener instances tagged 1 to 3 and are dispatched in
 * onPositionClick. Text typed into urlEditText flows back into the view model's title field
 * through urlEditTexttextAttrChanged.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLivePlatformYoutubeBindingImpl extends FragmentLivePlatformYoutubeBinding  implements app.ui.listeners.PositionClickListener.OnPositionClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 15 binding slots in total. The root layout (index 0) includes the external
        // login layout, which is placed in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_no_login_live_platform_external"},
            new int[] {5},
            new int[] {com.pi.pi8895.R.layout.layout_no_login_live_platform_external});
        // The views with ids take slots 6 to 14, which the constructor casts to the matching view
        // types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pi.pi8895.R.id.sv_logged_in, 6);
        sViewsWithIds.put(com.pi.pi8895.R.id.tv_title, 7);
        sViewsWithIds.put(com.pi.pi8895.R.id.vg_config, 8);
        sViewsWithIds.put(com.pi.pi8895.R.id.tv_privacy, 9);
        sViewsWithIds.put(com.pi.pi8895.R.id.iv_arrow_privacy, 10);
        sViewsWithIds.put(com.pi.pi8895.R.id.tv_definition, 11);
        sViewsWithIds.put(com.pi.pi8895.R.id.iv_arrow_definition, 12);
        sViewsWithIds.put(com.pi.pi8895.R.id.tv_platform_name, 13);
        sViewsWithIds.put(com.pi.pi8895.R.id.tv_account, 14);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout containerLayout;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener urlEditTexttextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.title
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(urlEditText);
            com.pi.pilot.go.ui.control2.live.youtube.SetPlatformYouTubeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getTitleField()
            androidx.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
            // viewModel.getTitleField() != null
            boolean viewModelTitleFieldJavaLangObjectNull = false;



            // Both the view model and its title field are null-checked. An edit made while either
            // is null is dropped and changes nothing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelTitleField = viewModel.getTitleField();

                viewModelTitleFieldJavaLangObjectNull = (viewModelTitleField) != (null);
                if (viewModelTitleFieldJavaLangObjectNull) {




                    viewModelTitleField.set(callbackArg_0);
                }
            }
        }
    };

    public FragmentLivePlatformYoutubeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 15-entry array. Slots 0 to 4 hold the tagged
        // views, slot 5 holds the included binding and slots 6 to 14 hold the id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentLivePlatformYoutubeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches LOCAL_FIELD_ID 0 to 3: the view model, the title,
        // loading and the included binding.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (com.pi.pilot.go.databinding.LayoutNoLoginLivePlatformExternalBinding) bindings[5]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.startButton.setTag(null);
        this.urlEditText.setTag(null);
        // Registers the included login binding as a child of this binding.
        setContainedBinding(this.externalLoginBinding);
        this.containerLayout = (android.widget.RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        // mboundView1 takes slot 2 and mboundView2 takes slot 3, because slot 1 is already
        // urlEditText.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.ui.listeners.PositionClickListener(this, 1);
        mCallback3 = new app.ui.listeners.PositionClickListener(this, 3);
        mCallback2 = new app.ui.listeners.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns only bit 0x10 rather than setting all bits. That is still enough:
                // 0x10 & 0x13 and 0x10 & 0x15 are both non-zero, so the title and loading values
                // are reread, and the listeners are attached on the same pass.
                mDirtyFlags = 0x10L;
        }
        // Invalidation is passed on, so the included layout is rebound as well.
        externalLoginBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any own bit is set or if the included binding still has
            // pending bindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 72: variable id of viewModel
        if (72 == variableId) {
            setViewModel((com.pi.pilot.go.ui.control2.live.youtube.SetPlatformYouTubeViewModel) variable);
        }
        else {
            // Only variable id 72 is handled. Any other id returns false so the caller knows this
            // binding did not take the variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pi.pilot.go.ui.control2.live.youtube.SetPlatformYouTubeViewModel ViewModel) {
        // Observes the new view model under local field id 0, which routes its changes to
        // onViewModelChanged.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of both masks 0x13 and 0x15, so a new view model causes both the
            // title and the loading flag to be reread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    private static final int LOCAL_FIELD_ID_VIEW_MODEL = 0;
    private static final int LOCAL_FIELD_ID_TITLE = 1;
    private static final int LOCAL_FIELD_ID_LOADING = 2;
    private static final int LOCAL_FIELD_ID_EXTERNAL_LOGIN_BINDING = 3;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the first argument of updateRegistration: 0 is used in
        // setViewModel, 1 and 2 in executeBindings, and 3 for the included binding. Any unknown id
        // returns false.
        switch (localFieldId) {
            case LOCAL_FIELD_ID_VIEW_MODEL :
                return onViewModelChanged((com.pi.pilot.go.ui.control2.live.youtube.SetPlatformYouTubeViewModel) object, fieldId);
            case LOCAL_FIELD_ID_TITLE :
                return onStringFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case LOCAL_FIELD_ID_LOADING :
                return onBooleanFieldChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case LOCAL_FIELD_ID_EXTERNAL_LOGIN_BINDING:
                return onIncludedBindingChanged((com.pi.pilot.go.databinding.LayoutNoLoginLivePlatformExternalBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(com.pi.pilot.go.ui.control2.live.youtube.SetPlatformYouTubeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the view model dirty. Any other fieldId returns false and
            // schedules nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onStringFieldChanged(androidx.databinding.ObservableField<java.lang.String> fieldRef, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 appears only in mask 0x13, so a title change refreshes the text
                        // and nothing else.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onBooleanFieldChanged(androidx.databinding.ObservableField<java.lang.Boolean> fieldRef, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 appears only in mask 0x15, so a loading change refreshes only
                        // the enabled states.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onIncludedBindingChanged(com.pi.pilot.go.databinding.LayoutNoLoginLivePlatformExternalBinding externalLoginBinding, int fieldId) {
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        com.pi.pilot.go.ui.control2.live.youtube.SetPlatformYouTubeViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        boolean viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = false;

        // 0x17 combines view model (0x1), title (0x2), loading (0x4) and the initial pass (0x10).
        // Bit 0x8 is not part of it.
        if ((dirtyFlags & 0x17L) != 0) {


                if((dirtyFlags & 0x13L) != 0) {
                        // read viewModel.title
                        viewModelTitleField = ((viewModel != null) ? viewModel.getTitleField() : null);
                        // Registers the current title field under id 1. When the view model swaps
                        // in a new field, observation moves to that field.
                        updateRegistration(1, viewModelTitleField);
                        // read viewModel.title.get()
                        viewModelTitleGet = ((viewModelTitleField != null) ? viewModelTitleField.get() : null);
                }
                if((dirtyFlags & 0x15L) != 0) {
                        // read viewModel.loading
                        viewModelLoading = ((viewModel != null) ? viewModel.loading : null);
                        // Registers the loading field under id 2. A null view model or a null
                        // field leaves nothing registered.
                        updateRegistration(2, viewModelLoading);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null);


                        // The result is the negation of loading, with null unboxing to false. For
                        // example, loading true gives false and the views are disabled, while null
                        // or false gives true and they stay enabled.
                        viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet);
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // All four inputs are enabled or disabled together, so no click or edit can start
            // while loading is true.
            this.startButton.setEnabled(viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet);
            this.urlEditText.setEnabled(viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet);
            this.mboundView1.setEnabled(viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet);
            this.mboundView2.setEnabled(viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The click listeners and the text watcher are attached only on a pass where bit 0x10
            // is set, which happens after invalidateAll.
            this.startButton.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.urlEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, urlEditTexttextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Runs on a view model or title change. On the initial pass a null view model sets
            // null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urlEditText, viewModelTitleGet);
        }
        // The included binding is executed after this binding's own views are updated.
        executeBindingsOn(externalLoginBinding);
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.pi.pilot.go.ui.control2.live.youtube.SetPlatformYouTubeViewModel viewModel = mViewModel;


        // Each case checks the view model for null, so a click made while no view model is set
        // does nothing. Source ids not listed are ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openPrivacySelector();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.startLive();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openDefinitionSelector();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): title
        flag 2 (0x4L): loading
        flag 3 (0x8L): externalLoginBinding
        flag 4 (0x10L): null
    flag mapping end*/
}
