/*
 * Abstract data binding holder for an RTMP platform layout that keeps the two input fields, a
 * label, a toggle text, an arrow icon and the current view model; a concrete subclass passes the
 * views in and implements setViewModel.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control2.live.rtmp.SetPlatformRtmpViewModel;

public abstract class FragmentLivePlatformRtmpBinding extends ViewDataBinding {

    public final EditText hostInput;
    public final EditText streamKeyInput;
    public final ImageView arrowIcon;
    public final TextView authLabel;
    public final TextView definitionToggle;
    public SetPlatformRtmpViewModel viewModel;

    /**
     * The last three views arrive as authLabel, definitionToggle, arrowIcon, an order unlike the
     * field declarations, so callers must follow this parameter list.
     */
    public FragmentLivePlatformRtmpBinding(Object component, View root,
                                              int fieldCount, EditText hostInput,
                                              EditText streamKeyInput,
                                              TextView authLabel,
                                              TextView definitionToggle,
                                              ImageView arrowIcon) {
        super(component, root, fieldCount);
        this.hostInput = hostInput;
        this.streamKeyInput = streamKeyInput;
        this.authLabel = authLabel;
        this.definitionToggle = definitionToggle;
        this.arrowIcon = arrowIcon;
    }

    public abstract void setViewModel(SetPlatformRtmpViewModel viewModel);
}
