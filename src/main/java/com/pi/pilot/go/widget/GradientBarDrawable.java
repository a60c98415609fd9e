/*
 * Fills its bounds with a left-to-right linear gradient, built anew on each draw from the colors
 * and positions arrays, either as a plain rectangle or as a pill-shaped round rectangle. Alpha and
 * color filter go to the one shared paint and trigger a redraw.
 */
package com.pi.pilot.go.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * 渐变色Drawable
 */
public class GradientBarDrawable extends Drawable {

    public final int[] colors;
    public final float[] positions;
    public final Paint paint;

    public boolean rounded = false;

    public GradientBarDrawable(int[] colors, float[] positions) {
        this.colors = colors;
        this.positions = positions;
        paint = new Paint();
    }

    public void setRounded(boolean rounded) {
        this.rounded = rounded;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = copyBounds();
        // 渐变器
        LinearGradient gradient = new LinearGradient(0, 0, bounds.right, 0, colors, positions, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        paint.setAntiAlias(true);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        if (rounded) {
            RectF rectF = new RectF(bounds);
            // Corner radius is half of bounds.bottom, so for bounds starting at top 0 the ends are
            // half circles: a bar 20 high gets radius 10. Integer division drops the half pixel
            // for odd heights.
            canvas.drawRoundRect(rectF, bounds.bottom / 2, bounds.bottom / 2, paint);
        } else {
            canvas.drawRect(bounds, paint);
        }
    }

    @Override
    public void setAlpha(int i) {
        paint.setAlpha(i);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent since the gradient colors and alpha may carry transparency.
        return PixelFormat.TRANSLUCENT;
    }
}
