/*
 * Covers its whole measured area with light grey at alpha 200 of 255, painted after the base view
 * content, so whatever lies beneath appears dimmed.
 */
package com.pi.pilot.go.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 *  蒙板view
 */

public class MaskView extends View {
    public MaskView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.LTGRAY);
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(200);

        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);

    }
}
