/*
 * Binds the second Kuaishou live-platform screen to a SetPlatformKwaiViewModel. Authorization
 * chooses between the account title block and an account-status group. The shop-live flag picks
 * the switch drawable, and the cover path chooses between the cover image and an empty placeholder
 * with a hint. The account name labels the submit button, and loading dims and disables the
 * inputs. Each observed field sets its own bit in mDirtyFlags; executeBindings snapshots and
 * clears the bits, recomputes only the values whose masks match, then writes the affected views.
 * Five PositionClickListener ids route clicks to view-model actions through onPositionClick, and
 * textWatcher1 sends edited text back through setLiveTitle.
 */
package com.pi.pilot.go.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.PositionClickListener;

import com.pi.pilot.go.databanding.ImageViewDataBinding;
import com.pi.pilot.go.ui.control2.live2.kuaishou.SetPlatformKwaiViewModel;

public class FragmentLivePlatformKuaishou2BindingImpl extends FragmentLivePlatformKuaishou2Binding implements PositionClickListener.OnPositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        // No included layouts. There are 17 slots: 13 to 16 are found by view id, and 0 to 12 are
        // the bound views the constructor casts.
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(com.pi.pi8895.R.id.tv_title, 13);
        viewIds.put(com.pi.pi8895.R.id.content_ll, 14);
        viewIds.put(com.pi.pi8895.R.id.tv_platform_name, 15);
        viewIds.put(com.pi.pi8895.R.id.iv_no_login_icon, 16);
    }
    @NonNull
    public final ScrollView relativeRoot;
    @NonNull
    public final Group account_status_group;
    @NonNull
    public final RelativeLayout input_rl;
    @NonNull
    public final ImageView ivSwitch;
    @NonNull
    public final TextView tvHint;
    public final View.OnClickListener cancelListener;
    public final View.OnClickListener cofirmStreamListener;
    public final View.OnClickListener ivSwitchListener;
    public final View.OnClickListener hintListener;
    public final View.OnClickListener logoutPromptListener;
    // writes the edited text back into the view model's title
    public InverseBindingListener textWatcher1;
    /**
     * Bits: 0x1 view model set or fully changed, 0x2 authorized, 0x4 shop-live, 0x8 cover path,
     * 0x10 account name, 0x20 loading, 0x40 model property 49, 0x80 full refresh. Bits 0x2 to 0x20
     * match the updateRegistration slots 1 to 5 in executeBindings.
     */
    public long mDirtyFlags;

    public FragmentLivePlatformKuaishou2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewIds));
    }
    public FragmentLivePlatformKuaishou2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed slots: 0 for the view model and 1 to 5 for its fields.
        super(bindingComponent, root, 6
                , (androidx.appcompat.widget.AppCompatButton) bindings[11]
                , (android.widget.Button) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.Button) bindings[10]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[13]
        );
        // The edit goes through setLiveTitle while the displayed title comes from getLiveTitle, so
        // the model decides how the text is stored. A null view model drops the edit.
        this.textWatcher1 = new InverseBindingListener() {
            @Override
            public void onChange() {
                String viewModelTitleCallbackArg_0 = TextViewBindingAdapter.getTextString(inputText);
                SetPlatformKwaiViewModel viewModel = mViewModel;

                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setLiveTitle(viewModelTitleCallbackArg_0);
                }
            }
        };
        // Overwritten by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.confimStreamButton.setTag(null);
        this.cancelButton.setTag(null);
        this.clAccountTitle.setTag(null);
        this.inputText.setTag(null);
        this.ivAvatarContainer.setTag(null);
        this.ivCover.setTag(null);
        this.logoutPromptLayout.setTag(null);
        this.relativeRoot = (android.widget.ScrollView) bindings[0];
        this.relativeRoot.setTag(null);
        this.account_status_group = (androidx.constraintlayout.widget.Group) bindings[12];
        this.account_status_group.setTag(null);
        this.input_rl = (android.widget.RelativeLayout) bindings[3];
        this.input_rl.setTag(null);
        this.ivSwitch = (android.widget.ImageView) bindings[4];
        this.ivSwitch.setTag(null);
        this.tvHint = (android.widget.TextView) bindings[7];
        this.tvHint.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        cancelListener = new PositionClickListener(this, 3);
        // Click routing by id, as dispatched in onPositionClick: 3 startLive, 4 promptLogout, 1
        // toggleShopLive, 5 authorizeKwai, 2 pickCover. executeBindings decides which view
        // receives which listener.
        cofirmStreamListener = new PositionClickListener(this, 4);
        ivSwitchListener = new PositionClickListener(this, 1);
        hintListener = new PositionClickListener(this, 5);
        logoutPromptListener = new PositionClickListener(this, 2);
        // The first pass runs with only 0x80, which every mask tested in executeBindings contains,
        // so all views are written and all listeners attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. With no included layout, there is nothing else to
                // invalidate.
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 72 is accepted; anything else returns false.
        if (72 == variableId) {
            setViewModel((SetPlatformKwaiViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SetPlatformKwaiViewModel viewModel) {
        // Registers the view model as slot 0, so both whole-object changes and property 49 reach
        // onChangeModel.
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
        // Slots follow the updateRegistration calls in executeBindings: 1 authorized, 2 shop-live,
        // 3 cover path, 4 account name, 5 loading. The handlers set bits 0x2, 0x4, 0x8, 0x10 and
        // 0x20 respectively.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.pi.pilot.go.ui.control2.live2.kuaishou.SetPlatformKwaiViewModel) object, fieldId);
            case 1 :
                return onChangeFieldSwitch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFieldVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeFieldTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeFieldSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeFieldEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(com.pi.pilot.go.ui.control2.live2.kuaishou.SetPlatformKwaiViewModel Model, int fieldId) {
        // fieldId 0 marks the whole model dirty. 49 sets 0x40, which among the value masks only
        // the live-title mask 0xc1 contains, so that notification re-reads the title and nothing
        // else.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 49: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeFieldSwitch(androidx.databinding.ObservableField<java.lang.Boolean> FieldSwitch, int fieldId) {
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
    public final boolean onChangeFieldVisible(androidx.databinding.ObservableField<java.lang.Boolean> FieldVisible, int fieldId) {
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
    public final boolean onChangeFieldTitle(androidx.databinding.ObservableField<java.lang.String> FieldTitle, int fieldId) {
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
    public final boolean onChangeFieldSubtitle(androidx.databinding.ObservableField<java.lang.String> FieldSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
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
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;

        // A null view model turns every click into a no-op; ids without a case are ignored.
        switch(sourceId) {
            case 3: {
                SetPlatformKwaiViewModel model = this.mViewModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.startLive();
                }
                break;
            }
            case 4: {
                SetPlatformKwaiViewModel model = this.mViewModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.promptLogout();
                }
                break;
            }
            case 1: {
                SetPlatformKwaiViewModel model = this.mViewModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.toggleShopLive();
                }
                break;
            }
            case 5: {
                SetPlatformKwaiViewModel model = this.mViewModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.authorizeKwai();
                }
                break;
            }
            case 2: {
                SetPlatformKwaiViewModel model = this.mViewModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.pickCover();
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock; bits set by changes during the pass trigger a later
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetPlatformKwaiViewModel model = this.mViewModel;
        String modelTitleGet;
        int clAccountTitleVisibility;
        Drawable modelShopLiveGetAndroidRDrawableSwitchOnAndroidRDrawableSwitchOff;
        String modelCoverPathGet;
        int emptyCoverVisibility;
        String modelAccountNameGet;
        float modelIsLoadingGetFloat;
        boolean enabled;
        int accountStatusVisibility;
        int ivCoverVisibility;

        // 0xff covers every source bit. When none is set, the values take the defaults below and
        // no write block matches.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 means view model, property 49 or full refresh. The title is read directly
            // rather than through an observed field, so only those bits refresh it.
            modelTitleGet = (dirtyFlags & 0xc1L) != 0 && model != null ? model.getLiveTitle() : null;
            long authorizedFlags = dirtyFlags & 0x83L;
            if (authorizedFlags != 0) {
                ObservableField<Boolean> modelAuthorized = null;
                if (model != null) {
                    modelAuthorized = model.getAuthorized();
                }
                // Observing the current authorized field on each pass moves the observer if the
                // model returns a different instance.
                updateRegistration(1, modelAuthorized);
                boolean modelAuthorizedGet = ViewDataBinding.safeUnbox(modelAuthorized != null ? modelAuthorized.get() : null);
                if (authorizedFlags != 0) {
                    if (modelAuthorizedGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE. Authorized shows clAccountTitle and hides
                // account_status_group; unauthorized does the reverse. A null field counts as
                // unauthorized.
                accountStatusVisibility = modelAuthorizedGet ? 8 : 0;
                clAccountTitleVisibility = modelAuthorizedGet ? 0 : 8;
            } else {
                // These defaults are never applied, because the visibility writes use the same
                // 0x83 mask that leads here only when it is clear.
                clAccountTitleVisibility = 0;
                accountStatusVisibility = 0;
            }
            long shopLiveFlags = dirtyFlags & 0x85L;
            if (shopLiveFlags != 0) {
                ObservableField<Boolean> modelShopLive = null;
                if (model != null) {
                    modelShopLive = model.getShopLive();
                }
                updateRegistration(2, modelShopLive);
                boolean modelShopLiveGet = ViewDataBinding.safeUnbox(modelShopLive != null ? modelShopLive.get() : null);
                if (shopLiveFlags != 0) {
                    dirtyFlags |= modelShopLiveGet ? 0x20000L : 0x10000L;
                }
                Context context;
                int switchResId;
                // Picks switch_on or switch_off using ivSwitch's context; a null shop-live value
                // shows switch_off.
                if (modelShopLiveGet) {
                    context = ivSwitch.getContext();
                    switchResId = com.pi.pi8895.R.drawable.switch_on;
                } else {
                    context = ivSwitch.getContext();
                    switchResId = com.pi.pi8895.R.drawable.switch_off;
                }
                modelShopLiveGetAndroidRDrawableSwitchOnAndroidRDrawableSwitchOff = AppCompatResources.getDrawable(context, switchResId);
            } else {
                modelShopLiveGetAndroidRDrawableSwitchOnAndroidRDrawableSwitchOff = null;
            }
            long coverPathFlags = dirtyFlags & 0x89L;
            if (coverPathFlags != 0) {
                ObservableField<String> modelCoverPath = null;
                if (model != null) {
                    modelCoverPath = model.getCoverPath();
                }
                updateRegistration(3, modelCoverPath);
                if (modelCoverPath != null) {
                    modelCoverPathGet = modelCoverPath.get();
                } else {
                    modelCoverPathGet = null;
                }
                // Null and empty paths both count as no cover.
                boolean androidTextTextUtilsIsEmptyModelCoverPathGet = TextUtils.isEmpty(modelCoverPathGet);
                if (coverPathFlags != 0) {
                    if (androidTextTextUtilsIsEmptyModelCoverPathGet) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                // Example: an empty path gives 0 for ivAvatarContainer and tvHint and 8 for
                // ivCover, so the placeholder shows; any non-empty path shows only ivCover.
                emptyCoverVisibility = androidTextTextUtilsIsEmptyModelCoverPathGet ? 0 : 8;
                ivCoverVisibility = androidTextTextUtilsIsEmptyModelCoverPathGet ? 8 : 0;
            } else {
                modelCoverPathGet = null;
                emptyCoverVisibility = 0;
                ivCoverVisibility = 0;
            }
            if ((dirtyFlags & 0x91L) != 0) {
                ObservableField<String> modelAccountName1 = null;
                if (model != null) {
                    modelAccountName1 = model.getAccountName();
                }
                // The account name becomes the submitButton text under mask 0x91.
                updateRegistration(4, modelAccountName1);
                if (modelAccountName1 != null) {
                    modelAccountNameGet = modelAccountName1.get();
                } else {
                    modelAccountNameGet = null;
                }
            } else {
                modelAccountNameGet = null;
            }
            long isLoadingFlags = dirtyFlags & 0xa1L;
            if (isLoadingFlags != 0) {
                ObservableField<Boolean> modelIsLoading1 = null;
                if (model != null) {
                    modelIsLoading1 = model.loading;
                }
                updateRegistration(5, modelIsLoading1);
                boolean androidxDatabindingViewDataBindingModelIsLoadingGet = ViewDataBinding.safeUnbox(modelIsLoading1 != null ? modelIsLoading1.get() : null);
                if (isLoadingFlags != 0) {
                    dirtyFlags |= androidxDatabindingViewDataBindingModelIsLoadingGet ? 0x80000L : 0x40000L;
                }
                // Loading true gives alpha 0.5 and enabled false; false or null gives alpha 1.0
                // and enabled true.
                modelIsLoadingGetFloat = androidxDatabindingViewDataBindingModelIsLoadingGet ? 0.5f : 1.0f;
                enabled = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingModelIsLoadingGet);
            } else {
                // These are placeholders only; the alpha and enabled writes use the same 0xa1
                // mask, so they never apply them.
                enabled = false;
                modelIsLoadingGetFloat = 0.0f;
            }
        } else {
            modelTitleGet = null;
            modelAccountNameGet = null;
            modelCoverPathGet = null;
            modelShopLiveGetAndroidRDrawableSwitchOnAndroidRDrawableSwitchOff = null;
            accountStatusVisibility = 0;
            enabled = false;
            emptyCoverVisibility = 0;
            ivCoverVisibility = 0;
            clAccountTitleVisibility = 0;
            modelIsLoadingGetFloat = 0.0f;
        }
        // Listeners and the text watcher are attached only on full refresh. Wiring by code:
        // confimStreamButton runs authorizeKwai, cancelButton startLive, logoutPromptLayout
        // pickCover, ivSwitch toggleShopLive and submitButton promptLogout.
        if ((dirtyFlags & 0x80L) != 0) {
            this.confimStreamButton.setOnClickListener(hintListener);
            this.cancelButton.setOnClickListener(cancelListener);
            TextViewBindingAdapter.setTextWatcher(inputText, null, null, null, textWatcher1);
            this.logoutPromptLayout.setOnClickListener(logoutPromptListener);
            this.ivSwitch.setOnClickListener(ivSwitchListener);
            this.submitButton.setOnClickListener(cofirmStreamListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // setAlpha requires API 11; the enabled writes below run on every version.
            if (getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.cancelButton.setAlpha(modelIsLoadingGetFloat);
                this.inputText.setAlpha(modelIsLoadingGetFloat);
                this.input_rl.setAlpha(modelIsLoadingGetFloat);
                this.submitButton.setAlpha(modelIsLoadingGetFloat);
            }
            this.cancelButton.setEnabled(enabled);
            this.inputText.setEnabled(enabled);
            this.input_rl.setEnabled(enabled);
            this.submitButton.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            this.clAccountTitle.setVisibility(clAccountTitleVisibility);
            this.account_status_group.setVisibility(accountStatusVisibility);
        }
        // When the title differs from the shown text, the installed textWatcher1 fires and passes
        // the same value back through setLiveTitle.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.inputText, modelTitleGet);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.ivAvatarContainer.setVisibility(emptyCoverVisibility);
            this.ivCover.setVisibility(ivCoverVisibility);
            // setCover also receives a null or empty path; in that case ivCover has just been set
            // to GONE.
            ImageViewDataBinding.setCover(this.ivCover, modelCoverPathGet);
            this.tvHint.setVisibility(emptyCoverVisibility);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // Reapplied whenever the shop-live bit, a new view model or a full refresh marks it.
            ImageViewBindingAdapter.setImageDrawable(this.ivSwitch, modelShopLiveGetAndroidRDrawableSwitchOnAndroidRDrawableSwitchOff);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // The button shows the account name; a null name clears its text.
            TextViewBindingAdapter.setText(this.submitButton, (modelAccountNameGet));
        }
    }
}
