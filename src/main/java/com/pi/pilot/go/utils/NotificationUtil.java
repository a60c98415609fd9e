/*
 * Builds and posts a basic notification, checks whether the app may show notifications, and opens
 * the app's system details page. On Android 8 and later, showNotification creates a channel whose
 * id is the package name and then posts what buildNotification makes. That builder sets the same
 * package name as its channel id, so the two ids must stay in step.
 */
package com.pi.pilot.go.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import com.pi.pi8895.R;

public class NotificationUtil {
    /**
     * Auto-cancel removes the notification when tapped, and the tap fires an activity
     * PendingIntent built from an empty Intent with request code 0. DEFAULT_ALL uses the default
     * sound, vibration and lights.
     */
    public static Notification buildNotification(Context context, String notifyTitle, String content, Bitmap icon) {
        Notification.Builder builder = new Notification.Builder(context)
                .setLargeIcon(icon)
                .setSmallIcon(R.drawable.about_icon)
                .setContentText(content)
                .setContentTitle(notifyTitle)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(), 0));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setShowWhen(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This id must match the channel created in showNotification.
            builder.setChannelId(context.getPackageName());
        }

        return builder.build();
    }

    public static boolean isNotificationEnabled(Context context) {
        return androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        // This action opens the per-app details screen; the package URI selects this app.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    public static void showNotification(Context context, int notifyId, String notifyTitle, String content, Bitmap icon) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(context.getPackageName(), context.getPackageName(), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Posting again with the same notifyId replaces the earlier notification.
        notificationManager.notify(notifyId, buildNotification(context, notifyTitle, content, icon));
    }
}
