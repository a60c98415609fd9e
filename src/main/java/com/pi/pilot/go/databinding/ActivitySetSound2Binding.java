/*
 * Declares the view handles of the activity_set_sound2 layout and inflates it: two seek bars,
 * three switch images and the top layout. No view model is declared, so the views are wired by
 * whoever holds the binding. The plain inflate uses the default binding component; the deprecated
 * overload inflates with no parent and without attaching, so the caller adds the root view itself.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;

public abstract class ActivitySetSound2Binding extends ViewDataBinding {
  public final ImageView ivSwitchLive;

  public final ImageView ivSwitchPhoto;

  public final ImageView ivSwitchVideo;

  public final AppCompatSeekBar seekBarMic;

  public final AppCompatSeekBar seekBarSpeaker;

  public final View topLayout;

  public ActivitySetSound2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSwitchLive, ImageView ivSwitchPhoto, ImageView ivSwitchVideo,
      AppCompatSeekBar seekBarMic, AppCompatSeekBar seekBarSpeaker, View topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSwitchLive = ivSwitchLive;
    this.ivSwitchPhoto = ivSwitchPhoto;
    this.ivSwitchVideo = ivSwitchVideo;
    this.seekBarMic = seekBarMic;
    this.seekBarSpeaker = seekBarSpeaker;
    this.topLayout = topLayout;
  }

  public static ActivitySetSound2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetSound2Binding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivitySetSound2Binding>inflateInternal(inflater, R.layout.activity_set_sound2, null, false, component);
  }
}
