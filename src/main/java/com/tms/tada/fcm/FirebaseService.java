/*
 * Receives Firebase Cloud Messaging pushes and token refreshes for the app. onMessageReceived
 * drops notifications on the "news" channel. Otherwise it turns the message's plain string extras
 * into a key/value map and logs each pair to both Logcat and the crash reporter's task queue. When
 * the shared AppSession holds a ServiceInfo, it copies the order fields from the map into it,
 * stores it back in the session and sends a local "UPDATE_STATUS" broadcast. onNewToken saves the
 * new token in the "APP_PREF" preferences and, when a non-empty "token" value is stored there,
 * passes the old and new values to the server; createNotificationChannels registers the channels
 * listed in the parallel arrays below.
 */
package com.tms.tada.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;

import account.ServerClient;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import service.ServiceInfo;
import casedata.SharedPrefsCallback;

import androidx.collection.ArrayMap;

import com.google.firebase.messaging.FirebaseMessagingService;

import crash.CrashReporter;

import crashtask.CrashController;
import crashtask.CrashCore;
import crashtask.ExceptionRunnable;
import crashtask.ExceptionTask;
import crashtask.LogTask;
import crashtask.TaskQueue;

import com.google.firebase.messaging.RemoteMessage;

import session.AppSession;

public class FirebaseService extends FirebaseMessagingService {
    /**
     * The three arrays are parallel: index i of channelIds, channelNames and channelDescriptions
     * describes one channel, so they must stay the same length, and createNotificationChannels
     * also indexes its importance array by the same i.
     */
    public static final String[] channelIds = {"news"};

    public static final String[] channelDescriptions = {
            "最新消息推播通知"
    };

    public static final String[] channelNames = {"最新消息"};


    @Override
    public final void onMessageReceived(RemoteMessage message) {
        if (message.getNotification() != null) {
            Log.d("FirebaseService", "onMessageReceived: channelId = " + message.getNotification().channelId);

            String getChannel = message.getNotification().channelId;

            // A notification on the "news" channel ends handling here, so its data payload is
            // neither logged nor applied to the session.
            if ("news".equals(getChannel)) {
                return;
            }

        }

        // build the data map once from the plain string entries of the bundle
        if(message.data == null) {
            ArrayMap<String, String> data = new ArrayMap<>();
            BaseBundle bundle = message.bundle;
            // Only String values are kept, and keys reserved by the messaging transport (any
            // "google." or "gcm." prefix, plus "from", "message_type" and "collapse_key") are
            // skipped; for example a bundle holding order_id, from and gcm.message_id as strings
            // yields a map with only order_id.
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if(value instanceof String) {
                    String string = (String) value;
                    if (key.startsWith("google.")
                            || key.startsWith("gcm.")
                            || key.equals("from")
                            || key.equals("message_type")
                            || key.equals("collapse_key")) continue;
                    data.put(key, string);
                }
            }
            // Storing the map on the message means a later read of message.data reuses it instead
            // of rebuilding it from the bundle.
            message.data = data;
        }

        ArrayMap<String, String> data = message.data;
        // An empty map, left when the bundle held only reserved keys or non-string values, skips
        // both the logging and the session update.
        if(data != null && data.keySet().size() != 0) {
            for (String key : data.keySet()) {
                String value = data.getOrDefault(key, null);
                Log.d("FirebaseService","onMessageReceived: " + key + " : " + value);
                CrashReporter crashReporter = CrashReporter.getInstance();
                String log = "onMessageReceived: " + key + " : " + value;
                // append the line to the crash log
                CrashCore core = crashReporter.core;
                // The crash-log timestamp is milliseconds since the crash core's startTime, not
                // wall-clock time, and the line is queued on the controller's worker rather than
                // written here.
                long time = System.currentTimeMillis() - core.startTime;
                CrashController controller = core.controller;
                LogTask task = new LogTask(controller, time, log);
                controller.worker.submit(task);
            }


            AppSession session = AppSession.getInstance();
            ServiceInfo serviceInfo = session.getServiceInfo();
            // Without a ServiceInfo in the session there is nothing to update, so the payload is
            // only logged and no broadcast is sent.
            if (serviceInfo != null) {
                Log.d("FirebaseService","onMessageReceived: caseStatus = " + serviceInfo.status);
                CrashReporter crashReporter1 = CrashReporter.getInstance();
                String log1 = "onMessageReceived: caseStatus = " + serviceInfo.status;
                CrashCore core1 = crashReporter1.core;
                long time1 = System.currentTimeMillis() - core1.startTime;
                CrashController controller1 = core1.controller;
                LogTask task1 = new LogTask(controller1, time1, log1);
                controller1.worker.submit(task1);

                // Every field is read with a null default, so a key missing from this push
                // overwrites the stored value with null; only status keeps its previous value on
                // missing or bad input.
                String orderId = data.getOrDefault("order_id", null);
                String driverName = data.getOrDefault("driver_name", null);
                String plateNum = data.getOrDefault("plate_num", null);
                String estimatedTime = data.getOrDefault("estimated_time", null);
                String title = data.getOrDefault("title", null);
                String content = data.getOrDefault("content", null);
                String statusStr = data.getOrDefault("status", null);
                // A missing or non-numeric "status" keeps the current status, since
                // Integer.valueOf throws NumberFormatException on null or non-digit text.
                Integer status;
                try {
                    status = Integer.valueOf(statusStr);
                } catch (NumberFormatException e) {
                    status = serviceInfo.status;
                }


                serviceInfo.orderId = orderId;
                serviceInfo.driverName = driverName;
                serviceInfo.plateNum = plateNum;
                serviceInfo.estimatedTime = estimatedTime;
                serviceInfo.title = title;
                serviceInfo.content = content;
                serviceInfo.status = status;


                // The updated object is written back through the session's serviceInfo holder
                // before the broadcast is sent, so a receiver reading the session on
                // "UPDATE_STATUS" gets the new values.
                session.serviceInfo.set(serviceInfo);

                Intent myIntent = new Intent();
                myIntent.setAction("UPDATE_STATUS");
                // IS_NOTIFICATION=true marks the update as coming from a push;
                // LocalBroadcastManager delivers the intent only to receivers registered inside
                // this app process.
                myIntent.putExtra("IS_NOTIFICATION", true);
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
                localBroadcastManager.sendBroadcast(myIntent);
            }
        }

    }

    @Override
    public final void onNewToken(String token) {
        try {
            SharedPreferences sharedPreferences =
                    getSharedPreferences("APP_PREF", MODE_PRIVATE);
            // The new token is saved first, so it is kept even if the server call below throws.
            sharedPreferences.edit().putString("firebaseToken", token).apply();
            // An empty "token" value, which is also the default when none is stored, means the
            // server is not called and only the new Firebase token is saved.
            String oldToken = sharedPreferences.getString("token", "");
            ServerClient server = new ServerClient(this);
            if (!oldToken.isEmpty()) {
                server.loadUserData(oldToken, token, new SharedPrefsCallback(sharedPreferences));
            }
        } catch (Exception e) {
            Log.e("FirebaseService", "updateFcmTokenToServer: ", e);
            // record the exception in the crash report
            CrashController controller = CrashReporter.getInstance().core.controller;
            Thread thread = Thread.currentThread();
            long currentTimeMillis = System.currentTimeMillis();
            // The exception and the current thread are wrapped in a task queued on the crash
            // controller's worker, and the method then returns normally instead of rethrowing.
            ExceptionTask task = new ExceptionTask(controller, currentTimeMillis, e, thread);
            TaskQueue worker = controller.worker;
            worker.submit(new ExceptionRunnable(task));
        }
    }

    @Override
    public final void d() {
    }

    @Override
    public final void f() {
    }

    @Override
    public final void h() {
    }

    public static void createNotificationChannels(NotificationManager notificationManager) {
        // Notification channels exist only from API 26 (Android O), so older versions skip
        // registration entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final int[] importances = {NotificationManager.IMPORTANCE_DEFAULT,
                    NotificationManager.IMPORTANCE_MAX,
                    NotificationManager.IMPORTANCE_HIGH};
            // The loop runs over channelNames, so with the single "news" entry only the first
            // importance, IMPORTANCE_DEFAULT, is used; a second channel would take IMPORTANCE_MAX,
            // the next value in the array.
            for (int i = 0; i < channelNames.length; i++) {
                final NotificationChannel channel = new NotificationChannel(channelIds[i],
                        channelNames[i], importances[i]);
                channel.setDescription(channelDescriptions[i]);
                channel.setShowBadge(true);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }
}
