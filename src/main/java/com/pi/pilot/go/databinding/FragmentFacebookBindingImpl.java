/*
 * Binds a share-result screen to a FacebookModel. It shows a success or failure image and message
 * from the model's state, and shows both buttons only when the model reports installed and its
 * state equals 1. Button clicks go back to the model. Setters and change callbacks only OR bits
 * into mDirtyFlags and request a rebind, and executeBindings later takes and clears those bits
 * under the lock and updates only the views whose inputs changed. Bit 0x1 marks the model, 0x2 its
 * state field, 0x4 its isInstalled field and 0x8 a full refresh.
 */
package com.pi.pilot.go.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.gallery.share.facebook.FacebookModel;

import app.ui.listeners.PositionClickListener;

public class FragmentFacebookBindingImpl extends FragmentFacebookBinding implements PositionClickListener.OnPositionClickCallback {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;

  public final ConstraintLayout mboundView0;
  public final ImageView mboundView1;
  public final TextView mboundView2;

  /**
   * Built in the constructor. This listener carries id 1 and sits on firstButton, so
   * onPositionClick opens Facebook; mCallback58 carries id 2, sits on secondButton and finishes
   * the view.
   */
  public final View.OnClickListener mCallback59;

  public final View.OnClickListener mCallback58;

  /**
   * Pending-change bits. They start as all ones, and the constructor's invalidateAll narrows them
   * to 0x8; every read and write below holds the lock on this.
   */
  public long mDirtyFlags = -1L;

  public FragmentFacebookBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Collects the layout's five views into an array by binding index, which the next constructor
    // unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public FragmentFacebookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields are observed: the model (0), its state (1) and isInstalled (2). Array
    // slots 3 and 4 are the two buttons kept by the base class.
    super(bindingComponent, root, 3 , (Button) bindings[3]
        , (Button) bindings[4]
        );
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback59 = new PositionClickListener(this, 1);
    mCallback58 = new PositionClickListener(this, 2);
    // invalidate all
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the full-refresh bit is set. 0x8 is part of both the 0xf and 0xb masks, so every
        // view is rebound and the listeners and the fixed button label are set too.
        mDirtyFlags = 8L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index passed to updateRegistration, and returning true asks for a
    // rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((FacebookModel) object, fieldId);
        case 1 :
            return onChangeViewModelState((ObservableField<Integer>) object, fieldId);
        case 2 :
            return onChangeViewModelIsInstalled((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModel(FacebookModel ViewModel, int fieldId) {
    // In all three handlers only field id 0 counts as a change; any other id returns false and
    // leaves the flags alone.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelState(ObservableField<Integer> ViewModelState, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelIsInstalled(ObservableField<Boolean> ViewModelIsInstalled, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change that lands while views update
      // sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String javaLangStringViewMShareSucceedViewMShareFail = null;
    boolean viewModelIsInstalled = false;
    int buttonVisibility = 0;
    FacebookModel viewModel = this.mViewModel;
    boolean viewModelStateEqualsViewModelSUCCEEDViewModel = false;
    java.lang.Integer viewModelStateGet = null;
    Drawable vectorDrawableCreatorCreateFromResour1 = null;
    ObservableField<java.lang.Integer> viewModelState1 = null;
    ObservableField<java.lang.Boolean> viewModelIsInstalled1 = null;
    java.lang.Boolean viewModelIsInstalledGet = null;

    if ((dirtyFlags & 0xfL) != 0) {


            // 0xb covers model, state and full refresh. When only isInstalled changed (0x4), this
            // block is skipped and the state check stays false until the 0x800 block below.
            if ((dirtyFlags & 0xbL) != 0) {
                    // read viewModel.state
                    viewModelState1 = (viewModel != null) ? viewModel.state : null;
                    // Re-registers whatever state field the model now holds as local field 1.
                    updateRegistration(1, viewModelState1);
                    // read viewModel.state.get()
                    viewModelStateGet = (viewModelState1 != null) ? viewModelState1.get() : null;
                    // read viewModel.state.get() == 1
                    viewModelStateEqualsViewModelSUCCEEDViewModel = ViewDataBinding.safeUnbox(viewModelStateGet) == 1;

                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelStateEqualsViewModelSUCCEEDViewModel) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.state.get() == 1 ? R.drawable.share_succeed : R.drawable.share_failed
                    vectorDrawableCreatorCreateFromResour1 = AppCompatResources.getDrawable(mboundView1.getContext(), viewModelStateEqualsViewModelSUCCEEDViewModel ? R.drawable.share_succeed : R.drawable.share_failed);
                    // read viewModel.state.get() == 1 ? R.string.view_share_succeed : R.string.view_share_fail
                    javaLangStringViewMShareSucceedViewMShareFail = mboundView2.getResources().getString(viewModelStateEqualsViewModelSUCCEEDViewModel ? R.string.view_share_succeed : R.string.view_share_fail);
            }

            // read viewModel.isInstalled
            viewModelIsInstalled1 = (viewModel != null) ? viewModel.isInstalled : null;
            // isInstalled is read on any change because the button visibility depends on it in
            // every case.
            updateRegistration(2, viewModelIsInstalled1);

                // read viewModel.isInstalled.get()
                viewModelIsInstalledGet = (viewModelIsInstalled1 != null) ? viewModelIsInstalled1.get() : null;
                // read viewModel.isInstalled.get() != null ? viewModel.isInstalled.get() : false
                viewModelIsInstalled = ViewDataBinding.safeUnbox(viewModelIsInstalledGet);
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelIsInstalled) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
    }


    // 0x800 means installed. The state is read again here because an isInstalled-only change
    // skipped the read above. For example, with flags 0x4, installed true and state 1, this gives
    // true and the buttons become visible. If the state field is null it falls back to the value
    // read earlier.
    if ((dirtyFlags & 0x800L) != 0) {

            // read viewModel.state
            if (viewModel != null) {
                viewModelState1 = viewModel.state;
            }
            updateRegistration(1, viewModelState1);

            // read viewModel.state.get() == 1
            viewModelStateEqualsViewModelSUCCEEDViewModel = ViewDataBinding.safeUnbox((viewModelState1 != null) ? viewModelState1.get() : viewModelStateGet) == 1;
        if((dirtyFlags & 0xbL) != 0) {
            if(viewModelStateEqualsViewModelSUCCEEDViewModel) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
        }
    }

    if ((dirtyFlags & 0xfL) != 0) {
            // the buttons are shown only when installed and the state is 1
            if (!viewModelIsInstalled) {
                viewModelStateEqualsViewModelSUCCEEDViewModel = false;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (viewModelStateEqualsViewModelSUCCEEDViewModel) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read shown ? View.VISIBLE : View.GONE
            buttonVisibility = viewModelStateEqualsViewModelSUCCEEDViewModel ? 0 : 8;
    }
        // Listeners and the firstButton label depend on no observable, so they are set only on a
        // full refresh. The label formats view_share_open_platform with view_share_facebook as its
        // argument.
        if ((dirtyFlags & 0x8L) != 0) {

            this.firstButton.setOnClickListener(mCallback59);
            TextViewBindingAdapter.setText(this.firstButton, String.format(this.firstButton.getResources().getString(R.string.view_share_open_platform), this.firstButton.getResources().getString(R.string.view_share_facebook)));
            this.secondButton.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Both buttons always get the same visibility.
            this.firstButton.setVisibility(buttonVisibility);
            this.secondButton.setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Image and message depend only on the model and its state, so they are not touched
            // when only isInstalled changed.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, vectorDrawableCreatorCreateFromResour1);
            TextViewBindingAdapter.setText(this.mboundView2, javaLangStringViewMShareSucceedViewMShareFail);
        }
  }
  // Listener Stub Implementations
  @Override
  public final void onPositionClick(int sourceId , View callbackArg_0) {
    // sourceId is the id each PositionClickListener got in the constructor; any other id does
    // nothing.
    switch(sourceId) {
      case 1: {
        // localize instance for loading
        FacebookModel viewModel = this.mViewModel;
        // viewmodel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The model is read once into a local and null-checked, so a click before setViewModel, or
        // after it is set to null, is ignored.
        if (viewModelJavaLangObjectNull) {
          viewModel.openFacebook();
        }
        break;
      }
      case 2: {
        // localize instance for loading
        FacebookModel viewModel = this.mViewModel;
        // viewmodel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.finishView();
        }
        break;
      }
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 72 is the only variable id this binding accepts; any other id returns false.
    if (72 == variableId) {
      setViewModel((FacebookModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(FacebookModel ViewModel) {
    // Registering the model as local field 0 routes its property changes to onChangeViewModel. Bit
    // 0x1 makes the next executeBindings reread state and isInstalled, and
    // notifyPropertyChanged(72) tells observers of this binding that the variable changed.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
  }
}
