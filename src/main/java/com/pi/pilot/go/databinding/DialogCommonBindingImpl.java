/*
 * Binds a CommonDialogViewModel to a dialog with three buttons, title, message and extra texts,
 * two images and a divider view. setViewModel registers the model at observable slot 0 and marks
 * bit 0x1, and the constructor's invalidateAll marks bit 0x2. executeBindings snapshots those
 * bits, copies the model's public fields into the views, and hides each text or image whose value
 * is empty or zero. Each click listener is built with a position number, and onPositionClick maps
 * that number to one of five model actions. Every change to the bits happens inside a synchronized
 * block on the binding.
 */
package com.pi.pilot.go.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pi.pi8895.R;
import com.pi.pilot.go.dialog.CommonDialogViewModel;

import app.ui.listeners.PositionClickListener;

public class DialogCommonBindingImpl extends DialogCommonBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * layout_bottom is found by its id rather than by a binding tag, and this entry places it at
     * slot 10 of the array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_bottom, 10);
    }
    // views
    public final RelativeLayout rootLayout;
    public final ImageView imageViewStart;
    public final ImageView imageViewEnd;
    public final View dividerView;
    // listeners
    public final android.view.View.OnClickListener callbackListenerOne;
    public final android.view.View.OnClickListener callbackListenerTwo;
    public final android.view.View.OnClickListener callbackListenerThree;
    public final android.view.View.OnClickListener callbackListenerFour;
    public final android.view.View.OnClickListener callbackListenerFive;
    // property
    public long dirtyFlags = -1L;

    public DialogCommonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, indexes 0 to 10, match the indexes that the other constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public DialogCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 gives a single observable slot, slot 0, which holds the view
        // model. The array entries are cast by index, so each view must sit at these indexes in
        // the layout.
        super(bindingComponent, root, 1,
                (Button) bindings[7],
                (Button) bindings[8],
                (Button) bindings[6],
                (LinearLayout) bindings[10],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[1]);
        // Clears the tags that mapBindings used to find each view.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageViewStart = (ImageView) bindings[2];
        this.imageViewStart.setTag(null);
        this.imageViewEnd = (ImageView) bindings[5];
        this.imageViewEnd.setTag(null);
        this.dividerView = (View) bindings[9];
        this.dividerView.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.extraText.setTag(null);
        setRootTag(root);
        // listeners
        this.callbackListenerOne = new PositionClickListener(this, 3);
        // Each listener gets this binding as its callback and a position that onPositionClick
        // switches on. The listeners are attached to views in executeBindings.
        this.callbackListenerTwo = new PositionClickListener(this, 1);
        this.callbackListenerThree = new PositionClickListener(this, 5);
        this.callbackListenerFour = new PositionClickListener(this, 4);
        this.callbackListenerFive = new PositionClickListener(this, 2);
        // Until this call, dirtyFlags holds -1 from its initializer. This call marks the
        // initial-bind bit and asks for the first pass.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x2, the initial-bind bit. The next executeBindings() pass then sets the
     * click listeners and reads every model field.
     */
    @Override public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        // Any set bit counts as pending. The result stays true until executeBindings clears the
        // field.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is ever registered. A notification for any other slot is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((CommonDialogViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the binding dirty. It sets the same 0x1 bit as setViewModel, so every
     * public field is read again. Other field ids return false and change nothing.
     */
    public final boolean onChangeModel(CommonDialogViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 47 is handled. Any other id leaves the binding unchanged and returns
        // false.
        if (47 == variableId) {
            setViewModel((CommonDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CommonDialogViewModel ViewModel) {
        // Moves the slot 0 observer to the new model, so field changes on the old model stop
        // marking this binding dirty.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        // Only schedules a pass; the views do not change until executeBindings runs.
        super.requestRebind();
    }

    @Override public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change marked during the pass then
            // stays pending for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // model
        final CommonDialogViewModel ViewModel = this.viewModel;
        // texts
        String firstButtonField = null;
        String secondButtonField = null;
        String thirdButtonField = null;
        String titleField = null;
        String messageField = null;
        String extraField = null;
        // backgrounds
        int bgFirst = 0;
        int bgSecond = 0;
        int bgThird = 0;
        int imageStartResId = 0;
        int imageEndResId = 0;
        // visibilities
        int visibilityFirst = 0;
        int visibilitySecond = 0;
        int visibilityThird = 0;
        int visibilityImageStart = 0;
        int visibilityImageEnd = 0;
        int visibilityTitle = 0;
        int visibilityMessage = 0;

        // Bits 0x1 and 0x2 both lead to a full reread. With a null model, every text stays null
        // and every resource id stays 0, so the checks below hide all texts and images.
        if ((dirtyFlags & 0x3L) != 0) {
            if (ViewModel != null) {
                // Model fields are copied exactly as they are named: subtitle feeds the second
                // button, buttonCount is the end image resource, confirmText goes to the title
                // view, title to the third button, content to the first button and cancelText to
                // the message view.
                secondButtonField = ViewModel.subtitle;
                bgSecond = ViewModel.redDrawable;
                extraField = ViewModel.detail;
                imageStartResId = ViewModel.icon;
                bgThird = ViewModel.blueDrawable;
                imageEndResId = ViewModel.buttonCount;
                bgFirst = ViewModel.grayDrawable;
                titleField = ViewModel.confirmText;
                thirdButtonField = ViewModel.title;
                firstButtonField = ViewModel.content;
                messageField = ViewModel.cancelText;
            }
            boolean emptySecond = TextUtils.isEmpty(secondButtonField);
            // A resource id of 0 counts as no image.
            boolean noImageStart = imageStartResId == 0;
            boolean noImageEnd = imageEndResId == 0;
            boolean emptyTitle = TextUtils.isEmpty(titleField);
            boolean emptyThird = TextUtils.isEmpty(thirdButtonField);
            boolean emptyFirst = TextUtils.isEmpty(firstButtonField);
            boolean emptyMessage = TextUtils.isEmpty(messageField);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (emptySecond) ? 8L : 4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (noImageStart) ? 512L : 256L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (noImageEnd) ? 32L : 16L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (emptyTitle) ? 128L : 64L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (emptyThird) ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (emptyFirst) ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (emptyMessage) ? 8192L : 4096L;
            }
            // empty texts and missing images hide their views
            visibilityImageStart = (noImageStart) ? View.GONE : View.VISIBLE;
            // Example: a message of "" or null gives View.GONE for messageText, while "Delete?"
            // gives View.VISIBLE.
            visibilitySecond = (emptySecond) ? View.GONE : View.VISIBLE;
            visibilityMessage = (emptyMessage) ? View.GONE : View.VISIBLE;
            visibilityTitle = (emptyTitle) ? View.GONE : View.VISIBLE;
            visibilityFirst = (emptyFirst) ? View.GONE : View.VISIBLE;
            visibilityThird = (emptyThird) ? View.GONE : View.VISIBLE;
            visibilityImageEnd = (noImageEnd) ? View.GONE : View.VISIBLE;
        }
        // click listeners are only set on the initial bind
        if ((dirtyFlags & 0x2L) != 0) {
            // Positions come from the constructor: firstButton 3 (onNegativeClick), secondButton 4
            // (onPositiveClick), thirdButton 2 (onNeutralClick), divider 5 (onCloseClick) and
            // title 1 (reset).
            this.firstButton.setOnClickListener(callbackListenerOne);
            this.secondButton.setOnClickListener(callbackListenerFour);
            this.thirdButton.setOnClickListener(callbackListenerFive);
            this.dividerView.setOnClickListener(callbackListenerThree);
            this.titleText.setOnClickListener(callbackListenerTwo);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.firstButton, firstButtonField);
            this.firstButton.setVisibility(visibilityFirst);
            // With a null model, bgFirst stays 0, and setBackgroundResource(0) removes the
            // button's background.
            this.firstButton.setBackgroundResource(bgFirst);
            TextViewBindingAdapter.setText(this.secondButton, secondButtonField);
            this.secondButton.setVisibility(visibilitySecond);
            this.secondButton.setBackgroundResource(bgSecond);
            TextViewBindingAdapter.setText(this.thirdButton, thirdButtonField);
            this.thirdButton.setVisibility(visibilityThird);
            this.thirdButton.setBackgroundResource(bgThird);
            this.imageViewStart.setVisibility(visibilityImageStart);
            // Each image takes its resource as a background, not as its image drawable. So an id
            // of 0 both hides the view and clears its background.
            this.imageViewStart.setBackgroundResource(imageStartResId);
            this.imageViewEnd.setVisibility(visibilityImageEnd);
            this.imageViewEnd.setBackgroundResource(imageEndResId);
            TextViewBindingAdapter.setText(this.titleText, titleField);
            this.titleText.setVisibility(visibilityTitle);
            TextViewBindingAdapter.setText(this.messageText, messageField);
            this.messageText.setVisibility(visibilityMessage);
            TextViewBindingAdapter.setText(this.extraText, extraField);
            // The extra text has no local flag. Its visibility is computed inline from the same
            // empty check.
            this.extraText.setVisibility((TextUtils.isEmpty(extraField)) ? View.GONE : View.VISIBLE);
        }
    }

    // Listener Stub Implementations
    @Override public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // With a null model, every click does nothing.
        final CommonDialogViewModel viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
            // Worked trace: tapping secondButton fires callbackListenerFour, which was built with
            // position 4, so it reaches onPositiveClick. Any position outside 1 to 5 matches no
            // case and does nothing.
            switch(position) {
                case 1:
                    viewModel.reset();
                    break;
                case 2:
                    viewModel.onNeutralClick();
                    break;
                case 3:
                    viewModel.onNegativeClick();
                    break;
                case 4:
                    viewModel.onPositiveClick();
                    break;
                case 5:
                    viewModel.onCloseClick();
                    break;
            }
        }
    }
}
