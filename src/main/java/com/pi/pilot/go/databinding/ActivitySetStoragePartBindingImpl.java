/*
 * Binds the storage part selection screen: a recycler list of storage parts, a selection panel
 * shown while a part is selected, and a content area that dims and disables while the view model's
 * loading flag is true. Two local fields are observed, the view model itself (0) and its loading
 * ObservableField (1), and their callbacks set bits in mDirtyFlags. executeBindings reads and
 * clears those bits, re-registers the loading field, and touches only the views tied to the bits
 * that were set. Clicks on the content area come back through onPositionClick and ask the view
 * model to select the default part.
 */
package com.pi.pilot.go.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.PositionClickListener;

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.SelectItemRecycleViewDataBindingKt;
import com.pi.pilot.go.ui.control.camera.setting.SetStoragePartViewModel;
import com.pi.pilot.open.core.entity.PiStoragePartBean;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class ActivitySetStoragePartBindingImpl extends ActivitySetStoragePartBinding implements PositionClickListener.OnPositionClickCallback {
	public static final IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Only top_layout has an id; it fills slot 5, which the base class stores as overlayView.
		sViewsWithIds.put(R.id.top_layout, 5);
	}
	@NonNull
	public final LinearLayout rootLayout;
	@NonNull
	public final RelativeLayout contentLayout;
	@NonNull
	public final LinearLayout selectLayout;
	@NonNull
	public final RecyclerView recyclerView;
	/**
	 * One listener, created in the constructor with source id 1 before invalidateAll, and attached
	 * to the content area on a full refresh.
	 */
	@Nullable
	public final View.OnClickListener clickCallback;

	/**
	 * Bits: 0x1 view model, 0x2 loading field, 0x4 field 109, 0x8 field 48, 0x10 field 110, 0x20
	 * full refresh.
	 */
	public long mDirtyFlags = -1L;

	public ActivitySetStoragePartBindingImpl(@Nullable DataBindingComponent bindingComponent,
	@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	public ActivitySetStoragePartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 2
		, (ImageView) bindings[2]
		, (View) bindings[5]
		);
		this.iconView.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.contentLayout = (RelativeLayout) bindings[1];
		this.contentLayout.setTag(null);
		this.selectLayout = (LinearLayout) bindings[3];
		this.selectLayout.setTag(null);
		this.recyclerView = (RecyclerView) bindings[4];
		this.recyclerView.setTag(null);
		setRootTag(root);
		clickCallback = new PositionClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x20L;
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
		// 72 is the id of the viewModel variable
		if (72 == variableId) {
			setViewModel((com.pi.pilot.go.ui.control.camera.setting.SetStoragePartViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable SetStoragePartViewModel ViewModel) {
		updateRegistration(0, ViewModel);
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(72);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
			return onChangeViewModel((SetStoragePartViewModel) object, fieldId);
			case 1 :
			// Raw ObservableField cast; the object registered in slot 1 is the loading field set
			// up in executeBindings.
			return onChangeViewModelSelected((ObservableField) object, fieldId);
		}
		return false;
	}

    public final boolean onChangeViewModel(SetStoragePartViewModel ViewModel, int fieldId) {
		// Field 109 drives the selected-part state, fields 48 and 110 drive the list inputs, and
		// field 0 refreshes everything that reads the view model.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 109) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		else if (fieldId == 48) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		else if (fieldId == 110) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

    public final boolean onChangeViewModelSelected(ObservableField<Boolean> ViewModelSelected, int fieldId) {
		// Any change of the wrapped Boolean arrives as field 0 and marks bit 0x2.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

    @Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		SetStoragePartViewModel viewModel = mViewModel;
		float viewModelSelectedAlpha = 0.0f;
		List<PiStoragePartBean> viewModelStoragePartList = null;
		Function1<String, Boolean> viewModelJundgeFunction;
		Function1<String, Boolean> viewModelSelectFunction;
		boolean viewModelNotSelected;
		boolean viewModelHasSelectedPart;
		int viewModelHasSelectedPartVisibility;

		// 0x3f is any bit; each group below reads the view model only when one of its own bits is
		// set.
		if ((dirtyFlags & 0x3fL) != 0) {

			// 0x39 is the view model, field 48, field 110 or a full refresh. With no view model
			// all three inputs are null and are still handed to the list adapter.
			if ((dirtyFlags & 0x39L) != 0 && viewModel != null) {
				viewModelJundgeFunction = viewModel.getJudgeFunction();
				viewModelStoragePartList = viewModel.getStoragePartList();
				viewModelSelectFunction = viewModel.getSelectFunction();
			}
			else {
				viewModelJundgeFunction = null;
				viewModelStoragePartList = null;
				viewModelSelectFunction = null;
			}

			if ((dirtyFlags & 0x23L) != 0) {
				ObservableField<Boolean> viewModelSelected;
				if (viewModel != null) {
					viewModelSelected = viewModel.loading;
				}
				else {
					viewModelSelected = null;
				}
				// Registration follows the current view model's loading field, so replacing the
				// view model moves the listener; a null field unregisters slot 1.
				updateRegistration(1, viewModelSelected);
				// safeUnbox turns a missing field or a null value into false, so the content then
				// stays enabled at alpha 1.0.
				boolean viewModelSelectedGet = ViewDataBinding.safeUnbox(viewModelSelected != null ? viewModelSelected.get() : null);

				if ((dirtyFlags & 0x23L) != 0) {
					if(viewModelSelectedGet) {
							dirtyFlags |= 0x80L;
					}
					else {
							dirtyFlags |= 0x40L;
					}
				}

				// dimmed while selected
				viewModelSelectedAlpha = viewModelSelectedGet ? 0.5f : 1.0f;
				viewModelNotSelected = ViewDataBinding.safeUnbox(!viewModelSelectedGet);
			}
			else {
				viewModelSelectedAlpha = 0.0f;
				viewModelNotSelected = false;
			}

			// 0x25 is the view model, field 109 or a full refresh; hasSelectedPart decides the
			// icon's selected state and whether the selection panel is VISIBLE or GONE.
			if ((dirtyFlags & 0x25L) != 0) {

					if (viewModel != null) {
						viewModelHasSelectedPart = viewModel.hasSelectedPart();
					}
					else {
						viewModelHasSelectedPart = false;
					}

					if ((dirtyFlags & 0x25L) != 0) {
						if(viewModelHasSelectedPart) {
								dirtyFlags |= 0x200L;
						}
						else {
								dirtyFlags |= 0x100L;
						}
					}

					viewModelHasSelectedPartVisibility = viewModelHasSelectedPart ? View.VISIBLE : View.GONE;
			}
			else {
				viewModelHasSelectedPartVisibility = 0;
				viewModelHasSelectedPart = false;
			}
		}
		else {
			viewModelJundgeFunction = null;
			viewModelSelectFunction = null;
			viewModelHasSelectedPartVisibility = 0;
			viewModelNotSelected = false;
			viewModelHasSelectedPart = false;
		}
		if ((dirtyFlags & 0x25L) != 0) {
			this.iconView.setSelected(viewModelHasSelectedPart);
			this.selectLayout.setVisibility(viewModelHasSelectedPartVisibility);
		}
		if ((dirtyFlags & 0x23L) != 0) {
			// View alpha needs API 11, so older builds only get the enabled state.
			if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
					this.contentLayout.setAlpha(viewModelSelectedAlpha);
					this.selectLayout.setAlpha(viewModelSelectedAlpha);
			}
			this.contentLayout.setEnabled(viewModelNotSelected);
			this.selectLayout.setEnabled(viewModelNotSelected);
		}
		// Only a full refresh attaches the click listener, because the listener object never
		// changes.
		if ((dirtyFlags & 0x20L) != 0) {
			this.contentLayout.setOnClickListener(clickCallback);
		}
		if ((dirtyFlags & 0x39L) != 0) {
				SelectItemRecycleViewDataBindingKt.storageSelectData(this.recyclerView, viewModelStoragePartList, viewModelJundgeFunction, viewModelSelectFunction);
		}
	}

    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        // Reads the field at click time, so a click while no view model is set does nothing; the
        // source id is not used.
        SetStoragePartViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.selectDefaultStoragePart();
        }
    }
}
