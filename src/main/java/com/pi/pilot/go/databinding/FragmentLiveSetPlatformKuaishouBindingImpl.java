/*
 * Binds a Kuaishou live-setup screen to a SetPlatformKwaiViewModel. Changes from the view model
 * and from three of its ObservableFields arrive through onFieldChange, which sets bits in
 * mDirtyFlags and schedules a rebind. executeBindings then takes and clears those bits and
 * refreshes only the views whose masks match. Clicks go through six PositionClickListener
 * instances into onPositionClick, and title edits flow back through
 * nameEditandroidTextAttrChanged. A view model must be set with setViewModel or setVariable before
 * any click or edit can reach it; until then both are dropped.
 */
package com.pi.pilot.go.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.pi.pilot.go.databanding.TextViewDataBinding;
import com.pi.pilot.go.ui.control.live.platform.kuaishou.SetPlatformKwaiViewModel;

import app.ui.listeners.PositionClickListener;

public class FragmentLiveSetPlatformKuaishouBindingImpl extends FragmentLiveSetPlatformKuaishouBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have no binding expression to their slots in the bindings
     * array (15 to 18), so mapBindings can still place them in fields.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_ll, 15);
        sViewsWithIds.put(R.id.content_ll, 16);
        sViewsWithIds.put(R.id.v_arrow_definition, 17);
        sViewsWithIds.put(R.id.tv_platform_name, 18);
    }
    // views
    public final ScrollView mboundView0;
    public final ConstraintLayout noOffline;
    public final ConstraintLayout offline;
    public final Button saveButton;
    public final RelativeLayout settingsCover;
    public final TextView settingsDefinition;
    public final RelativeLayout settingsPublisher;
    public final ImageView settingsShop;
    public final TextView tvStatus;
    // listeners
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    // pushes the edited title back into the view model
    public InverseBindingListener nameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String; with no view model set, the edit is not stored
            // anywhere.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            SetPlatformKwaiViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setLiveTitle(callbackArg_0);
            }
        }
    };

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x200.
     * Bits 0x1 to 0x100 mark which inputs changed: 0x1 view model replaced, 0x2 loggedIn, 0x4
     * userName, 0x8 loading, and 0x10 to 0x100 single view-model properties. Bit 0x200 forces a
     * full bind.
     */
    public long mDirtyFlags = -1L;
    
    public FragmentLiveSetPlatformKuaishouBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Reserves 19 view slots, which covers 18, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public FragmentLiveSetPlatformKuaishouBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching registration ids 0 to 3 used by
        // setViewModel and executeBindings.
        super(bindingComponent, root, 4
            , (Button) bindings[11]
            , (LinearLayout) bindings[16]
            , (EditText) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (ConstraintLayout) bindings[7]
            , (LinearLayout) bindings[15]
            , (Button) bindings[12]
            , (TextView) bindings[18]
            , (ImageView) bindings[17]
            );
        this.submitButton.setTag(null);
        this.nameInput.setTag(null);
        this.iconPublish.setTag(null);
        this.iconPublishType.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.noOffline = (ConstraintLayout) bindings[1];
        this.noOffline.setTag(null);
        this.offline = (ConstraintLayout) bindings[13];
        this.offline.setTag(null);
        this.saveButton = (Button) bindings[14];
        this.saveButton.setTag(null);
        this.settingsCover = (RelativeLayout) bindings[3];
        this.settingsCover.setTag(null);
        this.settingsDefinition = (TextView) bindings[4];
        this.settingsDefinition.setTag(null);
        this.settingsPublisher = (RelativeLayout) bindings[5];
        this.settingsPublisher.setTag(null);
        this.settingsShop = (ImageView) bindings[6];
        this.settingsShop.setTag(null);
        this.tvStatus = (TextView) bindings[9];
        this.tvStatus.setTag(null);
        this.loginButton.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback5 = new PositionClickListener(this, 5);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        // Schedules the first bind, so listeners, text and visibilities are applied even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than OR-ing them in. 0x200 alone is enough because
                // every update mask in executeBindings includes it, so all views are refreshed and
                // the listeners are attached.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 72 is the id of the viewModel variable
        if (72 == variableId) {
            setViewModel((SetPlatformKwaiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SetPlatformKwaiViewModel ViewModel) {
        // Registers the view model as observable local field 0, so its property notifications
        // reach onChangeViewModel; passing null drops the earlier registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every update mask except the listener one, so a new view model causes
            // all its values to be re-read.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id given to updateRegistration: 0 view model, 1
        // loggedIn, 2 userName, 3 loading. An unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SetPlatformKwaiViewModel) object, fieldId);
            case 1 :
                return onChangeStatusField((ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeNameField((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEnabledField((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(SetPlatformKwaiViewModel ViewModel, int fieldId) {
        // fieldId 0 marks a change to the whole object and sets the same bit as replacing the view
        // model. Each other recognized id sets one bit for one property group; for example, 49
        // sets 0x10, which refreshes only the title through mask 0x211. Unrecognized ids return
        // false, so nothing is marked dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatusField(ObservableField<java.lang.Boolean> StatusField, int fieldId) {
        // Only a whole-field change (fieldId 0) is tracked. It sets 0x2, which the login mask
        // 0x203 picks up.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNameField(ObservableField<java.lang.String> NameField, int fieldId) {
        // Sets 0x4, which mask 0x205 picks up to rewrite the login button text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabledField(ObservableField<java.lang.Boolean> EnabledField, int fieldId) {
        // Sets 0x8, which mask 0x209 picks up to recompute alpha and enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetPlatformKwaiViewModel viewModel = mViewModel;
        java.lang.String viewModelGetLiveTitle = null;
        Drawable viewModelIsShopLiveSettingsShopAndroidGraphicsDrawableDrawableDynamic = null;
        int viewModelCoverUrlIsEmptyVisibility = 0;
        float viewModelDisabledAlpha = 0.0f;
        boolean viewModelEnabledGetJboolean = false;
        java.lang.String viewModelCoverUrl = null;
        java.lang.String viewModelDefinitionText = null;
        int viewModelIsLogin2000C2000 = 0;
        java.lang.String viewModelUserName = null;
        java.lang.String viewModelDefinition = null;
        int viewModelIsLoginC4000 = 0;
        int viewModelCoverUrlVisibility = 0;

        // 0x3ff covers every input bit. The blocks inside compute values only for groups whose
        // masks match, and the setters below use the same masks, so each setter writes only values
        // computed in this pass.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // read viewModel.getLiveTitle()
            viewModelGetLiveTitle = ((dirtyFlags & 0x211L) != 0) ? viewModel!=null?viewModel.getLiveTitle():null : null;
            if ((dirtyFlags & 0x203L) != 0) {
                // read viewModel.isLogin
                ObservableField<java.lang.Boolean> viewModelIsLogin = null;
                if (viewModel != null) {
                    viewModelIsLogin = viewModel.loggedIn;
                }
                // Re-registering on each read follows whatever loggedIn field the view model holds
                // now; a null field unregisters id 1.
                updateRegistration(1, viewModelIsLogin);
                // safeUnbox turns a null field or a null value into false, which counts as logged
                // out.
                boolean viewModelIsLoginGet = ViewDataBinding.safeUnbox(viewModelIsLogin != null ? viewModelIsLogin.get() : null);
                if((dirtyFlags & 0x203L) != 0) {
                    if(viewModelIsLoginGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // When logged in, offline gets 8 (GONE) and noOffline gets 0 (VISIBLE); when
                // logged out or unknown, it is the reverse.
                viewModelIsLogin2000C2000 = viewModelIsLoginGet ? 8 : 0;
                viewModelIsLoginC4000 = viewModelIsLoginGet ? 0 : 8;
            }
            if ((dirtyFlags & 0x281L) != 0) {
                // read viewModel.isShopLive()
                boolean viewModelIsShopLive = false;
                if (viewModel != null) {
                    viewModelIsShopLive = viewModel.isShopLive();
                }
                if((dirtyFlags & 0x281L) != 0) {
                    if(viewModelIsShopLive) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // The drawable is resolved from the shop view's context each time the mask
                // matches. A missing view model counts as not shop-live and shows switch_off.
                viewModelIsShopLiveSettingsShopAndroidGraphicsDrawableDrawableDynamic = AppCompatResources.getDrawable(settingsShop.getContext(), viewModelIsShopLive ? R.drawable.switch_on : R.drawable.switch_off);
            }
            if ((dirtyFlags & 0x301L) != 0) {
                // read viewModel.getCoverUrl()
                if (viewModel != null) {
                    viewModelCoverUrl = viewModel.getCoverUrl();
                }
                // A null URL, as when no view model is set, counts as empty. In that case
                // iconPublish and tvStatus show and iconPublishType is hidden.
                boolean viewModelCoverUrlIsEmpty = TextUtils.isEmpty(viewModelCoverUrl);
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelCoverUrlIsEmpty) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                // the placeholder shows while no cover is set, the cover image once one is
                viewModelCoverUrlIsEmptyVisibility = viewModelCoverUrlIsEmpty ? 0 : 8;
                viewModelCoverUrlVisibility = viewModelCoverUrlIsEmpty ? 8 : 0;
            }
            // Both definition values are read together and passed as a pair to
            // TextViewDataBinding.setDefinition; with no view model, both stay null.
            if ((dirtyFlags & 0x261L) != 0 && viewModel != null) {
                    // read viewModel.getDefinitionText()
                    viewModelDefinitionText = viewModel.getDefinitionText();
                    // read viewModel.getDefinition()
                    viewModelDefinition = viewModel.getDefinition();
            }
            if ((dirtyFlags & 0x205L) != 0) {
                // read viewModel.userName
                ObservableField<java.lang.String> viewModelUserNameField = null;
                if (viewModel != null) {
                    viewModelUserNameField = viewModel.userName;
                }
                updateRegistration(2, viewModelUserNameField);
                if (viewModelUserNameField != null) {
                    viewModelUserName = viewModelUserNameField.get();
                }
            }
            if ((dirtyFlags & 0x209L) != 0) {
                // read viewModel.disabled
                ObservableField<java.lang.Boolean> viewModelDisabled = null;
                if (viewModel != null) {
                    viewModelDisabled = viewModel.loading;
                }
                // Registration id 3 watches the loading field, so its changes arrive in
                // onChangeEnabledField.
                updateRegistration(3, viewModelDisabled);
                boolean viewModelDisabledGet = ViewDataBinding.safeUnbox(viewModelDisabled != null ? viewModelDisabled.get() : null);
                if((dirtyFlags & 0x209L) != 0) {
                    if(viewModelDisabledGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // For example, loading true gives alpha 0.5 and enabled false on the five views
                // below; false or null gives alpha 1.0 and enabled true.
                viewModelDisabledAlpha = viewModelDisabledGet ? 0.5f : 1.0f;
                viewModelEnabledGetJboolean = ViewDataBinding.safeUnbox(!viewModelDisabledGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x209L) != 0) {
            // View.setAlpha exists only from API 11, so older builds keep full opacity and rely on
            // setEnabled alone.
            if(getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {

                this.submitButton.setAlpha(viewModelDisabledAlpha);
                this.nameInput.setAlpha(viewModelDisabledAlpha);
                this.settingsCover.setAlpha(viewModelDisabledAlpha);
                this.settingsPublisher.setAlpha(viewModelDisabledAlpha);
                this.loginButton.setAlpha(viewModelDisabledAlpha);
            }
            this.submitButton.setEnabled(viewModelEnabledGetJboolean);
            this.nameInput.setEnabled(viewModelEnabledGetJboolean);
            this.settingsCover.setEnabled(viewModelEnabledGetJboolean);
            this.settingsPublisher.setEnabled(viewModelEnabledGetJboolean);
            this.loginButton.setEnabled(viewModelEnabledGetJboolean);
        }
        // Runs only when 0x200 is set, and only invalidateAll sets that bit. Listeners and the
        // text watcher are therefore attached on full binds, not on every property change.
        if ((dirtyFlags & 0x200L) != 0) {
            this.submitButton.setOnClickListener(mCallback4);
            // Only the after-change hook is passed, so each edit calls
            // nameEditandroidTextAttrChanged and pushes the text into the view model.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameEditandroidTextAttrChanged);
            this.contentLayout.setOnClickListener(mCallback3);
            this.saveButton.setOnClickListener(mCallback6);
            this.settingsCover.setOnClickListener(mCallback1);
            this.settingsShop.setOnClickListener(mCallback2);
            this.loginButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelGetLiveTitle);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.iconPublish.setVisibility(viewModelCoverUrlIsEmptyVisibility);
            this.iconPublishType.setVisibility(viewModelCoverUrlVisibility);
            // setCover receives the URL even when it is empty, at which point this view is hidden.
            ImageViewDataBinding.setCover(this.iconPublishType, viewModelCoverUrl);
            this.tvStatus.setVisibility(viewModelCoverUrlIsEmptyVisibility);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            // The two layouts always take opposite visibilities, so exactly one of them is shown.
            this.noOffline.setVisibility(viewModelIsLoginC4000);
            this.offline.setVisibility(viewModelIsLogin2000C2000);
        }
        if ((dirtyFlags & 0x261L) != 0) {
            TextViewDataBinding.setDefinition(this.settingsDefinition, viewModelDefinition, viewModelDefinitionText);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.settingsShop, viewModelIsShopLiveSettingsShopAndroidGraphicsDrawableDrawableDynamic);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // Shows the userName field's value on the login button; the value is null when the
            // field or the view model is absent.
            TextViewBindingAdapter.setText(this.loginButton, viewModelUserName);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        SetPlatformKwaiViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is the number given to each PositionClickListener: 1 settingsCover, 2
        // settingsShop, 3 contentLayout, 4 submitButton, 5 loginButton, 6 saveButton. With no
        // view model, every click is ignored.
        switch(sourceId) {
            case 2: {
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleShopLive();
                }
                break;
            }
            case 4: {
                if (viewModelJavaLangObjectNull) {

                    viewModel.setLiveStart();
                }
                break;
            }
            case 6: {
                if (viewModelJavaLangObjectNull) {

                    viewModel.onBackClick();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {

                    viewModel.openDefinitionSetting();
                }
                break;
            }
            case 5: {
                if (viewModelJavaLangObjectNull) {

                    viewModel.startKwaiLogin();
                }
                break;
            }
            case 1: {
                if (viewModelJavaLangObjectNull) {

                    viewModel.onConfirmClick();
                }
                break;
            }
        }
    }
}
