/*
 * Binds a SetPlatformSelfViewModel to a screen with a push-key text field, two tappable rows and a
 * start button. Changes to the model, its loading flag, push key and push URL set bits in
 * mDirtyFlags. executeBindings later clears those bits and refreshes only the views that each bit
 * feeds. Typing in the field flows back into the push key through editTextChangedListener. Taps
 * reach the model through PositionClickListener ids 1 to 3, which are routed to onPositionClick.
 * Listeners and the hint are applied only on the full pass started by invalidateAll, while enabled
 * states and text follow their inputs.
 */
package com.pi.pilot.go.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.PositionClickListener;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.live.self.SetPlatformSelfViewModel;

public class FragmentLivePlatformSelfBindingImpl extends FragmentLivePlatformSelfBinding implements PositionClickListener.OnPositionClickCallback {

    /**
     * No included layouts here, so mapBindings receives null for them.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the five views that carry only an id to slots 5 to 9. Slots 0 to 4 are the views the
     * layout binds itself, which is why mapBindings is asked for 10 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_push_url, 5);
        sViewsWithIds.put(R.id.tv_protocol, 6);
        sViewsWithIds.put(R.id.v_arrow, 7);
        sViewsWithIds.put(R.id.tv_definition, 8);
        sViewsWithIds.put(R.id.v_arrow_definition, 9);
    }
    // views
    public final android.widget.ScrollView scrollView;
    public final RelativeLayout urlLayout;
    public final RelativeLayout definitionLayout;
    public final Button startButton;
    // listeners
    public final View.OnClickListener definitionLayoutClickListener;
    /**
     * Each click listener is a PositionClickListener that carries its own id back to
     * onPositionClick: url row 1, definition row 2, start button 3.
     */
    public final View.OnClickListener startButtonClickListener;
    public final View.OnClickListener urlLayoutClickListener;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener editTextChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pushKey.get()
            //         is viewModel.pushKey.set(callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pushKey != null
            boolean viewModelPushKeyJavaLangObjectNull = false;
            // viewModel.pushKey
            androidx.databinding.ObservableField<java.lang.String> viewModelPushKey = null;
            // viewModel
            com.pi.pilot.go.ui.control2.live.self.SetPlatformSelfViewModel viewModel = mViewModel;


            // Writes the current text into the push key. If the view model or its push key is
            // null, the text is dropped and nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPushKey = viewModel.getPushKey();

                viewModelPushKeyJavaLangObjectNull = (viewModelPushKey) != (null);
                if (viewModelPushKeyJavaLangObjectNull) {




                    // Setting the field notifies registration slot 2, which sets 0x4, so the text
                    // is written back on the next pass. setText skips an unchanged text, so this
                    // does not loop.
                    viewModelPushKey.set(callbackArg_0);
                }
            }
        }
    };

    // one bit per observed source, 0x10 requests a full rebind
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree and collects 10 views into slots, then this call hands the
     * array to the main constructor.
     */
    public FragmentLivePlatformSelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass takes slots 1 and 5 to 9 in its parameter order, and slot 1 is the EditText
     * used later as inputField. Slots 0, 2, 3 and 4 are kept in this class.
     */
    public FragmentLivePlatformSelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            );
        this.inputField.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.urlLayout = (android.widget.RelativeLayout) bindings[2];
        this.urlLayout.setTag(null);
        this.definitionLayout = (android.widget.RelativeLayout) bindings[3];
        this.definitionLayout.setTag(null);
        this.startButton = (android.widget.Button) bindings[4];
        this.startButton.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        definitionLayoutClickListener = new PositionClickListener(this, 2);
        startButtonClickListener = new PositionClickListener(this, 3);
        urlLayoutClickListener = new PositionClickListener(this, 1);
        // End listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits. 0x10 alone still passes
                // the 0x13, 0x15 and 0x1b masks, because each of them includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the internal 0x10.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 72 is the view model's variable id. Any other id returns false and changes nothing.
        if (72 == variableId) {
            setModel((com.pi.pilot.go.ui.control2.live.self.SetPlatformSelfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.pi.pilot.go.ui.control2.live.self.SetPlatformSelfViewModel Model) {
        // Registration slot 0 moves the property-change listener from the old model to the new
        // one.
        updateRegistration(0, Model);
        this.mViewModel = Model;
        synchronized(this) {
            // Bit 0x1 lies in the 0x13, 0x15 and 0x1b masks, so a new model refreshes the enabled
            // states, the field text and the start button.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 model (sets 0x1), 1 loading
        // flag (0x2), 2 push key (handled by onChangeDefinition, 0x4), 3 push URL (handled by
        // onChangePushUrl, 0x8).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pi.pilot.go.ui.control2.live.self.SetPlatformSelfViewModel) object, fieldId);
            case 1 :
                return onChangeEnabledFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDefinition((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePushUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.pi.pilot.go.ui.control2.live.self.SetPlatformSelfViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the bindings dirty. Any other property id is ignored and returns
        // false, and the three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabledFlag(androidx.databinding.ObservableField<java.lang.Boolean> EnabledFlag, int fieldId) {
        // 0x2 feeds the 0x13 and 0x1b masks: the enabled state of the input and both rows, and the
        // start button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePushUrl(androidx.databinding.ObservableField<java.lang.String> PushUrl, int fieldId) {
        // 0x8 appears only in 0x1b, so a push URL change re-evaluates just the start button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDefinition(androidx.databinding.ObservableField<java.lang.String> Definition, int fieldId) {
        // 0x4 appears only in 0x15, so a push key change refreshes only the field text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id a PositionClickListener was built with. A tap while no view model is
        // set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pi.pilot.go.ui.control2.live.self.SetPlatformSelfViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openProtocol();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pi.pilot.go.ui.control2.live.self.SetPlatformSelfViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openDefinition();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pi.pilot.go.ui.control2.live.self.SetPlatformSelfViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from the start button, which executeBindings keeps disabled unless
                    // the push URL is non-empty and the loading flag is false.
                    viewModel.startLive();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive during this pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPushKeyGet = null;
        // localize variables for thread safety
        // viewModel.enabledFlag
        ObservableField<Boolean> viewModelEnabledFlag = null;
        // viewModel
        SetPlatformSelfViewModel viewModel = mViewModel;
        // viewModel.enabledFlag.get()
        java.lang.Boolean viewModelEnabledFlagGet = null;
        // !TextUtils.isEmpty(viewModel.pushUrl.get())
        boolean viewModelPushUrlNotEmpty = false;
        // viewModel.enabledFlag.get() ? false : true
        boolean viewModelEnabledFlagGetViewModelEnabledFlagAndViewModelEnabledFlagJavaLangObjectNullFalseViewModelEnabledFlagGet = false;
        // !viewModel.enabledFlag.get()
        boolean viewModelEnabledFlagGet_1 = false;

        // 0x1f covers every observed source plus the full-rebind bit. The nested masks decide
        // which values are actually read.
        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x13 (model, loading flag, full rebind) re-reads loading. safeUnbox turns null
                // into false, so a missing flag leaves the input and rows enabled.
                if ((dirtyFlags & 0x13L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.enabledFlag
                            viewModelEnabledFlag = viewModel.loading;
                        }
                        // Re-registering on each pass moves the slot-1 listener to whatever flag
                        // object the model holds now.
                        updateRegistration(1, viewModelEnabledFlag);


                        if (viewModelEnabledFlag != null) {
                            // read viewModel.enabledFlag.get()
                            viewModelEnabledFlagGet = viewModelEnabledFlag.get();
                        }


                        // read !viewModel.enabledFlag.get()
                        viewModelEnabledFlagGetViewModelEnabledFlagAndViewModelEnabledFlagJavaLangObjectNullFalseViewModelEnabledFlagGet = !ViewDataBinding.safeUnbox(viewModelEnabledFlagGet);
                        // read !viewModel.enabledFlag.get()
                        viewModelEnabledFlagGet_1 = ViewDataBinding.safeUnbox(viewModelEnabledFlagGetViewModelEnabledFlagAndViewModelEnabledFlagJavaLangObjectNullFalseViewModelEnabledFlagGet);
                }
                // 0x15 (model, push key, full rebind) re-reads the push key for the field text,
                // and re-registers slot 2 on the current field.
                if ((dirtyFlags & 0x15L) != 0) {
                        // viewModel.pushKey
                        ObservableField<String> viewModelPushKey = null;
                        if (viewModel != null) {
                            // read viewModel.pushKey
                            viewModelPushKey = viewModel.getPushKey();
                        }
                        updateRegistration(2, viewModelPushKey);


                        if (viewModelPushKey != null) {
                            // read viewModel.pushKey.get()
                            viewModelPushKeyGet = viewModelPushKey.get();
                        }
                }
                // 0x1b decides the start button. An empty or null URL sets 0x20 and leaves
                // startButtonEnabled false.
                if ((dirtyFlags & 0x1bL) != 0) {
                        // viewModel.pushUrl
                        ObservableField<String> viewModelPushUrl = null;
                        if (viewModel != null) {
                            // read viewModel.pushUrl
                            viewModelPushUrl = viewModel.getPushUrl();
                        }
                        updateRegistration(3, viewModelPushUrl);


                        // read !TextUtils.isEmpty(viewModel.pushUrl.get())
                        viewModelPushUrlNotEmpty = !TextUtils.isEmpty(viewModelPushUrl != null ? viewModelPushUrl.get() : null);
                        // 0x40: the start button follows the enabled flag, 0x20: it stays disabled
                        if(viewModelPushUrlNotEmpty) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                }
        }
        // 0x40 lives only within this pass. When the URL is non-empty, the loading flag is read
        // again, so a pass triggered by the URL alone (0x8, without 0x13) still knows loading. For
        // example, URL set and loading false leads to re-reading false, which enables the button.
        if ((dirtyFlags & 0x40L) != 0) {
                if (viewModel != null) {
                    // read viewModel.enabledFlag
                    viewModelEnabledFlag = viewModel.loading;
                }
                updateRegistration(1, viewModelEnabledFlag);


                // read !viewModel.enabledFlag.get()
                viewModelEnabledFlagGetViewModelEnabledFlagAndViewModelEnabledFlagJavaLangObjectNullFalseViewModelEnabledFlagGet = !ViewDataBinding.safeUnbox(viewModelEnabledFlag != null ? viewModelEnabledFlag.get() : viewModelEnabledFlagGet);
        }
        // Worked cases: URL set and loading false gives true; URL set and loading true gives
        // false; empty URL gives false whatever loading is.
        long startButtonFlags = dirtyFlags & 0x1bL;
        // viewModel.pushUrl not empty ? !viewModel.enabledFlag.get() : false
        boolean startButtonEnabled = startButtonFlags != 0 && viewModelPushUrlNotEmpty ? viewModelEnabledFlagGetViewModelEnabledFlagAndViewModelEnabledFlagJavaLangObjectNullFalseViewModelEnabledFlagGet : false;
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {
            // The input and both rows share one enabled state, the negated loading flag. For
            // example, loading true gives setEnabled(false) on all three.
            this.inputField.setEnabled(viewModelEnabledFlagGet_1);
            this.urlLayout.setEnabled(viewModelEnabledFlagGet_1);
            this.definitionLayout.setEnabled(viewModelEnabledFlagGet_1);
        }
        // The hint, text watcher and click listeners do not depend on the model, so they are set
        // only on the full pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.inputField.setHint("001");
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextChangedListener);
            this.urlLayout.setOnClickListener(urlLayoutClickListener);
            this.definitionLayout.setOnClickListener(definitionLayoutClickListener);
            this.startButton.setOnClickListener(startButtonClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // A null push key clears the field text.
            TextViewBindingAdapter.setText(this.inputField, viewModelPushKeyGet);
        }
        // Written on any pass touching 0x1b, including when the URL turns empty and the button has
        // to turn off.
        if (startButtonFlags != 0) {
            this.startButton.setEnabled(startButtonEnabled);
        }
    }
}
