/*
 * Image view clipped either to a circle with an outline or to a rounded rectangle, depending on a
 * radius attribute. The clip path is rebuilt on each draw before the image is drawn into it, and
 * the outline color follows the selected state.
 */
package com.pi.pilot.go.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.attrs.StyleableAttrs;
import com.pi.pilot.core.media.util.LogHelper;

public class CircleImageView extends AppCompatImageView {

    public int strokeWidth = 0;
    public int strokeColor;
    public int selectedStrokeColor;
    public int radius;

    public Path clipPath;
    public Paint strokePaint;

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.attrIdsGroup035);
        // Attribute index 0; the -1 default selects circle mode in onDraw.
        radius = typedArray.getDimensionPixelSize(0, -1);
        selectedStrokeColor = typedArray.getColor(1, Color.TRANSPARENT);
        strokeColor = Color.parseColor("#FF404040");
        typedArray.recycle();

        clipPath = new Path();
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        LogHelper.debug("CircleImageView", "onDraw radius = " + radius);
        clipPath.reset();
        if (radius <= 0) {
            int centerX = getMeasuredWidth() / 2;
            int centerY = getMeasuredHeight() / 2;
            // Shadows the field and uses half the shorter side. For example, a 200x120 view gives
            // center (100, 60) and radius 60.
            float radius = Math.min(centerX, centerY);
            clipPath.addCircle(centerX, centerY, radius, Path.Direction.CW);
            canvas.clipPath(clipPath);
            super.onDraw(canvas);

            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(isSelected() ? selectedStrokeColor : strokeColor);
            // strokeWidth stays 0 unless changed, and Paint draws a width of 0 as a hairline.
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setAntiAlias(true);
            canvas.drawCircle(centerX, centerY, radius, strokePaint);
        } else {
            // The eight values are the x and y radius of each of the four corners, all equal here.
            float[] radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
            clipPath.addRoundRect(
                    new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()),
                    radii, Path.Direction.CW);
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
        }
        // Reset clears style and color, so the next draw starts from a fresh paint.
        strokePaint.reset();
    }
}
