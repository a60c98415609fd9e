/*
 * Draws an animated ring arc on top of an image view and drives that arc with animators.
 * startProgress first sweeps from a given angle up to 360 degrees. It then hands over to a loop
 * that grows the arc to a full circle and shrinks it back, restarting itself each time it ends;
 * startLoop goes straight to that loop. Animator callbacks write startAngle and sweepAngle and
 * post a redraw, and onDraw paints the arc only while drawEnabled is set. cancelAnimations, called
 * on detach and from setDrawEnabled, stops both animators and ends the loop.
 */
package com.pi.pilot.go.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.pi.pilot.go.utils.DensityUtils;

import app.widget.StatefulImageView;

import com.pi.pilot.core.media.util.LogHelper;

public class ClockView2 extends StatefulImageView {
    public static final String TAG = ClockView2.class.getSimpleName();
    public final int padding = 0;
    /**
     * Arc thickness in pixels, set once from 8.5 dp in init; drawProgress insets the arc rectangle
     * by half of it so the stroke sits inside the rectangle.
     */
    public float strokeWidth;
    public Paint paint;
    public final int arcColor = Color.parseColor("#4046A1F8");

    /**
     * Gates onDraw: the arc is drawn only while true. startProgress and startLoop set it, and
     * setDrawEnabled may clear it.
     */
    public boolean drawEnabled = false;

    /**
     * Degrees passed straight to drawArc; 0 points to the top because drawProgress rotates the
     * canvas by -90 degrees.
     */
    public float startAngle = 0;
    public float sweepAngle = 0;

    public ValueAnimator sweepAnimator;
    /**
     * Forward-then-backward set that restarts itself from its own end listener until
     * cancelAnimations clears this field.
     */
    public AnimatorSet loopAnimator;

    public ClockView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        paint = new Paint();

        strokeWidth = DensityUtils.dpToPx(context, 8.5f);

    }

    /**
     * Builds a new set on every call and replaces the field; nothing starts here. Both halves last
     * cycle ms, so one full grow-and-shrink takes 2 × cycle.
     */
    public final void buildLoopAnimator(long cycle) {

        //first anima
        ValueAnimator forwardAnimator = ValueAnimator.ofFloat(0, 360);
        forwardAnimator.setDuration(cycle);
        forwardAnimator.addUpdateListener(animation -> onForwardUpdate(animation));

        //second anima
        ValueAnimator backwardAnimator = ValueAnimator.ofFloat(360, 0);
        backwardAnimator.setDuration(cycle);
        backwardAnimator.addUpdateListener(animation -> onBackwardUpdate(animation));

        loopAnimator = new AnimatorSet();
        loopAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // cancel() also fires onAnimationEnd, so this null check is what lets
                // cancelAnimations, which clears the field first, stop the loop.
                if (loopAnimator != null) {
                    loopAnimator.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        loopAnimator.playSequentially(forwardAnimator, backwardAnimator);
    }

    /**
     * The start methods use this to ignore calls made while either animator runs.
     */
    public final boolean isAnimating() {
        boolean sweepRun = sweepAnimator != null && sweepAnimator.isRunning();
        boolean loopRun = loopAnimator != null && loopAnimator.isRunning();

        return sweepRun || loopRun;
    }

    public final void setupPaint() {
        paint.reset();
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
    }

    public final void drawProgress(Canvas canvas) {

        setupPaint();
        paint.setColor(arcColor);

        // A stroke is centred on its path, so insetting by half its width keeps the whole stroke
        // within the rectangle. That rectangle is already trimmed 3 px on each side and 3 px more
        // at the bottom.
        float radiusAdjustment = strokeWidth / 2;
        final RectF rectF = new RectF(padding + 3, padding + 3, getWidth() - padding - 3, getHeight() - padding - 3 - 3);
        rectF.inset(radiusAdjustment, radiusAdjustment);

        canvas.save();
        // Rotating by -90 moves drawArc's 0-degree mark from three o'clock to twelve o'clock,
        // about a pivot 3 px above the view centre; restore undoes it for later drawing.
        canvas.rotate(-90, getWidth() / 2f, getHeight() / 2f - 3);
        canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);
        canvas.restore();
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init angle
        startAngle = 0;
        // Zeroing both angles on attach makes a reattached view start from an empty arc.
        sweepAngle = 0;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // cancel animator when detach
        cancelAnimations();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawEnabled) {
            drawProgress(canvas);
        }
    }

    /**
     * Forward half of the loop: the arc grows clockwise from the top as sweep rises from 0 to 360.
     */
    private void onForwardUpdate(ValueAnimator animation) {
        float angle = (float) animation.getAnimatedValue();
        startAngle = 0;
        sweepAngle = angle;

        postInvalidate();
    }

    /**
     * Backward half: the start moves to 360 - angle while sweep equals angle, so start + sweep
     * stays at 360 and the start edge chases the fixed end. Example: angle 270 gives start 90 and
     * sweep 270.
     */
    private void onBackwardUpdate(ValueAnimator animation) {
        float angle = (float) animation.getAnimatedValue();
        startAngle = 360 - angle;
        sweepAngle = angle;

        postInvalidate();
    }

    private void onSweepUpdate(ValueAnimator anim) {
        float angle = (float) anim.getAnimatedValue();
        startAngle = 0;
        sweepAngle = angle;

        postInvalidate();
    }

    /**
     * Refuses angles of 360 or more with a log, leaving nothing running, although startProgress
     * has already set drawEnabled.
     */
    public final void startAnimation(float initAngle, long cycle) {
        LogHelper.info(TAG, "startAnima initAngle=" + initAngle + " cycle=" + cycle);
        if (initAngle >= 360) {
            LogHelper.info(TAG, "don`t support");
            return;
        }

        buildLoopAnimator(cycle);

        sweepAnimator = ValueAnimator.ofFloat(initAngle, 360);

        // Keeps the degrees-per-ms rate of a full cycle. Example: cycle 6000 ms gives 0.06 degrees
        // per ms, so initAngle 90 needs 270 / 0.06 = 4500 ms.
        long duration = (long) ((double) (360 - initAngle) / (360f / cycle));
        sweepAnimator.setDuration(duration);
        sweepAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (sweepAnimator != null && sweepAnimator.isRunning()) {
                    sweepAnimator.removeAllUpdateListeners();
                    sweepAnimator.cancel();
                }

                // Hands over to the loop built above; if cancelAnimations ran meanwhile the field
                // is null and nothing starts.
                if (loopAnimator != null) {
                    loopAnimator.start();
                }
            }


            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        sweepAnimator.addUpdateListener(animation -> onSweepUpdate(animation));

        sweepAnimator.start();
    }

    /**
     * Starts the loop from an empty arc, with no catch-up sweep.
     */
    public final void resumeLoop(long cycle) {
        buildLoopAnimator(cycle);
        if (loopAnimator != null) {
            loopAnimator.start();
        }
    }


    /**
     * Repeated calls while an animation runs keep the current one and ignore the new arguments.
     */
    public void startProgress(float initAngle, long cycle) {
        drawEnabled = true;
        if (!isAnimating()) {
            startAnimation(initAngle, cycle);
        }
    }

    public void startLoop(long cycle) {
        drawEnabled = true;
        if (!isAnimating()) {
            resumeLoop(cycle);
        }
    }

    /**
     * Fields are cleared before cancelling, so the end callbacks that cancel triggers find null
     * and start nothing. Update listeners are removed so no further angle writes or redraws
     * follow.
     */
    public final void cancelAnimations() {
        ValueAnimator sweep = sweepAnimator;
        AnimatorSet loop = loopAnimator;
        sweepAnimator = null;
        loopAnimator = null;

        if (sweep != null && sweep.isRunning()) {
            sweep.removeAllUpdateListeners();
            sweep.cancel();
        }

        if (loop != null && loop.isRunning()) {
            // The cast holds because buildLoopAnimator puts only ValueAnimators in the set.
            for (Animator animator : loop.getChildAnimations()) {
                ((ValueAnimator) animator).removeAllUpdateListeners();
            }

            loop.cancel();
        }
    }

    /**
     * Either value also cancels animations; no redraw is requested here, so the last angles stay
     * until the next draw.
     */
    public void setDrawEnabled(boolean enabled) {
        drawEnabled = enabled;
        cancelAnimations();
    }

}
