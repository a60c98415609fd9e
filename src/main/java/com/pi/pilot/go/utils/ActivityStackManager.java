/*
 * Tracks the app's live activities in creation order by listening to lifecycle callbacks. After
 * register hooks the singleton into the Application, onActivityCreated pushes each new activity
 * onto the shared stack and onActivityDestroyed removes it. Both log the stack's class names after
 * each change, and the other callbacks do nothing.
 */
package com.pi.pilot.go.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {
    public static volatile ActivityStackManager instance;
    public static final String TAG = ActivityStackManager.class.getSimpleName();

    /**
     * Double-checked lazy creation: the inner null check stops two threads from both building an
     * instance, and volatile makes the finished object visible to other threads.
     */
    public static ActivityStackManager getInstance() {
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                if (instance == null) {
                    instance = new ActivityStackManager();
                }
            }
        }
        return instance;
    }

    public final Stack<Activity> activities = new Stack<>();

    /**
     * Until this is called no callbacks arrive, so the stack stays empty.
     */
    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Stack iterates from bottom to top, so the string reads oldest first, for example
     * "/MainActivity/SettingsActivity".
     */
    public final void printStack() {
        String stack = "";
        for (Activity a : activities) {
            stack += "/" + a.getClass().getSimpleName();
        }
        com.pi.pilot.core.media.util.LogHelper.d(TAG, "printStack stack = " + stack);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
        printStack();
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes the matching instance wherever it sits, so activities may be destroyed in any
        // order, not only from the top.
        activities.remove(activity);
        printStack();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }
}
