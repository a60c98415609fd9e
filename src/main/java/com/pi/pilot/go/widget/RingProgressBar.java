/*
 * Draws either a progress ring or a bitmap, chosen by state. State 1 centres a fixed bitmap inside
 * a ring in unreachedColor and overlays an arc in reachedColor whose length follows progress.
 * State 2 shows loadedImage scaled to fit, at half opacity when the view is not clickable. Any
 * other state shows preLoadImage scaled to fit. Setters store the value and call postInvalidate,
 * and onDraw decodes the bitmap it needs on every pass.
 */
package com.pi.pilot.go.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.pi.pi8895.R;

import app.ui.attrs.StyleableAttrs;

import com.pi.pilot.core.media.util.LogHelper;

import java.math.BigDecimal;

//圆环进度条
public class RingProgressBar extends View {
    public Paint paint = new Paint();
    public int unreachedColor  = Color.parseColor("#FFD3D3D3");
    public int reachedColor  = Color.parseColor("#FF097AFF");
    /**
     * Pixel defaults from dp; the constructor replaces them with attribute values when those are
     * set.
     */
    public float ringRadius  = dpToPx(11);
    public float ringStrokeWidth  = dpToPx(2);
    public int progress;
    public int state;
    public int preLoadImage;
    public int loadedImage;


    /**
     * dp 转 px
     */
    public final int dpToPx(float dp) {
        // applyDimension returns a float and the cast truncates it toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,getResources().getDisplayMetrics());
    }

    /**
     * 进度转角度
     */
    public final int progressToAngle(int progress) {
        // Example: progress 33 gives 0.33 × 360 = 118.8, which intValue truncates to 118. An
        // integer divided by 100 is exact at two decimals, so ROUND_UP never changes the quotient.
        return BigDecimal.valueOf(progress).divide(BigDecimal.valueOf(100),2,BigDecimal.ROUND_UP).multiply(BigDecimal.valueOf(360)).intValue();
    }


    /**
     *  缩放大小
     */
    public final Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // A null bitmap is returned unchanged.
        Bitmap nbmp = null;
        if (bitmap != null) {
            float scalwidth, scaleHight;
            int oldwidth = bitmap.getWidth();
            int oldheight = bitmap.getHeight();
            // 计算高宽缩放比例，保留两位小数
            scalwidth = BigDecimal.valueOf(width).divide(BigDecimal.valueOf(oldwidth),2, BigDecimal.ROUND_FLOOR).floatValue();
            scaleHight = BigDecimal.valueOf(height).divide(BigDecimal.valueOf(oldheight),2,BigDecimal.ROUND_FLOOR).floatValue();
            LogHelper.debug("resizeBitmap","width = "+oldwidth+" height = "+oldheight+" newWidth = "+width+" newHeight = "+height+" scaleWidth = "+
                    scalwidth+" scaleHeight = "+scaleHight);
            float scale = Math.min(scaleHight, scalwidth);
            // 保持比例缩放
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // 创建缩放后的图片
            nbmp = Bitmap.createBitmap(bitmap, 0, 0, oldwidth, oldheight, matrix, true);
            bitmap = nbmp;
        }
        return bitmap;
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by index within StyleableAttrs.RingProgressBar; missing ones keep
        // the field defaults, and the image ids fall back to the two drawables.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.RingProgressBar);
        ringRadius = ta.getDimension(4,ringRadius);
        ringStrokeWidth = ta.getDimension(5,ringStrokeWidth);
        progress = ta.getInteger(2,0);
        state = ta.getInteger(6,0);
        preLoadImage = ta.getResourceId(1,R.drawable.download);
        loadedImage = ta.getResourceId(0,R.drawable.download_again);
        ta.recycle();
        // The shared paint starts as an anti-aliased, dithered stroke with round caps.
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getState() {
        return state;
    }

    public int getProgress() {
        return progress;
    }

    public int getLoadedImage() {
        return loadedImage;
    }

    public int getPreLoadImage() {
        return preLoadImage;
    }


    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Spec sizes are taken whatever the measure mode, so wrap_content gets the full size the
        // parent offers.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width,height);
    }

    @Override
    public  synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float xCenter = width / 2;
        float yCenter = height / 2;
        Bitmap bitmap;
        // Ring and arc share one radius, so the arc lies on the ring; it starts at -90 degrees,
        // the top, and runs clockwise by progressToAngle(progress).
        if (state == 1){
            bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.badge_loading);
            canvas.drawBitmap(bitmap,xCenter-bitmap.getWidth()/2,yCenter-bitmap.getHeight()/2, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(unreachedColor);
            paint.setStrokeWidth(ringStrokeWidth);
            canvas.drawCircle(xCenter,yCenter,ringRadius, paint);
            // reset clears colour, width and style before the arc; the reset after the arc puts
            // back anti-alias, dither and round caps for later passes.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(reachedColor);
            paint.setStrokeWidth(ringStrokeWidth);
            RectF oval = new RectF(xCenter - ringRadius, yCenter - ringRadius , xCenter + ringRadius, yCenter + ringRadius);
            canvas.drawArc(oval,-90, progressToAngle(progress), false, paint);
            paint.reset();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setStrokeCap(Paint.Cap.ROUND);
        } else if (state == 2) {
            // Scaling only the alpha row by 0.5 halves opacity and keeps colours; the filter is
            // cleared after drawing so it does not carry into later draws.
            if (!isClickable()){
                ColorMatrix matrix = new ColorMatrix();
                matrix.set(new float[]{
                        1,0,0,0,0,
                        0,1,0,0,0,
                        0,0,1,0,0,
                        0,0,0,0.5f,0});
                paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            }
            bitmap = resizeBitmap(BitmapFactory.decodeResource(getResources(),loadedImage),width,height);
            canvas.drawBitmap(bitmap,xCenter-bitmap.getWidth()/2,yCenter-bitmap.getHeight()/2, paint);
            paint.setColorFilter(null);
        } else {
            bitmap = resizeBitmap(BitmapFactory.decodeResource(getResources(),preLoadImage),width,height);
            canvas.drawBitmap(bitmap,xCenter-bitmap.getWidth()/2,yCenter-bitmap.getHeight()/2, paint);
        }
        canvas.save();
        canvas.restore();
        // The bitmap drawn on this pass is recycled here, and the next pass decodes a fresh one.
        bitmap.recycle();
    }

    public void setProgress(int progress) {
        // Negative values throw and values above 100 clamp, so 150 stores 100; postInvalidate lets
        // callers update from any thread.
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > 100) {
            progress = 100;
        }
        if (progress <= 100) {
            this.progress = progress;
            postInvalidate();
        }
    }

    /**
     * Any value other than 1 or 2 shows preLoadImage.
     */
    public void setState(int state) {
        this.state = state;
        postInvalidate();
    }

    public void setLoadedImage(int id){
        loadedImage = id;
        postInvalidate();
    }

    public void setPreLoadImage(int id){
        preLoadImage = id;
        postInvalidate();
    }

}
