/*
 * Connects a settings layout to a SetPlatformExternalViewModel and keeps the views in step with
 * it. The constructor takes its views from the bindings array. Each change to the view model, or
 * to one of its three watched observable fields, sets a bit in the shared mDirtyFlags mask and
 * asks for a rebind. executeBindings then takes and clears that mask under the lock. It reads only
 * the values whose bits are set, works out visibility and enabled state from them, and writes the
 * results to the views. Five row listeners share onPositionClick, which sends each click to a view
 * model action by its position id, and the edit text's inverse listener sends typed text back
 * through setTitle2.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.PositionClickListener;

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.TextViewDataBinding;
import com.pi.pilot.go.ui.control.live.platform.BasePlatformViewModel;
import com.pi.pilot.go.ui.control.live.platform.external.SetPlatformExternalViewModel;
import com.pi.pilot.open.core.entity.PiLivePlatformInfo;
import com.pi.pilot.open.core.entity.PiPubTypeFacebookEntity;

public class FragmentLiveSetPlatformExternalBindingImpl extends FragmentLiveSetPlatformExternalBinding implements PositionClickListener.OnPositionClickCallback {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Runs when the edit text's content changes. It reads the current text and passes it to
     * setTitle2 on the inherited viewModel field. While no view model is set, the text is dropped.
     */
    public InverseBindingListener textChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String TextViewTextString = TextViewBindingAdapter.getTextString(inputEditText);

            BasePlatformViewModel vmViewModel = viewModel;
            if (vmViewModel != null) vmViewModel.setTitle2(TextViewTextString);
        }
    };

    /**
     * Bit mask of pending work, guarded by synchronized(this). Bits 0x1 to 0x400 mark which inputs
     * changed, and 0x800 marks a full rebind. Bits above 0x800 are only ever set on the local copy
     * inside executeBindings. The starting value of -1 has every bit set, so hasPendingBindings is
     * true even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    // views
    public final RelativeLayout rootLayout;
    public final LinearLayout configLayout;
    public final RelativeLayout publishLayout;
    public final TextView publishText;
    public final RelativeLayout publishTypeLayout;
    public final TextView publishTypeText;
    public final TextView noLoginText;
    public final ConstraintLayout privacyLayout;
    public final RelativeLayout privacyRowLayout;
    public final TextView privacyText;
    public final RelativeLayout definitionLayout;
    public final TextView definitionText;
    public final View.OnClickListener publishClickListener;
    public final View.OnClickListener privacyClickListener;
    public final View.OnClickListener publishTypeClickListener;
    public final View.OnClickListener definitionClickListener;
    public final View.OnClickListener logoutClickListener;

    static {
        sIncludes = null;

        // Maps view ids to slots 17 to 22 in the bindings array for views that have an id but no
        // binding expression, so mapBindings can still place them for the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.vg_config, 18);
        sViewsWithIds.put(R.id.iv_arrow_publish, 19);
        sViewsWithIds.put(R.id.iv_arrow_publish_type, 20);
        sViewsWithIds.put(R.id.iv_arrow_privacy, 21);
        sViewsWithIds.put(R.id.iv_arrow_definition, 22);
    }

    public FragmentLiveSetPlatformExternalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 is the size of the bindings array, so every slot index used below must fall between 0
        // and 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public FragmentLiveSetPlatformExternalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observable slots, matching ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (Button) bindings[14]
                , (EditText) bindings[4]
                , (ImageView) bindings[22]
                , (ImageView) bindings[21]
                , (ImageView) bindings[19]
                , (ImageView) bindings[20]
                , (TextView) bindings[8]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[17]
                , (LinearLayout) bindings[18]
        );
        // Views are found through their layout tags during mapBindings, so each tag is cleared
        // once its view has been mapped.
        this.startButton.setTag(null);
        this.inputEditText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.configLayout = (LinearLayout) bindings[1];
        this.configLayout.setTag(null);
        this.publishLayout = (RelativeLayout) bindings[10];
        this.publishLayout.setTag(null);
        this.publishText = (TextView) bindings[11];
        this.publishText.setTag(null);
        this.publishTypeLayout = (RelativeLayout) bindings[12];
        this.publishTypeLayout.setTag(null);
        this.publishTypeText = (TextView) bindings[13];
        this.publishTypeText.setTag(null);
        this.noLoginText = (TextView) bindings[2];
        this.noLoginText.setTag(null);
        this.privacyLayout = (ConstraintLayout) bindings[3];
        this.privacyLayout.setTag(null);
        this.privacyRowLayout = (RelativeLayout) bindings[5];
        this.privacyRowLayout.setTag(null);
        this.privacyText = (TextView) bindings[6];
        this.privacyText.setTag(null);
        this.definitionLayout = (RelativeLayout) bindings[7];
        this.definitionLayout.setTag(null);
        this.definitionText = (TextView) bindings[9];
        this.definitionText.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        // Links this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        this.publishClickListener = new PositionClickListener(this, 3);
        this.privacyClickListener = new PositionClickListener(this, 1);
        this.publishTypeClickListener = new PositionClickListener(this, 4);
        this.definitionClickListener = new PositionClickListener(this, 2);
        this.logoutClickListener = new PositionClickListener(this, 5);
        // Sets bit 0x800, so the first executeBindings fills every view and attaches the listeners
        // and the text watcher.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment rather than an OR. No pending bits are lost, because every mask
            // tested in executeBindings includes 0x800.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (72 == variableId) {
            setViewModel((SetPlatformExternalViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SetPlatformExternalViewModel ViewModel) {
        // Registers the view model as local field 0, so its property change callbacks reach
        // onChangeViewModel. Passing null removes the earlier registration.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is part of every read mask, so replacing the view model refreshes every
            // view-model-dependent view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the view model, 1 for
        // selectedPubItem, 2 for pubType and 3 for loading. A true result means a rebind is
        // needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SetPlatformExternalViewModel) object, fieldId);
            case 1:
                return onChangeSelectedItem((ObservableField<PiPubTypeFacebookEntity.Item>) object, fieldId);
            case 2:
                return onChangePubType((ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangePrivacy((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the whole object changed and sets 0x1. Each other known property id sets one
     * bit of its own. For example, id 60 sets 0x10, which only falls within the 0x811 mask, so
     * just the login-driven visibilities are recomputed. Ids not listed return false and cause no
     * rebind.
     */
    public final boolean onChangeViewModel(SetPlatformExternalViewModel ViewModelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * For an ObservableField, fieldId 0 is a change to its value. Bit 0x2 reruns only the selected
     * item name, through the 0x803 mask.
     */
    public final boolean onChangeSelectedItem(ObservableField<PiPubTypeFacebookEntity.Item> SelectedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns the pub type text, label and publish or definition visibility, through the
     * 0x805 and 0x825 masks.
     */
    public final boolean onChangePubType(ObservableField<Integer> PubType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns only the enabled state, through the 0x809 mask.
     */
    public final boolean onChangePrivacy(ObservableField<Boolean> Privacy, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means that a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local so that a setViewModel call made during this pass cannot switch
        // objects halfway through.
        SetPlatformExternalViewModel viewModel = this.viewModel;
        String viewModelAccount;
        String viewModelSelectedItemName;
        int viewModelPlatformId;
        boolean viewModelPlatformIdFacebook;
        ObservableField<Integer> viewModelPubType;
        Integer viewModelPubTypeValue;
        int pubType;
        boolean viewModelPubTypeValueIsZero;
        boolean pubTypeValueIsOne;
        String pubTypeLabel;
        String viewModelTitle;
        boolean viewModelEnabled;
        int configVisibility;
        int privacyLayoutVisibility;
        int viewModelPrivacy;
        String viewModelDefinitionText;
        String viewModelDefinition;

        // 0xfff covers every input bit. If none is set, every local keeps its default and no view
        // is touched.
        if ((dirtyFlags & 0xfffL) != 0L) {
            // Each mask combines 0x800 (full rebind), 0x1 (new view model) and the bits of the
            // properties it depends on. Here 0xc01 adds 0x400, set by property id 84.
            if ((dirtyFlags & 0xc01L) != 0L) {
                PiLivePlatformInfo viewModelPlatformInfo = null;
                if (viewModel != null) {
                    // read viewModel.platformInfo
                    viewModelPlatformInfo = viewModel.getPlatformInfo();
                }
                if (viewModelPlatformInfo != null) {
                    // read viewModel.platformInfo.account
                    viewModelAccount = viewModelPlatformInfo.account;
                } else {
                    viewModelAccount = null;
                }
            } else {
                viewModelAccount = null;
            }

            if ((dirtyFlags & 0x803L) != 0L) {
                ObservableField<PiPubTypeFacebookEntity.Item> viewModelSelectedItem = null;
                if (viewModel != null) {
                    // read viewModel.selectedItem
                    viewModelSelectedItem = viewModel.selectedPubItem;
                }
                // Moves the slot 1 observer to whichever field object the view model holds now. A
                // null field removes the old observer.
                updateRegistration(1, viewModelSelectedItem);
                PiPubTypeFacebookEntity.Item viewModelSelectedItemGetValue = null;
                if (viewModelSelectedItem != null) {
                    viewModelSelectedItemGetValue = viewModelSelectedItem.get();
                }
                if (viewModelSelectedItemGetValue != null) {
                    viewModelSelectedItemName = viewModelSelectedItemGetValue.getName();
                } else {
                    viewModelSelectedItemName = null;
                }
            } else {
                viewModelSelectedItemName = null;
            }

            long loginDirtyFlags = dirtyFlags & 0x811L;
            if (loginDirtyFlags != 0L) {
                boolean viewModelLogin = false;
                // read viewModel.login
                if (viewModel != null) {
                    viewModelLogin = viewModel.isLogin();
                }
                if (loginDirtyFlags != 0L) {
                    if (viewModelLogin) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // When logged in, the config layout is hidden and the privacy layout is shown.
                // When logged out, it is the reverse.
                configVisibility = viewModelLogin ? View.GONE : View.VISIBLE;
                privacyLayoutVisibility = !viewModelLogin ? View.GONE : View.VISIBLE;
            } else {
                // These defaults are never applied, because the view update below is gated on the
                // same 0x811 mask.
                configVisibility = 0;
                privacyLayoutVisibility = 0;
            }

            if ((dirtyFlags & 0x8a5L) != 0L) {
                // read viewModel.platformId
                if (viewModel != null) {
                    viewModelPlatformId = viewModel.platformId;
                } else {
                    viewModelPlatformId = 0;
                }
                if ((dirtyFlags & 0x825L) != 0L) {
                    // Only platform id 2 sets this flag, and it gates the privacy row, the
                    // definition row and the second pubType read further down.
                    viewModelPlatformIdFacebook = viewModelPlatformId == 2;
                    if ((dirtyFlags & 0x821L) != 0L) {
                        if (viewModelPlatformIdFacebook) {
                            // Bit 0x20000000 is set only when the platform is 2, and it decides
                            // whether isPubRequired is read later.
                            dirtyFlags |= 0x20000000L;
                        } else {
                            dirtyFlags |= 0x10000000L;
                        }
                    }
                    if ((dirtyFlags & 0x825L) != 0L) {
                        if (viewModelPlatformIdFacebook) {
                            // Bit 0x80000000 marks platform 2 together with a pub-type-related
                            // change. Later it triggers the second pubType read and lets pub type
                            // 1 show the definition row.
                            dirtyFlags |= 0x80000000L;
                        } else {
                            dirtyFlags |= 0x40000000L;
                        }
                    }
                } else {
                    viewModelPlatformIdFacebook = false;
                }
            } else {
                viewModelPlatformId = 0;
                viewModelPlatformIdFacebook = false;
            }

            if ((dirtyFlags & 0x8a1L) != 0L && viewModel != null) {
                // read viewModel.privacy
                viewModelPrivacy = viewModel.getPrivacy();
            } else {
                viewModelPrivacy = 0;
            }

            if ((dirtyFlags & 0xb01L) != 0L && viewModel != null) {
                viewModelDefinitionText = viewModel.getDefinitionText();
                viewModelDefinition = viewModel.getDefinition();
            } else {
                viewModelDefinitionText = null;
                viewModelDefinition = null;
            }

            long pubTypeDirtyFlags = dirtyFlags & 0x825L;
            if (pubTypeDirtyFlags != 0L) {
                if (viewModel != null) {
                    // read viewModel.pubType
                    viewModelPubType = viewModel.pubType;
                } else {
                    viewModelPubType = null;
                }
                // Moves the slot 2 observer to the current pubType field, so later changes to its
                // value reach onChangePubType.
                updateRegistration(2, viewModelPubType);
                if (viewModelPubType != null) {
                    viewModelPubTypeValue = viewModelPubType.get();
                } else {
                    viewModelPubTypeValue = null;
                }
                // safeUnbox turns a null value into 0, so an unset pub type is treated as pub type
                // 0.
                pubType = ViewDataBinding.safeUnbox(viewModelPubTypeValue);
                viewModelPubTypeValueIsZero = pubType == 0;
                if (pubTypeDirtyFlags != 0L) {
                    if (viewModelPubTypeValueIsZero) {
                        // 0x200000 marks a zero pub type and 0x100000 a nonzero one. The publish
                        // row visibility reads 0x100000 further down.
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                long pubTypeTextDirtyFlags = dirtyFlags & 0x805L;
                if (pubTypeTextDirtyFlags != 0L) {
                    pubTypeValueIsOne = pubType == 1;
                    if (pubTypeTextDirtyFlags != 0L) {
                        if (pubTypeValueIsOne) {
                            dirtyFlags |= 0x8000L;
                        } else {
                            dirtyFlags |= 0x4000L;
                        }
                    }
                    if ((dirtyFlags & 0x80000000L) != 0L) {
                        if (pubTypeValueIsOne) {
                            dirtyFlags |= 0x80000L;
                        } else {
                            dirtyFlags |= 0x40000L;
                        }
                    }
                    // Pub type 1 selects one string, and every other value, including 0 from a
                    // null value, selects the other.
                    pubTypeLabel = this.labelOne.getResources()
                            .getString(pubTypeValueIsOne ? R.string.live_fb_publish_page
                            : R.string.live_fb_publish_group);
                } else {
                    pubTypeLabel = null;
                    pubTypeValueIsOne = false;
                }
            } else {
                pubTypeLabel = null;
                pubType = 0;
                viewModelPubType = null;
                viewModelPubTypeValue = null;
                viewModelPubTypeValueIsZero = false;
                pubTypeValueIsOne = false;
            }

            // read viewModel.title
            viewModelTitle = (dirtyFlags & 0x841L) != 0L && viewModel != null ? viewModel.getTitle() : null;

            if ((dirtyFlags & 0x809L) != 0L) {
                ObservableField<Boolean> viewModelEnabledFlag = null;
                if (viewModel != null) {
                    // read viewModel.enabledFlag
                    viewModelEnabledFlag = viewModel.loading;
                }
                // Moves the slot 3 observer to the loading field, so loading changes reach
                // onChangePrivacy and set bit 0x8.
                updateRegistration(3, viewModelEnabledFlag);
                // Enabled is the inverse of loading, so loading true disables the views. A null
                // field or value unboxes to false, which leaves the views enabled.
                viewModelEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelEnabledFlag != null ? viewModelEnabledFlag.get() : null));
            } else {
                viewModelEnabled = false;
            }
        } else {
            viewModelAccount = null;
            viewModelEnabled = false;
            configVisibility = 0;
            pubTypeLabel = null;
            viewModelTitle = null;
            viewModelPlatformId = 0;
            viewModelSelectedItemName = null;
            pubType = 0;
            viewModelPubType = null;
            viewModelPubTypeValue = null;
            viewModelPlatformIdFacebook = false;
            viewModelPubTypeValueIsZero = false;
            pubTypeValueIsOne = false;
            privacyLayoutVisibility = 0;
            viewModelPrivacy = 0;
            viewModelDefinitionText = null;
            viewModelDefinition = null;
        }

        boolean viewModelPubRequired;
        // This second stage runs only when platform 2 set 0x20000000 or 0x80000000 earlier in this
        // pass.
        if ((dirtyFlags & 0xa0000000L) != 0L) {
            if ((dirtyFlags & 0x20000000L) != 0L && viewModel != null) {
                viewModelPubRequired = viewModel.isPubRequired();
            } else {
                viewModelPubRequired = false;
            }
            if ((dirtyFlags & 0x80000000L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.pubType
                    viewModelPubType = viewModel.pubType;
                }
                updateRegistration(2, viewModelPubType);
                // Reads pubType again. If the field is null, it falls back to the value already
                // read, and a null value still unboxes to 0.
                pubType = ViewDataBinding.safeUnbox(viewModelPubType != null ? viewModelPubType.get() : viewModelPubTypeValue);
                pubTypeValueIsOne = pubType == 1;
                if ((dirtyFlags & 0x805L) != 0L) {
                    dirtyFlags |= pubTypeValueIsOne ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x80000000L) != 0L) {
                    if (pubTypeValueIsOne) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            }
        } else {
            viewModelPubRequired = false;
        }

        // the publish row shows for pub type 0 or for any platform other than 2
        boolean showPublishLayout = (dirtyFlags & 0x100000L) != 0L && viewModelPlatformId != 2;
        long publishDirtyFlags = dirtyFlags & 0x825L;
        int publishVisibility;
        if (publishDirtyFlags != 0L) {
            if (viewModelPubTypeValueIsZero) {
                showPublishLayout = true;
            }
            if (publishDirtyFlags != 0L) {
                dirtyFlags |= showPublishLayout ? 0x2000000L : 0x1000000L;
            }
            publishVisibility = !showPublishLayout ? View.GONE : View.VISIBLE;
        } else {
            publishVisibility = 0;
        }

        long privacyRowDirtyFlags = dirtyFlags & 0x821L;
        int privacyRowVisibility;
        if (privacyRowDirtyFlags != 0L) {
            // The privacy row shows only on platform 2 when isPubRequired is true. On any other
            // platform it is forced hidden.
            if (!viewModelPlatformIdFacebook) {
                viewModelPubRequired = false;
            }
            if (privacyRowDirtyFlags != 0L) {
                dirtyFlags |= viewModelPubRequired ? 0x2000L : 0x1000L;
            }
            privacyRowVisibility = !viewModelPubRequired ? View.GONE : View.VISIBLE;
        } else {
            privacyRowVisibility = 0;
        }

        // the definition row shows on platform 2 for pub type 1 or 2
        boolean showDefinitionLayout = (dirtyFlags & 0x40000L) != 0L && pubType == 2;
        if ((dirtyFlags & 0x80000000L) != 0L) {
            if (pubTypeValueIsOne) {
                showDefinitionLayout = true;
            }
        } else {
            // Without 0x80000000 (set only for platform 2), the definition row is always hidden.
            showDefinitionLayout = false;
        }
        long definitionDirtyFlags = dirtyFlags & 0x825L;
        int definitionVisibility;
        if (definitionDirtyFlags != 0L) {
            if (!viewModelPlatformIdFacebook) {
                showDefinitionLayout = false;
            }
            if (definitionDirtyFlags != 0L) {
                dirtyFlags |= showDefinitionLayout ? 0x800000L : 0x400000L;
            }
            definitionVisibility = showDefinitionLayout ? View.VISIBLE : View.GONE;
        } else {
            definitionVisibility = 0;
        }

        // Applies the loading-derived enabled state to the start button, the edit text and the
        // four clickable rows.
        if ((dirtyFlags & 0x809L) != 0L) {
            this.startButton.setEnabled(viewModelEnabled);
            this.inputEditText.setEnabled(viewModelEnabled);
            this.publishLayout.setEnabled(viewModelEnabled);
            this.publishTypeLayout.setEnabled(viewModelEnabled);
            this.privacyRowLayout.setEnabled(viewModelEnabled);
            this.definitionLayout.setEnabled(viewModelEnabled);
        }
        // Listeners and the text watcher are attached only on a full rebind. The listener objects
        // are final, so the same instances are reused each time.
        if ((dirtyFlags & 0x800L) != 0L) {
            this.startButton.setOnClickListener(logoutClickListener);
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textChangedListener);
            this.publishLayout.setOnClickListener(publishClickListener);
            this.publishTypeLayout.setOnClickListener(publishTypeClickListener);
            this.privacyRowLayout.setOnClickListener(privacyClickListener);
            this.definitionLayout.setOnClickListener(definitionClickListener);
        }
        if ((dirtyFlags & 0x841L) != 0L) {
            // TextViewBindingAdapter.setText skips text equal to what is already shown, so writing
            // the title does not bounce back through textChangedListener as a change.
            TextViewBindingAdapter.setText(this.inputEditText, viewModelTitle);
        }
        if ((dirtyFlags & 0x811L) != 0L) {
            this.configLayout.setVisibility(configVisibility);
            this.privacyLayout.setVisibility(privacyLayoutVisibility);
        }
        if ((dirtyFlags & 0x825L) != 0L) {
            this.publishLayout.setVisibility(publishVisibility);
            this.definitionLayout.setVisibility(definitionVisibility);
        }
        if ((dirtyFlags & 0x8a1L) != 0L) {
            // The custom adapter derives the text of publishText from the platform id and the
            // privacy value.
            TextViewDataBinding.setPlatformPrivacy(this.publishText, viewModelPlatformId, viewModelPrivacy);
        }
        if ((dirtyFlags & 0xb01L) != 0L) {
            // publishTypeText gets the definition value along with its display text.
            TextViewDataBinding.setDefinition(this.publishTypeText, viewModelDefinition, viewModelDefinitionText);
        }
        if ((dirtyFlags & 0x821L) != 0L) {
            // On platform-related changes, refreshes the no-login text, the privacy row visibility
            // and the account label.
            TextViewDataBinding.setPlatformNoLogin(this.noLoginText, viewModelPlatformId);
            this.privacyRowLayout.setVisibility(privacyRowVisibility);
            TextViewDataBinding.setLiveAccount(this.labelThree, viewModelPlatformId);
        }
        if ((dirtyFlags & 0x805L) != 0L) {
            // privacyText shows the unboxed pub type, and labelOne shows the label string chosen
            // above.
            TextViewDataBinding.setPubType(this.privacyText, pubType);
            TextViewBindingAdapter.setText(this.labelOne, pubTypeLabel);
        }
        if ((dirtyFlags & 0x803L) != 0L) {
            TextViewBindingAdapter.setText(this.definitionText, viewModelSelectedItemName);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            TextViewBindingAdapter.setText(this.labelTwo, viewModelAccount);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        // localize variables for thread safety
        SetPlatformExternalViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openPrivacy();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openPubType();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openPubTypeDetail();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openDefinitionSetting();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setLiveStart();
                }
                break;
            }
        }
    }
}
