/*
 * Draws its bitmap image cropped to a circle filling the smaller side of the view; other drawable
 * types and a missing drawable fall back to normal ImageView drawing. Size and radius come from
 * onMeasure, and a new shader is built on each draw.
 */
package com.pi.pilot.go.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

// 描述：    头像显示ImageView
public class XCRoundImageView extends AppCompatImageView {

    public Paint paint;
    public float radius;
    public float viewWidth, viewHeight;

    public Matrix matrix;

    public XCRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setAntiAlias(true); // 设置抗锯齿
        matrix = new Matrix();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // The radius is half the smaller side: 100 x 80 gives 40.
        radius = Math.min(viewWidth, viewHeight) / 2;

    }

    public final BitmapShader createShader(BitmapDrawable bitmapDrawable) {
        Bitmap bitmap = bitmapDrawable.getBitmap();
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);

        float scaleX = viewWidth / bitmap.getWidth();
        float scaleY = viewHeight / bitmap.getHeight();
        // The larger scale makes the bitmap cover the whole view, cropping the other axis: a 200 x
        // 100 bitmap in a 100 x 100 view gets scales 0.5 and 1, so 1 is used and only the left 100
        // pixels show, since the matrix does not translate.
        float maxScale = Math.max(scaleX, scaleY);
        matrix.setScale(maxScale, maxScale);
        shader.setLocalMatrix(matrix);
        return shader;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            super.onDraw(canvas);
            return;
        }
        if (drawable instanceof BitmapDrawable) {
            paint.setShader(createShader((BitmapDrawable) drawable));
            // The circle is centered in the view; scale type and padding are not applied on this
            // path.
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, paint);
        } else {
            super.onDraw(canvas);
        }
    }
}
