/*
 * Stand-in for Firebase Cloud Messaging's service base (pushes need Google's servers, which can't
 * be had here). An Intent with action com.google.firebase.MESSAGING_EVENT delivered to the service
 * becomes a RemoteMessage for onMessageReceived; action com.google.firebase.messaging.NEW_TOKEN
 * with extra "token" calls onNewToken. As the real service does, a notification message ("gcm.n."
 * keys) that comes while no screen of the app is in front is shown in the tray instead, and its tap
 * opens the app's launcher activity with the message's data as extras.
 */
package com.google.firebase.messaging;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.os.SystemClock;

import java.util.List;

public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    /** Hooks run before a delivered intent is handled (d), after it (f) and when the service stops (h). */
    public void d() {
    }

    public void f() {
    }

    public void h() {
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            d();
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra("token"));
            } else if (ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                RemoteMessage message = new RemoteMessage(extras != null ? extras : new Bundle());
                if (message.getNotification() != null && !inFront()) {
                    showNotification(message.bundle);
                } else {
                    onMessageReceived(message);
                }
            }
            f();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Whether the system reports this app's process as the one in front. */
    private boolean inFront() {
        List<ActivityManager.RunningAppProcessInfo> processes =
                ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    /** Puts the message in the tray; its tap opens the launcher activity with the data entries as extras. */
    private void showNotification(Bundle bundle) {
        Intent open = getPackageManager().getLaunchIntentForPackage(getPackageName());
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("gcm.") && !key.startsWith("google.") && !key.equals("from")
                    && !key.equals("message_type") && !key.equals("collapse_key")) {
                open.putExtra(key, (String) value);
            }
        }
        int id = (int) SystemClock.uptimeMillis();
        PendingIntent tap = PendingIntent.getActivity(this, id, open, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        int icon = getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.sym_def_app_icon;
        Notification notification = new Notification.Builder(this, bundle.getString("gcm.n.android_channel_id", "fcm_fallback_notification_channel"))
                .setSmallIcon(icon)
                .setContentTitle(bundle.getString("gcm.n.title"))
                .setContentText(bundle.getString("gcm.n.body"))
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(id, notification);
    }

    @Override public void onDestroy() {
        h();
        super.onDestroy();
    }

    @Override public IBinder onBind(Intent intent) {
        return null;
    }
}
