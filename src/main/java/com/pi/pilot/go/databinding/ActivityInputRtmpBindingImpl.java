/*
 * Binds an InputRtmpViewModel to two text inputs, a format row, labels and a scan button.
 * keyEditText shows and writes viewModel.url, and urlEditText shows and writes viewModel.path. A
 * format value of 0 selects the single-url strings and hides singleUrlLayout; any other value
 * shows that layout and selects the key strings. The scan button is disabled only when both fields
 * are empty. Changes come in through onFieldChange(), which sets dirtyFlags bits.
 * executeBindings() clears those bits and updates only the views whose masks match. Edits flow
 * back through the two inverse listeners, and clicks go to onPositionClick().
 */
package com.pi.pilot.go.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.lookLive.InputRtmpViewModel;

import app.ui.listeners.PositionClickListener;

/**
 * dirtyFlags bits: 0x1 is the view model, 0x2 the url field, 0x4 the format field, 0x8 the key
 * field and 0x10 the full refresh set by invalidateAll(). Bits from 0x20 upward are only added inside executeBindings().
 */
public class ActivityInputRtmpBindingImpl extends ActivityInputRtmpBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id top_layout takes slot 8 and is handed to the base class as dividerView.
        sViewsWithIds.put(R.id.top_layout, 8);
    }

    // Writes the first input's text back into the view model
    public InverseBindingListener keyEventListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textStr = TextViewBindingAdapter.getTextString(keyEditText);
            InputRtmpViewModel viewModel = ActivityInputRtmpBindingImpl.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                // The url field written here is the same field that executeBindings() reads back
                // into keyEditText.
                ObservableField<String> field = viewModel.url;
                boolean fieldNotNull = field != null;
                if (fieldNotNull) {
                    field.set(textStr);
                }
            }
        }
    };

    // Writes the second input's text back into the view model
    public InverseBindingListener urlEventListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textStr = TextViewBindingAdapter.getTextString(urlEditText);
            InputRtmpViewModel viewModel = ActivityInputRtmpBindingImpl.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                // urlEditText pairs with the path field, both for writing here and for display in
                // executeBindings().
                ObservableField<String> field = viewModel.path;
                boolean fieldNotNull = field != null;
                if (fieldNotNull) {
                    field.set(textStr);
                }
            }
        }
    };

    /**
     * Starting at -1 makes hasPendingBindings() true before the first invalidateAll().
     */
    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    public final TextView urlLabel;

    public final TextView tipText;

    public final LinearLayout singleUrlLayout;

    public final View.OnClickListener formatClickListener;

    public final View.OnClickListener scanClickListener;

    public ActivityInputRtmpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots, indices 0 to 8, all of which are read by the three-argument constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityInputRtmpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 comes from sViewsWithIds. The count of 4 matches local ids 0 to 3 dispatched in
        // onFieldChange().
        super(bindingComponent, root, 4, (EditText) bindings[4], (EditText) bindings[6], (LinearLayout) bindings[1], (View) bindings[8], (TextView) bindings[7]);
        this.keyEditText.setTag(null);
        this.urlEditText.setTag(null);
        this.formatLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.urlLabel = (TextView) bindings[2];
        this.urlLabel.setTag(null);
        this.tipText = (TextView) bindings[3];
        this.tipText.setTag(null);
        this.singleUrlLayout = (LinearLayout) bindings[5];
        this.singleUrlLayout.setTag(null);
        this.scanButton.setTag(null);
        setRootTag(root);
        // These positions pair with the cases in onPositionClick(): 1 for the format row, which
        // changes the format, and 2 for the scan button, which starts the scan.
        this.formatClickListener = new PositionClickListener(this, 1);
        this.scanClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, and it falls inside every mask executeBindings() checks. The next pass therefore
            // refreshes all views and attaches the listeners again.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are 0 for the view model, 1 for path, 2 for format and 3 for url; the bit each one
        // sets is 1 shifted left by its slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((InputRtmpViewModel) object, fieldId);
            case 1 :
                return onChangeUrlField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeFormatField((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeKeyField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(InputRtmpViewModel viewModel, int fieldId) {
        // Only field id 0 marks the bit; other field ids return false without touching dirtyFlags.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeUrlField(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFormatField(ObservableField<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeKeyField(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isHandled = false;
        // 72 is the only variable id handled; any other id returns false.
        if (72 == variableId) {
            setViewModel((InputRtmpViewModel) variable);
            isHandled = true;
        }
        return isHandled;
    }

    @Override
    public void setViewModel(InputRtmpViewModel viewModel) {
        // Slot 0 is re-pointed before the field changes, so notices from the old view model stop
        // and the new one is watched.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // Unknown positions do nothing. Each case reads the view model once and skips the call
        // when it is null.
        switch (position) {
            case 1:{
                InputRtmpViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.changeFormat();
                }
                break;
            }
            case 2:{
                InputRtmpViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.scanLive();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means changes arriving during this pass set
        // new bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InputRtmpViewModel viewModel = this.viewModel;
        boolean scanButtonEnable = false;
        ObservableField<String> urlField;
        String urlFieldValue;
        String showTips;
        String viewTitle;
        String keyHint;
        String keyFieldValue;
        boolean isKeyEmpty;
        int viewGoneVisibility;
        // 0x1f holds all five external bits; when none is set, the defaults below are kept and no
        // view is written.
        if ((dirtyFlags & 0x1f) != 0) {
            // 0x13 is the view model, path and full-refresh bits.
            boolean urlFieldFlag = (dirtyFlags & 0x13) != 0;
            if (urlFieldFlag) {
                urlField = (viewModel != null ? viewModel.path : null);
                updateRegistration(1, urlField);
                urlFieldValue = (urlField != null ? urlField.get() : null);
            } else {
                urlField = null;
                urlFieldValue = null;
            }
            // 0x15 is the view model, format and full-refresh bits; the same mask gates the hint,
            // title, tip and visibility writes below.
            long formatFlags = dirtyFlags & 0x15;
            if (formatFlags != 0) {
                ObservableField<Integer> formatValue = (viewModel != null ? viewModel.format : null);
                updateRegistration(2, formatValue);
                // safeUnbox maps a null Integer to 0, so a missing format field takes the single
                // branch.
                int formatField = ViewDataBinding.safeUnbox(formatValue != null ? formatValue.get() : null);
                boolean isSingleFormat = (formatField == 0);
                boolean isSingleInput = (formatField == 0);
                if (formatFlags != 0) {
                    if (isSingleFormat) {
                        dirtyFlags = dirtyFlags | 0x100;
                        dirtyFlags = dirtyFlags | 0x1000;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80;
                        dirtyFlags = dirtyFlags | 0x800;
                    }
                }
                if (((dirtyFlags & 0x15) != 0)) {
                    if (isSingleInput) {
                        dirtyFlags = dirtyFlags | 0x400;
                        dirtyFlags = dirtyFlags | 0x4000;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200;
                        dirtyFlags = dirtyFlags | 0x2000;
                    }
                }
                // 8 and 0 are View.GONE and View.VISIBLE: format 0 hides singleUrlLayout, and any
                // other value shows it.
                if (isSingleFormat) {
                    viewGoneVisibility = 8;
                } else {
                    viewGoneVisibility = 0;
                }
                // Example: format 0 gives live_rtmp_url_single as the title, the single tips and
                // the url placeholder hint; format 1 gives the key and rtmp variants.
                if (isSingleFormat) {
                    viewTitle = urlLabel.getResources().getString(R.string.live_rtmp_url_single);
                } else {
                    viewTitle = urlLabel.getResources().getString(R.string.live_rtmp_url_key);
                }
                if (isSingleInput) {
                    showTips = tipText.getResources().getString(R.string.play_live_input_url_single_tips);
                } else {
                    showTips = tipText.getResources().getString(R.string.play_live_input_url_key_tips);
                }
                if (isSingleInput) {
                    keyHint = this.keyEditText.getResources().getString(R.string.play_live_input_url_placeholder);
                } else {
                    keyHint = this.keyEditText.getResources().getString(R.string.play_live_input_rtmp_placeholder);
                }
            } else {
                viewGoneVisibility = 0;
                keyHint = null;
                viewTitle = null;
                showTips = null;
            }
            // 0x1b is the view model, path, url and full-refresh bits; the url field feeds both
            // keyEditText and the button rule.
            long keyFlags = dirtyFlags & 0x1b;
            if (keyFlags != 0) {
                ObservableField<String> keyField = (viewModel != null ? viewModel.url : null);
                updateRegistration(3, keyField);
                keyFieldValue = (keyField != null ? keyField.get() : null);
                isKeyEmpty = TextUtils.isEmpty(keyFieldValue);
                if (keyFlags != 0) {
                    // 0x40 marks an empty url field and gates the path read below; 0x20 marks a
                    // non-empty one.
                    if (isKeyEmpty) {
                        dirtyFlags = dirtyFlags | 0x40;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20;
                    }
                }
            } else {
                isKeyEmpty = false;
                keyFieldValue = null;
            }
        } else {
            isKeyEmpty = false;
            viewGoneVisibility = 0;
            urlField = null;
            keyFieldValue = null;
            keyHint = null;
            viewTitle = null;
            showTips = null;
            urlFieldValue = null;
        }
        boolean isUrlEmpty = false;
        // The path is read and registered again here when the url field is empty, because only
        // then does it decide the button, even if 0x13 was clear.
        if (((dirtyFlags & 0x40)) != 0) {
            if (viewModel != null) {
                urlField = viewModel.path;
            }
            updateRegistration(1, urlField);
            if (urlField != null) {
                urlFieldValue = urlField.get();
            }
            isUrlEmpty = TextUtils.isEmpty(urlFieldValue);
        }
        // 0x1b includes the path bit as well as the url bit, so edits to either input re-evaluate
        // the button.
        long buttonEnableFlags = dirtyFlags & 0x1b;
        if (buttonEnableFlags != 0) {
            // Enabled unless both inputs are empty
            if (isKeyEmpty) {
                scanButtonEnable = isUrlEmpty;
            }
            // Example: url "" and path "" give isKeyEmpty true and isUrlEmpty true, so the value
            // is true before negation and false after; url "abc" leaves it false, so it ends true.
            scanButtonEnable = !scanButtonEnable;
        }
        // The hint, title, tip and visibility change only with the format, the view model or a
        // full refresh.
        boolean keyVisibilityFlag = (dirtyFlags & 0x15) != 0;
        if (keyVisibilityFlag) {
            this.keyEditText.setHint(keyHint);
            TextViewBindingAdapter.setText(this.urlLabel, viewTitle);
            TextViewBindingAdapter.setText(this.tipText, showTips);
            this.singleUrlLayout.setVisibility(viewGoneVisibility);
        }
        // 0x19 means the view model, the url field or a full refresh rewrites keyEditText; path
        // changes alone do not.
        boolean keyTextFlag = (dirtyFlags & 0x19) != 0;
        if (keyTextFlag) {
            TextViewBindingAdapter.setText(this.keyEditText, keyFieldValue);
        }
        boolean urlTextFlag = (dirtyFlags & 0x10) != 0;
        // 0x10 is the full-refresh bit, so listeners are attached only on the pass after invalidateAll().
        if (urlTextFlag) {
            // The three nulls leave the before, on and after hooks empty; only the inverse
            // listener runs after each edit.
            TextViewBindingAdapter.setTextWatcher(this.keyEditText, null, null, null, keyEventListener);
            TextViewBindingAdapter.setTextWatcher(this.urlEditText, null, null, null, urlEventListener);
            this.formatLayout.setOnClickListener(formatClickListener);
            this.scanButton.setOnClickListener(scanClickListener);
        }
        // The flag variable is reused: this time 0x13 decides whether urlEditText shows the path
        // value.
        urlTextFlag = (dirtyFlags & 0x13) != 0;
        if (urlTextFlag) {
            TextViewBindingAdapter.setText(this.urlEditText, urlFieldValue);
        }
        if (buttonEnableFlags != 0) {
            this.scanButton.setEnabled(scanButtonEnable);
        }
    }
}
