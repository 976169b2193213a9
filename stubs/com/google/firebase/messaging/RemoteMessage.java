/*
 * Stand-in for Firebase Cloud Messaging's push message: the push's key/value bundle, the data map
 * built from it (filled by its reader), and the notification part when the bundle carries
 * "gcm.n." keys.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.collection.ArrayMap;

public final class RemoteMessage {
    public final Bundle bundle;
    public ArrayMap<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Notification getNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.n.")) {
                return new Notification(bundle.getString("gcm.n.android_channel_id"));
            }
        }
        return null;
    }

    public static final class Notification {
        public final String channelId;

        Notification(String channelId) {
            this.channelId = channelId;
        }
    }
}
