/*
 * Declares the base type for a storage summary layout holding an icon, a progress bar and six text
 * views, with no bound variables.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutStorageBinding extends ViewDataBinding {
  public final ImageView iconStorage;

  public final ProgressBar progressBar;

  public final TextView nameText;

  public final TextView totalText;

  public final TextView unusedText;

  public final TextView unusedValueText;

  public final TextView usedText;

  public final TextView usedValueText;

  /**
   * Each view is handed in by the subclass from its bindings array and stored as a final field.
   */
  public LayoutStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconStorage, ProgressBar progressBar, TextView nameText, TextView totalText,
      TextView unusedText, TextView unusedValueText, TextView usedText, TextView usedValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconStorage = iconStorage;
    this.progressBar = progressBar;
    this.nameText = nameText;
    this.totalText = totalText;
    this.unusedText = unusedText;
    this.unusedValueText = unusedValueText;
    this.usedText = usedText;
    this.usedValueText = usedValueText;
  }
}
