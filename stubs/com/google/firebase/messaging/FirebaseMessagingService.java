/*
 * Stand-in for Firebase Cloud Messaging's service base (pushes need Google's servers, which can't
 * be had here). An Intent with action com.google.firebase.MESSAGING_EVENT delivered to the service
 * becomes a RemoteMessage for onMessageReceived; action com.google.firebase.messaging.NEW_TOKEN
 * with extra "token" calls onNewToken.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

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
                onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
            }
            f();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override public void onDestroy() {
        h();
        super.onDestroy();
    }

    @Override public IBinder onBind(Intent intent) {
        return null;
    }
}
