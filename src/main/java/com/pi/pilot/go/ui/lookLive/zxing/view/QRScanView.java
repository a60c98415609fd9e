/*
 * Draws a scanner overlay: a dimmed mask around a centered frame, an icon bitmap inside the frame,
 * a tip line below it, and a line bitmap that slides down the frame. Each onDraw rebuilds the
 * frame rect from the measured size and paints the layers in the order mask, icon, tip, line. It
 * then posts an invalidate of just the frame area after 1 ms, so each draw schedules the next.
 * Attributes are read once in the constructor into final fields. The line offset is a static
 * field, so every instance shares it.
 */
package com.pi.pilot.go.ui.lookLive.zxing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.pi.pi8895.R;

import app.ui.attrs.StyleableAttrs;

import java.math.BigDecimal;

import com.pi.pilot.core.media.util.LogHelper;

import com.google.zxing.ResultPoint;

/**
 * 带扫描框的视图
 */
public final class QRScanView extends View {

    /**
     * 扫描条样式
     */
    public final int scanLineRes;

    /**
     * 扫描条滑动位置
     */
    public static int scrollPosition;

    /**
     * 扫描框宽度
     */
    public final float frameWidth;

    /**
     * 扫描框高度
     */
    public final float frameHeight;

    /**
     * 扫描框四边阴影颜色
     */
    public final int maskColor;

    /**
     * 扫描图标样式
     */
    public final int scanIconRes;

    /**
     * 扫码提示
     */
    public final String tipText;

    /**
     * 扫码提示字体颜色
     */
    public final int tipColor;

    /**
     * 扫码提示字体大小
     */
    public final float tipTextSize;

    /**
     * One Paint is reused by every draw step, so each step sets the color, size or alignment it
     * needs; settings such as CENTER alignment stay on it for later steps.
     */
    public final Paint paint;

    public QRScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index from StyleableAttrs.QR_SCAN_VIEW. Dimension defaults are
        // raw pixels, not dp, so an unset frame is 250 px wide. The mask default Color.WHITE &
        // 0x80000000 works out to 0x80000000, which is black at half alpha.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.QR_SCAN_VIEW);
        // 扫描框的宽度 单位px
        frameWidth = ta.getDimension(4, 250);
        frameHeight = ta.getDimension(3, 250);
        // 遮罩层颜色
        maskColor = ta.getColor(10, Color.WHITE & 0x80000000);
        // 扫描框中的图片的ResID
        scanIconRes = ta.getResourceId(1, R.drawable.scan_qrcode);
        // 扫描条图片
        scanLineRes = ta.getResourceId(8, R.drawable.scan_line);
        // 提示信息
        int tipResId = ta.getResourceId(5, R.string.capture_scan_tip);
        tipColor = ta.getColor(6, 0xfff8f8f8);
        // tip的字体大小
        tipTextSize = ta.getDimension(7, 13);
        // The tip text is resolved once here from whichever string resource was chosen, so the
        // view keeps that text for its whole life.
        tipText = getResources().getString(tipResId);
        // This must come after the last ta read, because the typed array is handed back once it is
        // recycled.
        ta.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Centers a frameWidth by frameHeight rect in the measured size. For example, width 1080 and
     * frame 250 give left (1080-250)/2 = 415 and right (1080+250)/2 = 665.
     */
    private Rect getQRFrame() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // The int cast applies to the float difference and the /2 is integer division, so odd
        // results round toward zero.
        int left = (int) (width - frameWidth) / 2;
        int top = (int) (height - frameHeight) / 2;
        int right = (int) (width + frameWidth) / 2;
        int bottom = (int) (height + frameHeight) / 2;
        return new Rect(left, top, right, bottom);
    }

    /**
     * The cast truncates, so 10 dp at density 2.75 gives 27.5, which becomes 27 px.
     */
    public final int dpToPx(float dp) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
        return px;
    }

    /**
     * Decodes and scales the resource on every call, so each frame decodes a fresh bitmap. It is
     * drawn with its top-left at the frame's left edge and top + yPos.
     */
    public final void drawBitmapResource(Canvas canvas, Rect qrFrame, int yPos, int resId) {
        Bitmap scanBitmap = BitmapFactory.decodeResource(getResources(), resId);
        scanBitmap = scaleBitmap(scanBitmap, frameWidth, frameHeight);
        canvas.drawBitmap(scanBitmap, qrFrame.left, qrFrame.top + yPos, paint);
    }

    /**
     * @param width  通过getMeasuredWidth()获取的宽度
     * @param height 通过getMeasuredHeight()获取的高度
     */
    public final void drawMask(Canvas canvas, Rect qrFrame, int width, int height) {
        // 绘制扫描框四周的遮罩层
        paint.setColor(maskColor);
        // Four strips cover the whole view except the frame: a full-width band above, side strips
        // from top to bottom+1, and a full-width band from bottom+1 down. The right strip starts
        // at right+1.
        canvas.drawRect(0, 0, width, qrFrame.top, paint);
        canvas.drawRect(0, qrFrame.top, qrFrame.left, qrFrame.bottom + 1, paint);
        canvas.drawRect(qrFrame.right + 1, qrFrame.top, width, qrFrame.bottom + 1, paint);
        canvas.drawRect(0, qrFrame.bottom + 1, width, height, paint);
    }

    public final void drawTip(Canvas canvas, Rect qrFrame) {
        paint.setColor(tipColor);
        paint.setTextSize(tipTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The line height is taken from the font metrics, bottom minus top, for the current
        // tipTextSize.
        float txtHeight = fm.bottom - fm.top;
        // With CENTER alignment, x is the frame's mid-point. The baseline sits 10 dp plus one text
        // height below the frame bottom, so the text clears the frame.
        canvas.drawText(tipText, qrFrame.left + qrFrame.width() / 2, qrFrame.bottom + dpToPx(10) + txtHeight, paint);
    }

    public final void drawScanLine(Canvas canvas, Rect qrFrame) {
        // 画扫描条
        if (scrollPosition <= qrFrame.bottom - qrFrame.top - 20) {
            drawBitmapResource(canvas, qrFrame, scrollPosition, scanLineRes);
            scrollPosition += 10;
        } else {
            scrollPosition = 0;
        }
        paint.setShader(null);
    }

    public void refresh() {
        invalidate();
    }

    /**
     * Scales uniformly to fit inside width by height and returns null unchanged. For example, a
     * 500x400 bitmap in a 250x250 frame gives scales 0.50 and 0.62, so it uses 0.50 and ends at
     * 250x200.
     */
    public final Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
        if (bitmap != null) {
            int mWidth = bitmap.getWidth();
            int mHeight = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // Each ratio is floored to two decimals, so 250/400 = 0.625 becomes 0.62. A result can
            // be slightly smaller than an exact fit but never larger.
            float scaleWidth = (java.math.BigDecimal.valueOf(width).divide(java.math.BigDecimal.valueOf(mWidth),2, BigDecimal.ROUND_FLOOR)).floatValue();
            float scaleHeight = (java.math.BigDecimal.valueOf(height).divide(java.math.BigDecimal.valueOf(mHeight),2, BigDecimal.ROUND_FLOOR)).floatValue();
            float scale = Math.min(scaleHeight, scaleWidth);
            matrix.postScale(scale, scale);
            // The filter flag smooths the scaled pixels; a new bitmap is returned for the caller
            // to draw.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, mWidth, mHeight, matrix, true);
        }
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Logs the measured and laid-out widths on every frame.
        LogHelper.log("QR","getMeasuredWidth() = " + getMeasuredWidth() +" getWidth = "+getWidth());
        Rect qrFrame = getQRFrame();
        drawMask(canvas, qrFrame, getMeasuredWidth(), getMeasuredHeight());
        drawBitmapResource(canvas, qrFrame, 0, scanIconRes);
        drawTip(canvas, qrFrame);
        drawScanLine(canvas, qrFrame);
        // Only the frame rect is invalidated, because only the line moves; the mask and tip
        // outside it keep their last drawing.
        postInvalidateDelayed(1, qrFrame.left, qrFrame.top, qrFrame.right, qrFrame.bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are taken whatever their mode, so wrap_content also fills the space the
        // parent offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    public void onEvent(ResultPoint event) {

    }
}
