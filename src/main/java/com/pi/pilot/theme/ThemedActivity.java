/*
 * Base activity that applies theme settings and gates input. onCreate reads three theme
 * attributes, turning on sustained performance mode and, unless the window is both fullscreen and
 * untitled, a custom title bar. The custom title bar is installed after every setContentView and
 * kept in sync with onTitleChanged. Bits in lockFlags swallow key and touch events before they are
 * dispatched. Back handling, which F1 also triggers, moves the task to the back with an exit
 * animation unless a subclass intercepts it.
 */
package com.pi.pilot.theme;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

public class ThemedActivity extends AppCompatActivity {
  /**
   * Becomes true only through enableCustomTitle, which onCreate calls.
   */
  public boolean customTitle = false;
  /**
   * Bit 1 blocks key events and bit 4 blocks touch events; for example 5 blocks both, and 0 blocks
   * neither.
   */
  public int lockFlags = 0;

  /**
   * Activities of other types fall back to a plain moveTaskToBack.
   */
  public static boolean moveTaskToBackSafely(Activity activity) {
    if (activity instanceof ThemedActivity) {
      return ((ThemedActivity) activity).handleBackPress();
    } else {
      return activity.moveTaskToBack(true);
    }
  }

  public boolean handleBackPress() {
    // If shouldInterceptBack returns true, the move to the back is skipped and the press still
    // counts as handled.
    return shouldInterceptBack() || moveTaskToBackWithTransition();
  }

  public boolean shouldInterceptBack() {
    return false;
  }

  public TextView getTitleView() {
    if (!customTitle) {
      return null;
    }

    // Returns null when the custom title is off or its container is not found.
    View titleContainer = findViewById(ViewIds.titleContainer);
    if (titleContainer == null) {
      return null;
    }

    return (TextView) titleContainer.findViewById(ViewIds.titleText);
  }

  public boolean isKeyBlocked() {
    return (lockFlags & 1) != 0;
  }

  public boolean isTouchBlocked() {
    return (lockFlags & 4) != 0;
  }

  public boolean moveTaskToBackWithTransition() {
    boolean result = moveTaskToBack(true);
    // An enter animation of 0 means none; only the exit animation plays.
    overridePendingTransition(0, ActivityTransitionIds.exitAnimation);
    return result;
  }

  public final void enableCustomTitle() {
    customTitle = true;
    // Window features must be requested before content is set, which is why onCreate calls this
    // before any setContentView.
    requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
  }

  public final void enableSustainedPerformance() {
    getWindow().setSustainedPerformanceMode(true);
  }

  public void applyCustomTitleFeature() {
    // Installs the custom title layout; every setContentView overload calls this after setting
    // content.
    getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, ConfigLayouts.customTitle);
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // Returning true consumes the event, so no view receives it.
    if (isKeyBlocked()) { return true; }
    return super.dispatchKeyEvent(event);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (isTouchBlocked()) { return true; }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    TypedArray array = obtainStyledAttributes(new int[]{
      ThemeAttrIds.sustainedPerformance, android.R.attr.windowFullscreen, android.R.attr.windowNoTitle
    });
    // Indices 0 to 2 follow the order of the attribute array above, and each attribute defaults to
    // false when the theme does not set it.
    boolean sustainedPerformance = array.getBoolean(0, false);
    boolean windowFullscreen = array.getBoolean(1, false);
    boolean windowNoTitle = array.getBoolean(2, false);
    // The TypedArray is recycled only after all three values are read.
    array.recycle();
    if (sustainedPerformance) { enableSustainedPerformance(); }
    // The custom title is skipped only when both attributes are true; for example, a fullscreen
    // theme with a title still gets the custom title.
    if (!windowFullscreen || !windowNoTitle) { enableCustomTitle(); }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    Log.d("CameraActivity", "keyCode=" + keyCode + " event=" + event.getAction());
    if (isKeyBlocked()) {
      return true;
    }
    // F1 acts as back. If handleBackPress returns false, the key falls through to default
    // handling.
    if (keyCode == KeyEvent.KEYCODE_F1 && handleBackPress()) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (isKeyBlocked()) { return true; }
    return super.onKeyUp(keyCode, event);
  }

  @Override
  public void onTitleChanged(CharSequence title, int color) {
    super.onTitleChanged(title, color);

    // Without a custom title there is no title view to update.
    if (!customTitle) { return; }
    TextView titleView = getTitleView();
    if (titleView != null) {
      titleView.setText(title);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (isTouchBlocked()) { return true; }
    return super.onTouchEvent(event);
  }

  @Override
  public void setContentView(@LayoutRes int layoutResID) {
    super.setContentView(layoutResID);

    if (customTitle) { applyCustomTitleFeature(); }
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);

    if (customTitle) { applyCustomTitleFeature(); }
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);

    if (customTitle) { applyCustomTitleFeature(); }
  }
}
