/*
 * Declares the typed handle for the RTMP input screen. The constructor stores two edit texts, a
 * format row, a divider view and a scan text view, and the subclass supplies setViewModel() to
 * attach an InputRtmpViewModel.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.lookLive.InputRtmpViewModel;

public abstract class ActivityInputRtmpBinding extends ViewDataBinding {

    public final EditText keyEditText;

    public final EditText urlEditText;

    public final LinearLayout formatLayout;

    public final View dividerView;

    public final TextView scanButton;

    public InputRtmpViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding to size the observable slots; the subclass passes 4.
     */
    public ActivityInputRtmpBinding(Object bindingComponent, View root, int localFieldCount, EditText keyEditText, EditText urlEditText, LinearLayout formatLayout, View dividerView, TextView scanButton) {
        super(bindingComponent, root, localFieldCount);
        this.keyEditText = keyEditText;
        this.urlEditText = urlEditText;
        this.formatLayout = formatLayout;
        this.dividerView = dividerView;
        this.scanButton = scanButton;
    }

    public abstract void setViewModel(InputRtmpViewModel viewModel);
}
