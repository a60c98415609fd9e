/*
 * Declares four views, a button, an edit text, an image view and a text view, each set once in the
 * constructor, plus a WeChatModel reference held in mModel. mModel is filled through setModel,
 * which subclasses must implement.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control.gallery.share.wechat.WeChatModel;

public abstract class FragmentWechatBinding extends ViewDataBinding {
  public final Button button;

  public final EditText editText;

  public final ImageView imageView;

  public final TextView textView;

  public WeChatModel mModel;

  public FragmentWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, EditText editText, ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.editText = editText;
    this.imageView = imageView;
    this.textView = textView;
  }

  public abstract void setModel(WeChatModel model);
}
