package com.pi.pilot.go.ui.control.live.platform.switcher.transform;

import android.view.View;

/**
 * Scales a carousel item by its distance from the centre: maxScale at the centre, down to
 * minScale one item away or further.
 */
public class ScaleTransformer {
    public float minScale = 0.8f;
    public float maxScale = 1f;

    /**
     * position is the item's offset from the centre in items: 0 centred, -1 one to the left.
     */
    public void transformItem(View item, float position) {
        float closeness = 1f - Math.min(1f, Math.abs(position));
        float scale = minScale + (maxScale - minScale) * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        public final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public Builder setMaxScale(float scale) {
            transformer.maxScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
