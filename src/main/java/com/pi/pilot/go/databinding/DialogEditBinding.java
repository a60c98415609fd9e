/*
 * Abstract base that holds the edit dialog's confirm button, bottom layout and message view, which
 * its constructor stores as given. It also holds the EditDialogViewModel slot that
 * DialogEditBindingImpl fills and reads.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.dialog.EditDialogViewModel;

public abstract class DialogEditBinding extends ViewDataBinding {

    public final Button confirmButton;
    public final LinearLayout layoutBottom;
    public final TextView messageView;
    /**
     * Written by setViewModel in the implementation and read by its watchers and click handler. It
     * may be null.
     */
    public EditDialogViewModel viewModel;

    public DialogEditBinding(Object bindingComponent, View root, int localFieldCount,
                             Button confirmButton, LinearLayout layoutBottom, TextView messageView) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.layoutBottom = layoutBottom;
        this.messageView = messageView;
    }
}
