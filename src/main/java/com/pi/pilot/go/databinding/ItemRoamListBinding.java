/*
 * Holds eight views and the PiFileEntity.Entity bound to them. A subclass implements setEntity and
 * decides which views receive entity data.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pi.pilot.open.entity.PiFileEntity;

public abstract class ItemRoamListBinding extends ViewDataBinding {

  /**
   * Set only through setEntity in the subclass. It is null until an entity is bound, and getEntity
   * returns it as stored.
   */
  public PiFileEntity.Entity mEntity;

  public abstract void setEntity(PiFileEntity.Entity entity);

  public PiFileEntity.Entity getEntity() {
    return mEntity;
  }

  public final AppCompatImageView ivMask;

  public final AppCompatImageView ivMediaType;

  public final AppCompatImageView ivSelect;

  public final AppCompatImageView ivThumbnail;

  public final AppCompatTextView tvDuration;

  public final AppCompatTextView tvMediaType;

  public final AppCompatTextView tvSceneName;

  public final AppCompatTextView tvTitle;

  /**
   * tvSceneName comes before tvMediaType in the parameters but not in the fields. Callers must
   * follow this parameter order; the body stores each argument in its own field.
   */
  public ItemRoamListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivMask, AppCompatImageView ivMediaType, AppCompatImageView ivSelect,
      AppCompatImageView ivThumbnail, AppCompatTextView tvDuration, AppCompatTextView tvSceneName,
      AppCompatTextView tvMediaType, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMask = ivMask;
    this.ivMediaType = ivMediaType;
    this.ivSelect = ivSelect;
    this.ivThumbnail = ivThumbnail;
    this.tvDuration = tvDuration;
    this.tvSceneName = tvSceneName;
    this.tvMediaType = tvMediaType;
    this.tvTitle = tvTitle;
  }
}
