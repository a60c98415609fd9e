/*
 * Rotates registered views to follow the screen orientation that PiScreenRotate reports. Views are
 * held weakly, and while any remain, a single bridge listener stays registered with
 * PiScreenRotate. Each new reading is cached, and a refresh is posted to every live view.
 * setViewRotation lets a RotatableView handle the values itself and rotates any other view by the
 * degrees.
 */
package com.pi.pilot.theme;

import android.content.Context;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ScreenRotateViews {
  public static final CopyOnWriteArrayList<WeakReference<View>> views = new CopyOnWriteArrayList<>();
  public static final ReferenceQueue<View> staleViews = new ReferenceQueue<>();
  /**
   * Held strongly here because PiScreenRotate keeps only a weak reference; without this field the
   * bridge could be collected and readings would stop.
   */
  public static PiScreenRotate.OrientationListener2 rotationListener = null;
  public static int currentOrientation = Integer.MIN_VALUE;
  public static int rotationDegrees = Integer.MIN_VALUE;

  public static void addView(View view) {
    for (WeakReference<View> viewRef : views) {
      if (viewRef.get() == view) {
        return;
      }
    }
    views.add(new WeakReference<>(view, staleViews));
    // A newly added view gets the last reading at once, on the caller's thread rather than posted.
    if (currentOrientation != Integer.MIN_VALUE) {
      setViewRotation(view, currentOrientation, rotationDegrees);
    }
  }

  public static void onSensorRotation(int degrees, int orientation) {
    // An unchanged orientation is skipped, so views are not refreshed twice for one reading.
    if (currentOrientation == orientation) {
      return;
    }
    currentOrientation = orientation;
    rotationDegrees = degrees;
    // Each view is updated on its own UI thread
    for (WeakReference<View> viewRef : views) {
      final View view = viewRef.get();
      if (view != null) {
        // refreshView reads the cached fields when the posted task runs, so a later reading can
        // replace the values before it is applied.
        view.post(() -> refreshView(view));
      }
    }
    // A null context is enough here because it is only needed to create a sensor, and the bridge
    // is already registered.
    updateRotationListener(null);
  }

  public static void refreshView(View view) {
    setViewRotation(view, currentOrientation, rotationDegrees);
  }

  public static synchronized void updateRotationListener(Context context) {
    while (true) {
      Reference<? extends View> staleRef = staleViews.poll();
      if (staleRef == null) {
        break;
      }
      views.remove(staleRef);
    }

    if (views.isEmpty()) {
      if (rotationListener != null) {
        // Unregistering the bridge may let PiScreenRotate disable its sensor.
        PiScreenRotate.removeListener(context, rotationListener);
        rotationListener = null;
      }
    } else {
      if (rotationListener == null) {
        rotationListener = ScreenRotateViews::onSensorRotation;
        PiScreenRotate.registerListener(context, rotationListener);
      }
    }
  }

  /**
   * Other views are turned by the degrees, for example -90 for reverse landscape.
   */
  public static void setViewRotation(View view, int orientation, int degrees) {
    if (view instanceof RotatableView) {
      ((RotatableView) view).setOrientation(degrees, orientation);
    } else {
      view.setRotation(degrees);
    }
  }

  public static void removeView(View viewRef) {
    final Iterator<WeakReference<View>> iterator = views.iterator();
    while (iterator.hasNext()) {
      final WeakReference<View> ref = iterator.next();
      if (ref.get() == viewRef) {
        views.remove(ref);
      }
    }
    // The removed view's context is used in case the rotation listener state must change.
    updateRotationListener(viewRef.getContext());
  }

  public static void registerView(View view) {
    addView(view);
    updateRotationListener(view.getContext());
  }

  /**
   * Marks a view that applies the orientation itself instead of being rotated by setRotation.
   */
  public interface RotatableView extends PiScreenRotate.OrientationListener2 {

  }
}
