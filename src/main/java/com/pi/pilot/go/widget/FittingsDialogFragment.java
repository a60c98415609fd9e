/*
 * Shows a dialog with two checkable options and reports the picked fitting type back to the
 * caller. The constructor stores the starting type and both callbacks. onCreateView inflates the
 * layout, checks the option matching selectedType and wires the clicks, so each option click goes
 * through selectType, which updates the checks and then calls the listener. A click on the outside
 * view is only forwarded to the outside callback, which decides whether the dialog closes.
 */
package com.pi.pilot.go.widget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.pi.pi8895.R;
import com.pi.pilot.theme.widget.PiSelect2ConfigView;

@SuppressLint("ViewConstructor")
public class FittingsDialogFragment extends DialogFragment {
    public int selectedType;
    public PiSelect2ConfigView noneOption;
    public PiSelect2ConfigView pasteGlassOption;

    public final OnTypeSelectedListener listener;
    public final OnOutsideClickListener outsideClickListener;

    public FittingsDialogFragment(int selectedType, OnTypeSelectedListener listener, OnOutsideClickListener outsideClickListener) {
        setStyle(1, R.style.Dialog_Theme);
        this.selectedType = selectedType;
        this.listener = listener;
        this.outsideClickListener = outsideClickListener;
    }

    /**
     * For the fragment manager, which makes a showing dialog again with it after a rotation or a
     * process restore. The listeners are gone then, so onCreateView closes the dialog.
     */
    public FittingsDialogFragment() {
        this(0, null, null);
    }

    private void onOutsideClick(View view) {
        if (outsideClickListener != null) {
            outsideClickListener.onClick(view);
        }
    }

    private void onNoneClick(View view) {
        // Option clicks pass fixed codes: 1 for the none option, 2 for the paste glass option.
        selectType(1);
    }

    private void onPasteGlassClick(View view) {
        selectType(2);
    }

    /**
     * Needs the option views made in onCreateView; the checks change before the listener hears of
     * the new type.
     */
    public final void selectType(int type) {
        updateChecked(type);
        if (listener != null) {
            listener.onTypeSelected(type);
        }
    }

    public final void updateChecked(int type) {
        selectedType = type;
        // Any type of 1 or less, including the default 0, checks the none option; 2 checks the
        // other one; any other value leaves both unchecked.
        noneOption.setConfigChecked(type <= 1);
        pasteGlassOption.setConfigChecked(type == 2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.layout_content_fittings, container, false);
        noneOption = contentView.findViewById(R.id.pcv_fits_none);
        pasteGlassOption = contentView.findViewById(R.id.pcv_fits_paste_glass);

        // The stored type is applied before the click listeners are set, so showing the starting
        // state does not report a selection.
        updateChecked(selectedType);
        contentView.findViewById(R.id.iv_outside).setOnClickListener(this::onOutsideClick);

        noneOption.setOnClickListener(this::onNoneClick);
        pasteGlassOption.setOnClickListener(this::onPasteGlassClick);
        // Made again by the fragment manager, the dialog has no listener to hand a pick to.
        if (listener == null) {
            dismissAllowingStateLoss();
        }


        return contentView;
    }


    public interface OnTypeSelectedListener {
        void onTypeSelected(int fittingType);
    }

    public interface OnOutsideClickListener {
        void onClick(View view);
    }

}
