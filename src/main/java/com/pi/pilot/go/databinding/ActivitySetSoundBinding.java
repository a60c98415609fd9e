/*
 * Declares the top layout view and the SetSoundViewModel slot of the activity_set_sound layout and
 * inflates it; the seek bars and toggle rows are held by the implementing class instead.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.setting.sound.SetSoundViewModel;

public abstract class ActivitySetSoundBinding extends ViewDataBinding {
  public final View topLayout;

  public SetSoundViewModel mViewModel;

  public ActivitySetSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
  }

  /**
   * The implementing class registers the model for observation and schedules a rebind.
   */
  public abstract void setViewModel(SetSoundViewModel viewModel);

  public static ActivitySetSoundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetSoundBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivitySetSoundBinding>inflateInternal(inflater, R.layout.activity_set_sound, null, false, component);
  }
}
