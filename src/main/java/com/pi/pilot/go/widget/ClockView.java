/*
 * Image view that can draw a progress arc which fills and then empties, over and over, while its
 * clock runs. A self-reposting tick runnable advances sweepAngle by 7.2 degrees each interval and
 * invalidates. onDraw then draws the track arc from the top using that angle. setCycleAndAutoRun
 * maps one delay value to stop, stop with the ring shown, or run. Detaching removes pending
 * runnables, and reattaching resets the angle and resumes ticking if the clock is still running.
 */
package com.pi.pilot.go.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pi.pi8895.R;
import com.pi.pilot.go.utils.DensityUtils;

import app.widget.StatefulImageView;

public class ClockView extends StatefulImageView {
    public final static String TAG = ClockView.class.getSimpleName();
    public final int baseAngle = 0;
    public final int trackColor;
    public Paint thickPaint;
    public Paint thinPaint;
    public float radius;
    public Paint ringPaint;
    public float ringWidth;
    public boolean running = false;
    public boolean showCalibration = true;
    public boolean animationEnabled = true;
    /**
     * Runs from 0 up to 720: the first 360 degrees grow the arc and the second 360 shrink it.
     */
    public float sweepAngle = 0;
    public long interval = 1000;

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackColor = Color.parseColor("#4046A1F8");
        init(context);
    }

    public final void drawRing(Canvas canvas) {
        configureRingPaint();

        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        // Half the stroke is subtracted so the stroke's outer edge lands on the view's radius
        // instead of being clipped.
        float strokeWidth = ringWidth / 2;
        canvas.drawCircle(centerX, centerY,
                radius - strokeWidth, ringPaint);
    }

    public final void drawSweep(Canvas canvas) {
        configureRingPaint();
        ringPaint.setColor(trackColor);
        float strokeWidth = ringWidth / 2;
        float left = 0;
        float top = 0;
        float right = getWidth();
        float down = getHeight();

        RectF rect = new RectF(left, top, right, down);
        rect.inset(strokeWidth, strokeWidth);

        canvas.save();
        // Rotating by -90 about the center moves angle 0 from the 3 o'clock position to 12
        // o'clock.
        canvas.rotate(-90, getWidth() / 2f, getHeight() / 2f);

        if (sweepAngle <= 360) {
            canvas.drawArc(rect, baseAngle, sweepAngle, false, ringPaint);
        } else {
            // Past 360, the arc starts at sweepAngle - 360 and runs up to the top. For example,
            // 540 draws from 180 for 180 degrees, so the filled part shrinks.
            float startAngle = sweepAngle % 360;
            canvas.drawArc(rect, startAngle, 360 - startAngle, false, ringPaint);
        }
        canvas.restore();
    }

    public final void advanceSweep() {
        // 50 ticks fill the ring, and 100 ticks complete one fill-and-empty cycle.
        sweepAngle = ((sweepAngle + 7.2f) % 720);
    }

    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Exits without reposting once detached; onAttachedToWindow restarts it.
            if (!isAttachedToWindow()) {
                return;
            }
            advanceSweep();
            postInvalidate();
            if (running) {
                postDelayed(tickRunnable, interval);
            }
        }
    };

    public Runnable resetRunnable = new Runnable() {

        @Override
        public void run() {
            if (!isAttachedToWindow()) {
                return;
            }
            sweepAngle = 0;
            postInvalidate();
            if (sweepAngle % 720 != 0) {
                postDelayed(resetRunnable, 50);
            }
        }
    };

    public final void initPaints() {
        thinPaint = new Paint();
        thinPaint.setColor(Color.RED);
        thinPaint.setStyle(Paint.Style.STROKE);
        thinPaint.setStrokeWidth(1.2f);
        thinPaint.setAntiAlias(true);

        thickPaint = new Paint();
        thickPaint.setColor(Color.RED);
        thickPaint.setStyle(Paint.Style.STROKE);
        thickPaint.setStrokeWidth(2.4f);
        thickPaint.setAntiAlias(true);
    }

    public final void init(Context context) {
        initPaints();
        ringPaint = new Paint();
        ringWidth = DensityUtils.dp2px(context, 7.5f);
    }

    public final void configureRingPaint() {
        ringPaint.reset();
        ringPaint.setColor(Color.TRANSPARENT);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setAntiAlias(true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        sweepAngle = 0;
        if (running) {
            removeCallbacks(tickRunnable);
            // Resumes after a fixed 1000 ms, not after interval.
            postDelayed(tickRunnable, 1000);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tickRunnable);
        removeCallbacks(resetRunnable);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Ring and sweep are drawn after super, so they lie over the image.
        if (showCalibration) {
            drawRing(canvas);
            drawSweep(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Half the shorter measured side, used by drawRing.
        radius = (Math.min(getMeasuredWidth(), getMeasuredHeight())) / 2f;
    }

    public void startClock() {
        // The guard keeps a second start from posting a duplicate tick chain.
        if (running) return;
        running = true;
        postDelayed(tickRunnable, interval);
    }

    @Override
    public boolean performClick() {
        if (animationEnabled) {
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.shutter);
            startAnimation(anim);
        }
        return super.performClick();
    }

    public void startClockWithInterval(long intervalMs) {
        // Divides by 50 so one full fill takes the requested time; 5000 ms gives 100 ms ticks.
        // Anything under 50 ms becomes 0 and falls back to 1000 ms.
        intervalMs /= 50;
        if (intervalMs <= 0) {
            interval = 1000L;
            Log.e(TAG, "runClock,runInterval is set 1000ms");
        } else interval = intervalMs;

        setShowCalibration(true);
        startClock();
    }

    public void stopClock() {
        if (!running) return;
        running = false;
        removeCallbacks(tickRunnable);
        postDelayed(resetRunnable, 0);
    }

    public void stopWithCalibration(boolean cali) {
        setShowCalibration(cali);
        stopClock();
    }

    public void setAnimationAble(boolean able) {
        this.animationEnabled = able;
    }

    public void setCycleAndAutoRun(long delay) {
        // A negative delay stops and hides the ring, zero stops and keeps it shown, and a positive
        // delay runs with that value as the fill period.
        if (delay < 0) {
            stopWithCalibration(false);
        } else if (delay == 0) {
            stopWithCalibration(true);
        } else {
            startClockWithInterval(delay);
        }
    }

    public void setShowCalibration(boolean show) {
        // Redraws only when the flag actually changes.
        if (showCalibration != show) {
            this.showCalibration = show;
            postInvalidate();
        }
    }
}
