/*
 * Abstract data-binding base for one row of a tour list. The constructor only stores the six views
 * it receives, with the avatar typed as a CircleImageView, and leaves all value binding to a
 * subclass.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.event.PitourBean;
import com.pi.pilot.go.widget.CircleImageView;

/**
 * Tour list row with cover, play, avatar, badge, mask and name views. mItem is the bound ListBean,
 * assigned through setItem.
 */
public abstract class ItemPitourBinding extends ViewDataBinding {

    /**
     * Abstract, so an instance must be a concrete subclass, and that subclass decides how the
     * item's values reach the six views.
     */
    public abstract void setItem(PitourBean.ListBean ListBean);

    public ItemPitourBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView coverView
        , ImageView playView
        , CircleImageView avatarView
        , ImageView badgeView
        , ImageView maskView
        , TextView nameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverView = coverView;
        this.playView = playView;
        this.avatarView = avatarView;
        this.badgeView = badgeView;
        this.maskView = maskView;
        this.nameView = nameView;
    }
    public final ImageView coverView;
    public final ImageView playView;
    public final CircleImageView avatarView;
    public final ImageView badgeView;
    public final ImageView maskView;
    public final TextView nameView;
    public PitourBean.ListBean mItem;
}
