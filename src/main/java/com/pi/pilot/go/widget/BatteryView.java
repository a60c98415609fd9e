/*
 * Draws a battery gauge: a colored fill whose width follows scale, with a frame bitmap drawn over
 * it. The frame drawable and colors come from styled attributes, with defaults when they are
 * absent. setScale stores the level and requests a redraw. onDraw then picks the fill color, sizes
 * the fill rectangle and rescales the frame to the view.
 */
package com.pi.pilot.go.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pi.pi8895.R;
import com.pi.pilot.go.utils.DensityUtils;

import app.ui.attrs.StyleableAttrs;

import com.pi.pilot.core.media.util.LogHelper;

import java.math.BigDecimal;

public class BatteryView extends View {
   public final Context context;
   public final Bitmap batteryBitmap;
   public final Paint fillPaint = new Paint();
   public final Paint bitmapPaint = new Paint();
   public final RectF rect = new RectF();

   /**
    * Charge level, treated as a percent of the fill span; it is 90 until setScale is called.
    */
   public int scale = 90;
   public final int goodColor;
   public final int midColor;
   public final int lowColor;

   public BatteryView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.context = context;
      // Attribute index 0 is the frame drawable, 1 the good color, 2 the low color and 3 the mid
      // color.
      TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.attrIdsGroup022);
      int resourceId = a.getResourceId(0, R.drawable.power_frame);
      goodColor = a.getColor(1, Color.parseColor("#20C33B"));
      midColor = a.getColor(3, Color.parseColor("#F8F8F8"));
      lowColor = a.getColor(2, Color.parseColor("#F50220"));
      a.recycle();

      batteryBitmap = BitmapFactory.decodeResource(getResources(), resourceId);
   }

   public final Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
      Bitmap newBM = null;
      if (origin != null) {
         int width = origin.getWidth();
         int height = origin.getHeight();
         //缩放比例
         BigDecimal _newWidth = BigDecimal.valueOf(newWidth);
         BigDecimal _width = BigDecimal.valueOf(width);
         // Each ratio is floored to two decimals, and the smaller one is applied to both axes, so
         // the frame keeps its aspect and fits. Example: a 300x50 frame into 100x40 gives 0.33 and
         // 0.8, so it scales by 0.33 to about 99x16.5.
         float scaleWidth = _newWidth.divide(_width, 2, BigDecimal.ROUND_FLOOR).floatValue();
         float scaleHeight = BigDecimal.valueOf(newHeight).divide(BigDecimal.valueOf(height), 2, BigDecimal.ROUND_FLOOR).floatValue();
         LogHelper.debug("resizeBitmap", "width = " + width + " height = " + height
                 + " newWidth = " + newWidth
                 + " newHeight = " + newHeight
                 + " scaleWidth = " + scaleWidth + " scaleHeight = " + scaleHeight);
         float scaleBM = Math.min(scaleHeight, scaleWidth);
         // 创建操作图片用的Matrix对象
         Matrix matrix = new Matrix();
         // 缩放图片动作
         matrix.postScale(scaleBM, scaleBM);
         newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
         return newBM;
      }
      return null;
   }

   @Override
   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      int w = getMeasuredWidth();
      int h = getMeasuredHeight();
      // One percent of the fill span, which leaves 8 px of the width unused. For example, w = 108
      // gives 1.0 px per percent, so scale 50 ends the fill at x = 50.
      final float widthRange = (w - 8) / 100.0f;
      // Below 20 uses the low color, 20 through 69 the mid color, and 70 and up the good color.
      if (scale < 20) {
         fillPaint.setColor(lowColor);
      } else if (scale <= 69){
         fillPaint.setColor(midColor);
      } else {
         fillPaint.setColor(goodColor);
      }
      rect.set(DensityUtils.dp2px(context, 2f),
              DensityUtils.dp2px(context, 2f), scale * widthRange, h - DensityUtils.dp2px(context, 2f));
      canvas.drawRect(rect, fillPaint);
      Bitmap bitmap = scaleBitmap(batteryBitmap, w, h);
      canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Takes both spec sizes as given, whatever the measure mode.
      setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
   }

   public void setScale(int scale) {
      this.scale = scale;
      postInvalidate();
   }
}
