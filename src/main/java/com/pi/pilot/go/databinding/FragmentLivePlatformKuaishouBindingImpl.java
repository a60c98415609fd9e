/*
 * Binds a SetPlatformKwaiViewModel to this fragment's views through a bit set in mDirtyFlags. The
 * model and five of its observable fields are registered under local ids 0 to 5, and each change
 * sets one bit through onFieldChange. executeBindings takes and clears those bits, recomputes only
 * the sections whose mask matches, then writes the results to the views. Clicks reach
 * onPositionClick through PositionClickListener ids 1 to 6, and each id calls one model method.
 * Text typed into etTitle flows back to the model through mEtAttrChanged. The constructor ends
 * with invalidateAll, so the first pass binds every section and attaches the listeners.
 */
package com.pi.pilot.go.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.PositionClickListener;

import com.pi.pilot.go.databanding.ImageViewDataBinding;
import com.pi.pilot.go.ui.control2.live.kuaishou.SetPlatformKwaiViewModel;

public class FragmentLivePlatformKuaishouBindingImpl extends FragmentLivePlatformKuaishouBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by layout tag, placed at slots 14 to 18 of the
     * 19-slot bindings array. The bound views take the lower slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pi.pi8895.R.id.title_ll, 14);
        sViewsWithIds.put(com.pi.pi8895.R.id.content_ll, 15);
        sViewsWithIds.put(com.pi.pi8895.R.id.tv_definition, 16);
        sViewsWithIds.put(com.pi.pi8895.R.id.v_arrow_definition, 17);
        sViewsWithIds.put(com.pi.pi8895.R.id.tv_platform_name, 18);
    }
    // views
    public final ScrollView scrollRoot;
    /**
     * These views and scrollRoot are kept on this class rather than the superclass. They come from
     * bindings slots 13, 3, 4, 5 and 8, and scrollRoot from slot 0.
     */
    public final Button submitButton;
    public final RelativeLayout platformLayout;
    public final RelativeLayout secondaryLayout;
    public final ImageView switchImage;
    public final TextView platformNameView;
    // listeners
    public final View.OnClickListener mCallback3;
    /**
     * Each callback is a PositionClickListener that forwards a click to onPositionClick with its
     * number. 1 is platformLayout, 2 is switchImage, 3 is the view whose click calls
     * openDefinition, 4 is btStartStream, 5 is logoutButton and 6 is submitButton.
     */
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback5;
    /**
     * Copies the value taken from etTitle into model.liveUrl. With no model bound the edit is
     * not stored on any model.
     */
    public InverseBindingListener mEtAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: model.liveUrl
            String m_liveUrl = TextViewBindingAdapter.getTextString(etTitle);
            // The model is read into a local once, so the null check and the setTitle call act on
            // the same instance.
            SetPlatformKwaiViewModel m_model = mViewModel;
            // model != null
            boolean m_modelJavaLangObjectNull = false;

            m_modelJavaLangObjectNull = (m_model) != (null);
            if (m_modelJavaLangObjectNull) {
                // setTitle is the setter paired with the getTitle read in executeBindings for
                // etTitle.
                m_model.setTitle(m_liveUrl);
            }
        }
    };
    // state
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 19-slot array. It uses the layout tags for the bound
     * views and sViewsWithIds for slots 14 to 18.
     */
    public FragmentLivePlatformKuaishouBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public FragmentLivePlatformKuaishouBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching registration ids 0 to 5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            );
        // Clearing the tags that mapBindings matched leaves each view's tag free for app use once
        // it is located.
        this.btStartStream.setTag(null);
        this.clLeft.setTag(null);
        this.clRight.setTag(null);
        this.etTitle.setTag(null);
        this.ivAuthorized.setTag(null);
        this.ivCover.setTag(null);
        this.kuaishou.setTag(null);
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.submitButton = (android.widget.Button) bindings[13];
        this.submitButton.setTag(null);
        this.platformLayout = (android.widget.RelativeLayout) bindings[3];
        this.platformLayout.setTag(null);
        this.secondaryLayout = (android.widget.RelativeLayout) bindings[4];
        this.secondaryLayout.setTag(null);
        this.switchImage = (android.widget.ImageView) bindings[5];
        this.switchImage.setTag(null);
        this.platformNameView = (android.widget.TextView) bindings[8];
        this.platformNameView.setTag(null);
        this.logoutButton.setTag(null);
        // Links the binding to root, so DataBindingUtil.getBinding on the root view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 3);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback5 = new PositionClickListener(this, 5);
        // Runs after the callbacks are built, because the pass this schedules attaches them
        // through the 0x80 section.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the initial -1 instead of adding to it. 0x80 is part of every
                // section mask in executeBindings, so dropping any pending bits loses nothing: the
                // next pass refreshes all sections and also attaches the listeners.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings rather than running it here, so several invalidations before
        // the pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, including bits added after the last pass began.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. 0 is the model, 1 is
        // getAuthorized, 2 is getShopLive, 3 is getCoverPath, 4 is getUserName and 5 is loading. A
        // true result makes the binding request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((SetPlatformKwaiViewModel) object, fieldId);
            case 1 :
                return onChangeModelIsLive((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeModelShowPlatformSelect((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeModelCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelUpdateLiveAction((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelLoading((androidx.databinding.ObservableField<Boolean>) object, fieldId);
        }
        // An unregistered slot reports no change, so no rebind follows.
        return false;
    }
    /**
     * fieldId 0 is a whole-object change and uses 0x1, which every section mask contains. fieldId
     * 49 sets 0x40, which only the liveUrl mask 0xc1 tests, so only etTitle is refreshed. Any
     * other id returns false.
     */
    public final boolean onChangeModel(SetPlatformKwaiViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * The five field handlers react only to fieldId 0, a change of the whole value. isLive sets
     * 0x2, showPlatformSelect 0x4, coverUrl 0x8, updateLiveAction 0x10 and loading 0x20. Each bit,
     * joined with 0x1 and 0x80, forms one section mask in executeBindings, for example 0x2 | 0x1 |
     * 0x80 = 0x83.
     */
    public final boolean onChangeModelIsLive(androidx.databinding.ObservableField<Boolean> BooleanField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelShowPlatformSelect(androidx.databinding.ObservableField<Boolean> BooleanField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelCoverUrl(androidx.databinding.ObservableField<java.lang.String> StringField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelUpdateLiveAction(androidx.databinding.ObservableField<java.lang.String> StringField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x20 feeds only the 0xa1 section, which sets alpha and the enabled state of five views.
     */
    public final boolean onChangeModelLoading(androidx.databinding.ObservableField<Boolean> BooleanField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 72 is the binding id of the model variable
        if (72 == variableId) {
            setViewModel((SetPlatformKwaiViewModel) variable);
        }
        else {
            // Any other id leaves this binding unchanged, and false tells the caller the variable
            // does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SetPlatformKwaiViewModel Model) {
        // Moves the slot 0 listener from the old model to the new one, so the new model's property
        // changes reach onChangeModel. A null model leaves slot 0 unregistered.
        updateRegistration(0, Model);
        this.mViewModel = Model;
        synchronized(this) {
            // 0x1 is part of all six section masks, so every model-derived view is recomputed.
            // 0x80 is not set, so the listeners are not attached again.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the viewModel property, id 72, changed.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every section reads this one snapshot, so a model swapped in mid-pass is picked up by
        // the next pass.
        SetPlatformKwaiViewModel model = mViewModel;

        java.lang.String modelLiveUrlGet = null;
        int leftLayoutVisibleLeftLayoutGone = 0;
        int rightLayoutGoneRightLayoutVisible = 0;
        int coverImageGoneCoverImageVisible = 0;
        java.lang.String modelUpdateLiveActionName = null;
        java.lang.String modelCoverUrlGet = null;
        ObservableField<java.lang.Boolean> modelLoading = null;
        Drawable switchImageAndroidRResDrawableSwitchonSwitchImageGetContextGetDrawableAndroidRResDrawableSwitchoff = null;
        java.lang.Boolean modelLoadingGet = null;
        boolean modelLoadingGetUnboxed = false;
        java.lang.Boolean modelIsLiveGet = null;
        boolean modelIsLiveGetUnboxed = false;
        java.lang.Boolean modelShowPlatformSelectGet = null;
        boolean modelShowPlatformSelectGetUnboxed = false;
        ObservableField<java.lang.Boolean> modelShowPlatformSelect = null;
        float loadingViewAlpha = 0f;
        int avatarImageVisibleAvatarImageVisibleImageGone = 0;
        boolean modelLoadingGetViewEnabled = false;
        ObservableField<java.lang.Boolean> modelIsLive = null;
        ObservableField<java.lang.String> modelCoverUrl = null;
        boolean modelCoverUrlGetEmpty = false;
        ObservableField<java.lang.String> modelUpdateLiveAction = null;

        // Each local keeps its default when its section's mask misses. The view writes below are
        // guarded by the same masks, so those defaults are never pushed to views.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x1 (model), 0x40 (field 49) and 0x80 (full rebind). For example, a field 49
            // change leaves 0x40: 0x40 & 0xc1 is nonzero but 0x40 & 0x83 is zero, so only etTitle
            // is rewritten.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.liveUrl
                        modelLiveUrlGet = model.getTitle();
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {

                    if (model != null) {
                        // read model.isLive
                        modelIsLive = model.getAuthorized();
                    }
                    // Registration is redone on each pass, so a new field object returned by the
                    // model is observed and the old one is dropped. A null field, such as when no
                    // model is bound, clears slot 1. The sections below do the same for slots 2 to
                    // 5.
                    updateRegistration(1, modelIsLive);


                    if (modelIsLive != null) {
                        // read model.isLive.get()
                        modelIsLiveGet = modelIsLive.get();
                    }


                    // safeUnbox turns a null Boolean into false, so an unset isLive shows
                    // clRight and hides clLeft.
                    modelIsLiveGetUnboxed = ViewDataBinding.safeUnbox(modelIsLiveGet);
                if((dirtyFlags & 0x83L) != 0) {
                    if(modelIsLiveGetUnboxed) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // clLeft and clRight are always opposite: exactly one of them is
                    // VISIBLE.
                    leftLayoutVisibleLeftLayoutGone = ((modelIsLiveGetUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    rightLayoutGoneRightLayoutVisible = ((modelIsLiveGetUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (model != null) {
                        // read model.showPlatformSelect
                        modelShowPlatformSelect = model.getShopLive();
                    }
                    updateRegistration(2, modelShowPlatformSelect);


                    if (modelShowPlatformSelect != null) {
                        // read model.showPlatformSelect.get()
                        modelShowPlatformSelectGet = modelShowPlatformSelect.get();
                    }


                    modelShowPlatformSelectGetUnboxed = ViewDataBinding.safeUnbox(modelShowPlatformSelectGet);
                if((dirtyFlags & 0x85L) != 0) {
                    if(modelShowPlatformSelectGetUnboxed) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // switch_on is used for true and switch_off for false or a null field, loaded
                    // with switchImage's context through AppCompatResources.
                    switchImageAndroidRResDrawableSwitchonSwitchImageGetContextGetDrawableAndroidRResDrawableSwitchoff = ((modelShowPlatformSelectGetUnboxed) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(switchImage.getContext(), com.pi.pi8895.R.drawable.switch_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(switchImage.getContext(), com.pi.pi8895.R.drawable.switch_off)));
            }
            // An empty or null cover URL shows ivAuthorized and platformNameView and hides
            // ivCover. A non-empty URL does the reverse.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (model != null) {
                        // read model.coverUrl
                        modelCoverUrl = model.getCoverPath();
                    }
                    updateRegistration(3, modelCoverUrl);


                    if (modelCoverUrl != null) {
                        // read model.coverUrl.get()
                        modelCoverUrlGet = modelCoverUrl.get();
                    }


                    // read TextUtils.isEmpty(model.coverUrl.get())
                    modelCoverUrlGetEmpty = TextUtils.isEmpty(modelCoverUrlGet);
                if((dirtyFlags & 0x89L) != 0) {
                    if(modelCoverUrlGetEmpty) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read TextUtils.isEmpty(model.coverUrl.get()) ? View.VISIBLE : View.GONE
                    avatarImageVisibleAvatarImageVisibleImageGone = ((modelCoverUrlGetEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read TextUtils.isEmpty(model.coverUrl.get()) ? View.GONE : View.VISIBLE
                    coverImageGoneCoverImageVisible = ((modelCoverUrlGetEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x91 covers the getUserName field. With no model, or a null field, the value stays
            // null and logoutButton gets null text.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (model != null) {
                        // read model.updateLiveAction
                        modelUpdateLiveAction = model.getUserName();
                    }
                    updateRegistration(4, modelUpdateLiveAction);


                    if (modelUpdateLiveAction != null) {
                        // read model.updateLiveAction.get()
                        modelUpdateLiveActionName = modelUpdateLiveAction.get();
                    }
            }
            // 0xa1 covers loading. A null loading field unboxes to false, so the views stay fully
            // opaque and enabled.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (model != null) {
                        // read model.loading
                        modelLoading = model.loading;
                    }
                    updateRegistration(5, modelLoading);


                    if (modelLoading != null) {
                        // read model.loading.get()
                        modelLoadingGet = modelLoading.get();
                    }


                    modelLoadingGetUnboxed = ViewDataBinding.safeUnbox(modelLoadingGet);
                if((dirtyFlags & 0xa1L) != 0) {
                    if(modelLoadingGetUnboxed) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // For example, loading true gives alpha 0.5 and enabled false, while loading false
                // or null gives alpha 1.0 and enabled true.
                if(modelLoadingGetUnboxed) {
                    loadingViewAlpha = 0.5f;
                }
                else {
                    loadingViewAlpha = 1.0f;
                }
                // views stay enabled only while not loading
                modelLoadingGetViewEnabled = ViewDataBinding.safeUnbox(!modelLoadingGetUnboxed);
            }
        }

        // batch finished

        if ((dirtyFlags & 0xa1L) != 0) {
            // Alpha is applied only on API 11 and above, while the enabled state below is applied
            // on every API level.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.btStartStream.setAlpha(loadingViewAlpha);
                this.etTitle.setAlpha(loadingViewAlpha);
                this.platformLayout.setAlpha(loadingViewAlpha);
                this.secondaryLayout.setAlpha(loadingViewAlpha);
                this.logoutButton.setAlpha(loadingViewAlpha);
            }

            // All five views share one enabled value, so none of them takes input while loading is
            // true.
            this.btStartStream.setEnabled(modelLoadingGetViewEnabled);
            this.etTitle.setEnabled(modelLoadingGetViewEnabled);
            this.platformLayout.setEnabled(modelLoadingGetViewEnabled);
            this.secondaryLayout.setEnabled(modelLoadingGetViewEnabled);
            this.logoutButton.setEnabled(modelLoadingGetViewEnabled);
        }
        // Only the 0x80 bit set by invalidateAll reaches here, and setViewModel never sets it. So
        // listeners and mEtAttrChanged are attached once and stay through model changes.
        if ((dirtyFlags & 0x80L) != 0) {
            this.btStartStream.setOnClickListener(mCallback4);
            this.logoutButton.setOnClickListener(mCallback5);
            this.kuaishou.setOnClickListener(mCallback3);
            // Only the after-change hook is set, so mEtAttrChanged runs on each text change and
            // copies the text into the model.
            TextViewBindingAdapter.setTextWatcher(this.etTitle, null, null, null, mEtAttrChanged);
            this.platformLayout.setOnClickListener(mCallback1);
            this.switchImage.setOnClickListener(mCallback2);
            this.submitButton.setOnClickListener(mCallback6);
        }
        // The visibilities come from the isLive section, and exactly one of clLeft and clRight is
        // shown.
        if ((dirtyFlags & 0x83L) != 0) {
            this.clLeft.setVisibility(leftLayoutVisibleLeftLayoutGone);
            this.clRight.setVisibility(rightLayoutGoneRightLayoutVisible);
        }
        // etTitle is written only when the model is replaced, field 49 changes, or a full rebind
        // runs.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.etTitle, modelLiveUrlGet);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.ivAuthorized.setVisibility(avatarImageVisibleAvatarImageVisibleImageGone);
            // ivCover receives the raw cover value, which is null when the model or field is null,
            // in the same pass that sets its visibility.
            ImageViewDataBinding.setCover(this.ivCover, modelCoverUrlGet);
            this.ivCover.setVisibility(coverImageGoneCoverImageVisible);
            // platformNameView follows ivAuthorized and is shown only when the cover URL is empty.
            this.platformNameView.setVisibility(avatarImageVisibleAvatarImageVisibleImageGone);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // The drawable is resolved in the 0x85 section above and is applied only when that
            // same mask matches.
            ImageViewBindingAdapter.setImageDrawable(this.switchImage, switchImageAndroidRResDrawableSwitchonSwitchImageGetContextGetDrawableAndroidRResDrawableSwitchoff);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // logoutButton shows the string read through getUserName.
            TextViewBindingAdapter.setText(this.logoutButton, modelUpdateLiveActionName);
        }
    }
    /**
     * mViewModel is read once per click. Every case does nothing when no model is bound, and a
     * sourceId outside 1 to 6 is ignored.
     */
    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // model
        SetPlatformKwaiViewModel modelJavaLangObjectNull = mViewModel;
        // model != null
        boolean modelJavaLangObjectNull1 = false;
        switch(sourceId) {
            // switchImage, mCallback2.
            case 2: {
                // model != null
                modelJavaLangObjectNull1 = (modelJavaLangObjectNull) != (null);
                if (modelJavaLangObjectNull1) {

                    modelJavaLangObjectNull.toggleShopLive();
                }
                break;
            }
            // mCallback3.
            case 3: {
                // model != null
                modelJavaLangObjectNull1 = (modelJavaLangObjectNull) != (null);
                if (modelJavaLangObjectNull1) {

                    modelJavaLangObjectNull.openDefinition();
                }
                break;
            }
            // btStartStream, mCallback4.
            case 4: {
                // model != null
                modelJavaLangObjectNull1 = (modelJavaLangObjectNull) != (null);
                if (modelJavaLangObjectNull1) {

                    modelJavaLangObjectNull.startLive();
                }
                break;
            }
            // logoutButton, mCallback5.
            case 5: {
                // model != null
                modelJavaLangObjectNull1 = (modelJavaLangObjectNull) != (null);
                if (modelJavaLangObjectNull1) {

                    modelJavaLangObjectNull.goBack();
                }
                break;
            }
            // submitButton, mCallback6.
            case 6: {
                // model != null
                modelJavaLangObjectNull1 = (modelJavaLangObjectNull) != (null);
                if (modelJavaLangObjectNull1) {

                    modelJavaLangObjectNull.authorize();
                }
                break;
            }
            // platformLayout, mCallback1.
            case 1: {
                // model != null
                modelJavaLangObjectNull1 = (modelJavaLangObjectNull) != (null);
                if (modelJavaLangObjectNull1) {

                    modelJavaLangObjectNull.finishView();
                }
                break;
            }
        }
    }
}
