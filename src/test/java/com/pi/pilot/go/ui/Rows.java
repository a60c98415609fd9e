package com.pi.pilot.go.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A finger on a screen: every test's tap comes here, and only lands on what the user can see. */
public final class Rows {

    /** The first list in the view's tree; null if there is none. */
    public static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Lets the window draw a frame (its own measure and layout), then taps the view if it is shown, enabled and not 0x0; else the test fails. */
    public static void tap(View view) {
        check(view);
        view.performClick();
    }

    /** Taps where the view is shown, as a finger does: down and up at its middle in the window, to whatever the window finds on top there. */
    public static void touch(View view) {
        check(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    /** Lets the window draw frame by frame for half a second of real time, as a phone does: motion layouts move their panels as they draw. */
    public static void frames(Activity screen) throws InterruptedException {
        View window = screen.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
            window.draw(canvas);
        }
    }

    /** Slides the bar's thumb to the value with a finger (down and up at its place on the track), under the same check as a tap. */
    public static void slide(SeekBar bar, int value) {
        check(bar);
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (value - bar.getMin()) / (float) (bar.getMax() - bar.getMin());
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    /** Drags a finger from the view's middle by dx, holds it still a moment (so nothing flings) and lifts it, under the same check as a tap. */
    public static void drag(View view, float dx) {
        check(view);
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
        }
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    private static void check(View view) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        String name = name(view);
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " is disabled", view.isEnabled());
        assertTrue(name + " is 0x0 (" + view.getWidth() + "x" + view.getHeight() + ")", view.getWidth() > 0 && view.getHeight() > 0);
    }

    /** Taps the list's row as the window lays it out. */
    public static void tap(RecyclerView list, int position) {
        tap(row(list, position));
    }

    /** The row's view as the window lays it out, scrolled into view first (as a finger would) if the window shows it not. */
    public static View row(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            list.scrollToPosition(position);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            row = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull(name(list) + " has laid out no row " + position, row);
        return row.itemView;
    }

    /** Taps the shown view that reads the given words (a dialog's button as the user reads it), in the screen's dialogs first. */
    public static void tapText(FragmentActivity screen, CharSequence words) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        View found = findText(screen, words);
        assertNotNull("nothing shown reads \"" + words + "\"", found);
        tap(found);
    }

    /** The shown view that reads the given words, in the screen's dialogs or the screen; null if none. */
    public static View findText(FragmentActivity screen, CharSequence words) {
        View found = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (found == null && f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                found = withText(((DialogFragment) f).getDialog().getWindow().getDecorView(), words.toString());
            }
        }
        return found != null ? found : withText(screen.getWindow().getDecorView(), words.toString());
    }

    private static View withText(View view, String words) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && words.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), words);
            if (found != null) return found;
        }
        return null;
    }

    private static String name(View view) {
        try {
            return view.getClass().getSimpleName() + " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return view.getClass().getSimpleName();
        }
    }
}
