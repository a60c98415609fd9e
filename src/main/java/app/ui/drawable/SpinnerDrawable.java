/*
 * Animated loading spinner: twelve rounded bars around the center with stepped opacity, turned in
 * 30-degree jumps. A ValueAnimator drives onAnimationUpdate, which snaps the angle into rotation
 * and invalidates; draw rebuilds the bar path only when the bounds change.
 */
package app.ui.drawable;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public class SpinnerDrawable extends BaseSpinnerDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public int rotation;
    public int lastWidth = 0;
    public int lastHeight = 0;

    public Path path;
    public ValueAnimator animator;

    public SpinnerDrawable() {
        this.path = new Path();
        this.rotation = 0;
        // A null interpolator gives a linear sweep of 3570 degrees over 10 s, about one 30-degree
        // step every 84 ms, repeating forever.
        this.animator = ValueAnimator.ofInt(30, 3600);
        this.animator.setDuration(10000);
        this.animator.setInterpolator((TimeInterpolator)null);
        this.animator.setRepeatCount(-1);
        this.animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        int w = b.width();
        int h = b.height();
        // The bar radius scales with width: w = 220 gives r = 10 and a bar from x 170 to 210
        // spanning h/2 ± 10; r never drops below 1.
        float r = Math.max(1.0f, w / 22.0f);
        if (this.lastWidth != w || this.lastHeight != h) {
            this.path.reset();
            this.path.addCircle((float) w - r, h / 2.0f, r, Path.Direction.CW);
            this.path.addRect((float) w - 5 * r, (h / 2.0f) - r, (float) w - r, (h / 2.0f) + r, Path.Direction.CW);
            this.path.addCircle((float) w - 5 * r, h / 2.0f, r, Path.Direction.CW);
            this.lastWidth = w;
            this.lastHeight = h;
        }
        canvas.save();
        canvas.rotate(this.rotation, w / 2.0f, h / 2.0f);
        // Twelve 30-degree turns cover the full circle, and the alpha rises by 17 per bar starting
        // at 85.
        for (int i = 0; i < 12; ++i) {
            int count = 5 + i;
            float angle = 30f;
            this.paint.setAlpha(17 * count);
            canvas.rotate(angle, w / 2.0f, h / 2.0f);
            canvas.drawPath(this.path, this.paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Integer division snaps to multiples of 30: 47 becomes 30 and 3599 becomes 3570.
        this.rotation = ((int) animator.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The listener is added on each start because stop removes all listeners.
        if (!this.animator.isRunning()) {
            this.animator.addUpdateListener(this);
            this.animator.start();
        }
    }

    @Override
    public void stop() {
        if (this.animator.isRunning()) {
            this.animator.removeAllListeners();
            this.animator.removeAllUpdateListeners();
            this.animator.cancel();
        }
    }
}
