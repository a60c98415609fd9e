/*
 * Sets GradientBarDrawable layers on a ViewGroup: the start colors become its background and the
 * end colors its foreground, both with the same stops and rounded flag. A null or empty array
 * leaves that layer as it was.
 */
package com.pi.pilot.go.databanding;

import android.view.ViewGroup;

import com.pi.pilot.go.widget.GradientBarDrawable;

public final class ViewGroupBindingAdapter {
    public static void setBackgroundDrawable(ViewGroup viewGroup, int[] start, int[] end, float[] stops, boolean isRounded) {
        if (start != null && start.length > 0) {
            GradientBarDrawable drawable = new GradientBarDrawable(start, stops);
            drawable.setRounded(isRounded);
            viewGroup.setBackground(drawable);
        }
        if (end != null && end.length > 0) {
            GradientBarDrawable drawable = new GradientBarDrawable(end, stops);
            drawable.setRounded(isRounded);
            viewGroup.setForeground(drawable);
        }
    }
}
