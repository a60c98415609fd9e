/*
 * Holds the views and model of the pilot detail layout: three text views for the model's values,
 * plus an image and two other views. The subclass fills these from its bindings array and keeps
 * the texts in step with PiDetailViewModel after setModel.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.setting.account.PiDetailViewModel;

public abstract class ActivityDetailPilotBinding extends ViewDataBinding {

    /**
     * Set through setModel and null until then; executeBindings treats a null model as three null
     * texts.
     */
    public PiDetailViewModel model;

    public final LinearLayout rootLayout;

    public final ImageView pilotIdImage;

    public final View accountLayout;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final TextView thirdTextView;

    public ActivityDetailPilotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , ImageView pilotIdImage
        , View accountLayout
        , TextView firstTextView
        , TextView secondTextView
        , TextView thirdTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.pilotIdImage = pilotIdImage;
        this.accountLayout = accountLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    /**
     * The implementation registers the model for change notifications before it stores the model
     * and schedules a rebind.
     */
    public abstract void setModel(PiDetailViewModel model);
}
