/*
 * Binds a self-hosted live-platform settings screen to the SetPlatformSelfViewModel from the live2
 * package. Four slots watch the model, loading, the push key and the push URL, each setting one
 * dirty bit, and executeBindings applies only what those bits touch. The input field writes back
 * into the push key through inputTextListener, and three views send clicks through onPositionClick
 * to the model. The start button is enabled only when the push URL is non-empty and loading is not
 * true.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.live2.self.SetPlatformSelfViewModel;

import app.ui.listeners.PositionClickListener;

public class FragmentLivePlatformSelf2BindingImpl extends FragmentLivePlatformSelf2Binding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id-only views mapped to bindings slots 5 to 9 and passed to the base constructor.
        sViewsWithIds.put(R.id.tv_protocol, 5);
        sViewsWithIds.put(R.id.v_arrow, 6);
        sViewsWithIds.put(R.id.tv_encode, 7);
        sViewsWithIds.put(R.id.iv_arrow_definition, 8);
        sViewsWithIds.put(R.id.tv_push_url, 9);
    }
    // views
    public final android.widget.ScrollView mboundView0;
    public final android.widget.RelativeLayout mboundView1;
    public final android.widget.Button mboundView4;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener inputTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getPushKey().get()
            java.lang.String modelGetPushKeyGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
            SetPlatformSelfViewModel model = FragmentLivePlatformSelf2BindingImpl.this.mModel;
            if (model != null) {
                androidx.databinding.ObservableField<java.lang.String> modelGetPushKey = model.getPushKey();
                if (modelGetPushKey != null) {
                    modelGetPushKey.set(modelGetPushKeyGet);
                }
            }
        }
    };
    /**
     * Pending bits: 0x1 model, 0x2 loading, 0x4 push key, 0x8 push URL and 0x10 full refresh.
     * invalidateAll in the constructor overwrites the initial -1 with 0x10.
     */
    public long mDirtyFlags = -1L;
    public FragmentLivePlatformSelf2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 views: the bound slots 0 to 4 plus the id-only slots 5 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentLivePlatformSelf2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observation slots, matching the onFieldChange cases 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            );
        this.inputField.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        // layoutDefinition is a base-class field taken from bindings[2], so its tag is cleared
        // here as well.
        this.layoutDefinition.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 3);
        // The source ids 1 to 3 select the action in onPositionClick.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x10 is enough for a full pass, because every mask in executeBindings
        // includes it.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 72 sets the model; other ids return false.
        if (72 == variableId) {
            setModel((com.pi.pilot.go.ui.control2.live2.self.SetPlatformSelfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.pi.pilot.go.ui.control2.live2.self.SetPlatformSelfViewModel Model) {
        // Swaps the model watched in slot 0 and marks 0x1, which every group mask includes. All
        // values are then re-read on the next pass, while the listeners stay as installed.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to bit: 0 model 0x1, 1 loading 0x2, 2 push key 0x4 and 3 push URL 0x8, matching the
        // updateRegistration calls in executeBindings. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.pi.pilot.go.ui.control2.live2.self.SetPlatformSelfViewModel) object, fieldId);
            case 1 :
                return onChangeBooleanField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeStringFieldB((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeStringFieldA((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(com.pi.pilot.go.ui.control2.live2.self.SetPlatformSelfViewModel Model, int fieldId) {
        // Only fieldId 0, a whole-object change, counts; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBooleanField(androidx.databinding.ObservableField<java.lang.Boolean> BooleanField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStringFieldA(androidx.databinding.ObservableField<java.lang.String> StringFieldA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStringFieldB(androidx.databinding.ObservableField<java.lang.String> StringFieldB, int fieldId) {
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
        // 1 opens protocol settings from mboundView1, 2 opens encode settings from
        // layoutDefinition and 3 starts live from mboundView4. A null model or any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                SetPlatformSelfViewModel model = mModel;
                if (model != null) {
                    model.openProtocolSettings();
                }
                break;
            }
            case 2: {
                SetPlatformSelfViewModel model = mModel;
                if (model != null) {
                    model.openEncodeSettings();
                }
                break;
            }
            case 3: {
                SetPlatformSelfViewModel model = mModel;
                if (model != null) {
                    model.startLive();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the bits under the lock, so a change made during this pass
        // schedules a later one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetPlatformSelfViewModel model = mModel;
        // model.busy
        androidx.databinding.ObservableField<java.lang.Boolean> modelBusy = null;
        // model.busy.get()
        java.lang.Boolean modelBusyGet = null;
        boolean modelBusyGetBooleanViewENABLED = false;
        boolean ViewModelBusyGetBooleanViewENABLED = false;
        androidx.databinding.ObservableField<java.lang.String> modelGetPushKey = null;
        java.lang.String modelGetPushKeyGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelGetPushUrl = null;
        java.lang.String modelGetPushUrlGet = null;
        boolean modelGetPushUrlGetNotEmpty = false;

        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x13 covers full refresh, model and loading. A null loading value unboxes to
                // false, which keeps the inputs enabled.
                if ((dirtyFlags & 0x13L) != 0) {
                        if (model != null) {
                            // read model.busy
                            modelBusy = model.loading;
                        }
                        updateRegistration(1, modelBusy);

                        if (modelBusy != null) {
                            // read model.busy.get()
                            modelBusyGet = modelBusy.get();
                        }

                        modelBusyGetBooleanViewENABLED = !androidx.databinding.ViewDataBinding.safeUnbox(modelBusyGet);
                        ViewModelBusyGetBooleanViewENABLED = androidx.databinding.ViewDataBinding.safeUnbox(modelBusyGetBooleanViewENABLED);
                }
                // 0x15 re-reads the push key on a full refresh, a model change or a key change.
                if ((dirtyFlags & 0x15L) != 0) {
                        if (model != null) {
                            // read model.getPushKey()
                            modelGetPushKey = model.getPushKey();
                        }
                        updateRegistration(2, modelGetPushKey);

                        if (modelGetPushKey != null) {
                            // read model.getPushKey().get()
                            modelGetPushKeyGet = modelGetPushKey.get();
                        }
                }
                // The push-URL mask 0x1b also includes the loading bit 0x2, because the start
                // button depends on both. The URL text is never shown, only tested for emptiness.
                if ((dirtyFlags & 0x1bL) != 0) {
                        if (model != null) {
                            // read model.getPushUrl()
                            modelGetPushUrl = model.getPushUrl();
                        }
                        updateRegistration(3, modelGetPushUrl);

                        if (modelGetPushUrl != null) {
                            // read model.getPushUrl().get()
                            modelGetPushUrlGet = modelGetPushUrl.get();
                        }

                        // read !TextUtils.isEmpty(model.getPushUrl().get())
                        modelGetPushUrlGetNotEmpty = !android.text.TextUtils.isEmpty(modelGetPushUrlGet);
                    if((dirtyFlags & 0x1bL) != 0) {
                        if(modelGetPushUrlGetNotEmpty) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }
        }
        // the busy state is only needed for the start button when a push url is set
        if ((dirtyFlags & 0x40L) != 0) {
                // 0x40 is a local bit set just above when the URL is non-empty. It makes loading
                // get re-read for the button even when the loading group did not run.
                if (model != null) {
                    // read model.busy
                    modelBusy = model.loading;
                }
                updateRegistration(1, modelBusy);

                modelBusyGetBooleanViewENABLED = !androidx.databinding.ViewDataBinding.safeUnbox(modelBusy != null ? modelBusy.get() : modelBusyGet);
        }
        long dirtyFlagsPushUrl = dirtyFlags & 0x1bL;
        // The ternary binds after &&, so the button is enabled only when the URL group ran, the
        // URL is non-empty and loading is not true. For example, an empty or null URL gives false
        // whatever loading holds.
        boolean mboundView4Enabled = dirtyFlagsPushUrl != 0 && modelGetPushUrlGetNotEmpty ? modelBusyGetBooleanViewENABLED : false;

        // inputField, mboundView1 and layoutDefinition follow loading alone; mboundView4 is set
        // separately below.
        if ((dirtyFlags & 0x13L) != 0) {
            this.inputField.setEnabled(ViewModelBusyGetBooleanViewENABLED);
            this.mboundView1.setEnabled(ViewModelBusyGetBooleanViewENABLED);
            this.layoutDefinition.setEnabled(ViewModelBusyGetBooleanViewENABLED);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The hint, the watcher and the three click listeners do not depend on model values,
            // so they are set only on a full refresh.
            this.inputField.setHint("001");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputTextListener);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback3);
            this.layoutDefinition.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, modelGetPushKeyGet);
        }
        // The button is written whenever the URL group ran, and because 0x1b includes 0x2, a
        // loading-only change updates it too.
        if (dirtyFlagsPushUrl != 0) {
            this.mboundView4.setEnabled(mboundView4Enabled);
        }
    }
}
