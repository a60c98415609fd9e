/*
 * Shares one orientation sensor among any number of weakly held listeners. registerListener adds a
 * listener and then calls updateSensorState, which purges collected listeners and creates and
 * enables the sensor once the list is non-empty. Each sensor reading goes to applyRotation, which
 * caches the orientation and its degrees and pushes them to every live listener. removeListener,
 * or listeners being collected, empties the list and lets updateSensorState disable the sensor.
 * ActivityScreenRotateChange ties this to an activity's lifecycle.
 */
package com.pi.pilot.theme;

import android.content.Context;
import android.content.pm.ActivityInfo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.sensor.orientation.ScreenOrientationListener;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PiScreenRotate {
  /**
   * Entries hold listeners weakly, so registering one does not keep it alive. Cleared references
   * are queued on staleReferences for purging. The copy-on-write list lets iteration continue
   * while entries are added or removed.
   */
  public static final CopyOnWriteArrayList<WeakReference<OrientationListener2>> listeners =
    new CopyOnWriteArrayList<>();
  public static final ReferenceQueue<OrientationListener2> staleReferences =
    new ReferenceQueue<>();
  public static ScreenOrientationListener orientationSensor = null;
  /**
   * Integer.MIN_VALUE in both fields means no reading has arrived since the sensor was last
   * started.
   */
  public static int currentOrientation = Integer.MIN_VALUE;
  public static int rotationDegrees = Integer.MIN_VALUE;

  /**
   * Maps a requested orientation to degrees, for example SCREEN_ORIENTATION_REVERSE_LANDSCAPE
   * gives -90; portrait and any unlisted value give 0.
   */
  public static int orientationToDegrees(int orientation) {
    switch (orientation) {
      case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
        return -180;

      case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
        return -90;

      case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
        return -270;

      case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
      default:
        return 0;
    }
  }

  public static class ActivityScreenRotateChange implements OrientationListener2, LifecycleObserver {
    /**
     * This field must be assigned before the observer receives lifecycle events, since every
     * method here dereferences it.
     */
    public ThemedActivity activity;

    @Override
    public void setOrientation(int degrees, int orientation) {
      // The activity is only asked to change when its requested orientation differs, so repeat
      // readings cause no extra requests.
      if (activity.getRequestedOrientation() != orientation) {
        activity.setRequestedOrientation(orientation);
      }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner) {
      // The activity serves as the Context used to create the sensor.
      registerListener(activity, this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
      removeListener(activity, this);
    }
  }

  public interface OrientationListener2 {
    public void setOrientation(int degrees, int orientation);
  }

  /**
   * The parameters arrive as (orientation, degrees) and are passed on in the order setOrientation
   * declares, (degrees, orientation).
   */
  public static void notifyListener(OrientationListener2 listener, int orientation,
                                    int degrees) {
    listener.setOrientation(degrees, orientation);
  }

  /**
   * A duplicate is matched by identity and ignored without a notify. A new listener gets the
   * current state at once, once a reading has arrived.
   */
  public static void addListener(OrientationListener2 listener) {
    for (WeakReference<OrientationListener2> ref : listeners) {
      if (ref.get() == listener) {
        return;
      }
    }

    // Adding alone does not start the sensor; registerListener follows this with
    // updateSensorState.
    listeners.add(new WeakReference<>(listener, staleReferences));

    if (currentOrientation != Integer.MIN_VALUE) {
      notifyListener(listener, currentOrientation, rotationDegrees);
    }
  }

  /**
   * Removes every entry holding this listener. The sensor is only created when the context is
   * non-null, so a null context here can still stop it but never start it.
   */
  public static void removeListener(Context context, OrientationListener2 listener) {
    Iterator<WeakReference<OrientationListener2>> iterator = listeners.iterator();
    while (iterator.hasNext()) {
      final WeakReference<OrientationListener2> ref = iterator.next();
      if (ref.get() == listener) {
        listeners.remove(ref);
      }
    }
    updateSensorState(context);
  }

  /**
   * Synchronized so two callers cannot both find the sensor null and each create one.
   */
  public static synchronized void updateSensorState(Context context) {
    while (true) {
      // Drop entries whose listeners have been garbage-collected
      Reference<? extends OrientationListener2> staleReference = staleReferences.poll();
      if (staleReference == null) {
        break;
      }

      listeners.remove(staleReference);
    }

    // With no listeners left, the sensor is disabled and dropped, so the next registration builds
    // a fresh one.
    if (listeners.isEmpty()) {
      if (orientationSensor != null) {
        orientationSensor.disable();
        orientationSensor = null;
      }
    } else {
      if (orientationSensor == null) {
        if (context != null) {
          // Readings are forwarded to applyRotation with the context captured here, which
          // applyRotation later uses for its own purge.
          orientationSensor = new ScreenOrientationListener(context) {
            @Override
            public void onScreenRotationChanged(int orientation) {
              applyRotation(context, orientation);
            }
          };
          // The cached state is reset so the new sensor's first reading always differs and is
          // delivered, and addListener does not hand out a reading from a previous sensor.
          currentOrientation = Integer.MIN_VALUE;
          rotationDegrees = Integer.MIN_VALUE;
          orientationSensor.enable();
        }
      }
    }
  }

  private static void applyRotation(Context context, int orientation) {
    // Repeated readings are dropped, so two LANDSCAPE readings in a row notify listeners only
    // once.
    if (currentOrientation == orientation) {
      return;
    }
    currentOrientation = orientation;
    rotationDegrees = orientationToDegrees(currentOrientation);
    for (WeakReference<OrientationListener2> listenerReference : listeners) {
      final OrientationListener2 listener = listenerReference.get();
      if (listener != null) {
        notifyListener(listener, currentOrientation, rotationDegrees);
      }
    }
    // The purge runs after notifying, so listeners collected by now can still shut the sensor
    // down.
    updateSensorState(context);
  }

  public static void registerListener(Context context, OrientationListener2 listener) {
    addListener(listener);
    updateSensorState(context);
  }
}
