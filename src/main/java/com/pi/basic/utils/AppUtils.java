/*
 * Android helpers that take the application Context from AppContextHolder and ask ActivityManager
 * whether the app, or a given activity, is in front.
 */
package com.pi.basic.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;

import application.AppContextHolder;

public class AppUtils {

    public static Context getContext() {
        return AppContextHolder.appContext;
    }

    /**
     * Looks for a running process whose name equals the package name exactly and whose importance
     * is IMPORTANCE_FOREGROUND. Processes with a suffixed name never match, and a null process
     * list gives false.
     */
    public static boolean isAppInForeground() {
        ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares the activity's fully qualified class name, from getName, with topActivity of the
     * first task returned by getAppTasks; reading topActivity needs API 23.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isTopActivity(Activity activity) {
        String shortClassName = activity.getClass().getName();
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> recentTasks = manager.getAppTasks();
        ActivityManager.RecentTaskInfo info = null;
        ComponentName componentName = null;
        if (recentTasks != null && !recentTasks.isEmpty()) {
            info = recentTasks.get(0).getTaskInfo();
            componentName = info.topActivity;
        }
        boolean isTop = TextUtils.equals(shortClassName, componentName.getClassName());
        return isTop;
    }
}
