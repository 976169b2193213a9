/*
 * Checks where the app goes when it starts again in a new process. A signed-up user goes to the
 * home tabs, and a signed-out user stays on the launcher. A news push that comes while the app is
 * in the background is posted to the tray, and its tap leads through the launcher and the home
 * tabs to the article.
 */
package com.tms.tada.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.tms.tada.AppTestBase;
import com.tms.tada.TabManagerActivity;
import com.tms.tada.fcm.FirebaseService;
import com.tms.tada.news.NewsContentActivity;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import session.AppSession;

public class StartUpJobTest extends AppTestBase {
    @Test
    public void aSignedUpUserComesBackToTheHomeTabs() {
        String phone = newPhone();
        signUp(phone, "s" + phone + "@example.com", "Sue");
        // newProcess() runs between sign-up and launch, so the launcher's choice rests on what
        // sign-up left behind.
        newProcess();
        TadaMainActivity main = launch(TadaMainActivity.class, null);
        follow(main, TabManagerActivity.class);
        assertEquals("Sue", AppSession.getInstance().userName);
    }

    @Test
    public void afterASignOutTheStartShowsTheSignUpScreen() {
        String phone = newPhone();
        // The intent signOut returns is used as the start intent for the new process.
        Intent start = signOut(open(signUp(phone, "o" + phone + "@example.com", "Oli")));
        newProcess();
        TadaMainActivity main = open(start);
        // The launcher starts no screen and stays open, showing the sign-up choices.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    /** A news notification that comes while the app is behind shows in the tray; its tap opens the article. */
    @Test
    public void aTappedNewsNotificationOpensItsArticle() {
        String phone = newPhone();
        signUp(phone, "n" + phone + "@example.com", "Nat");
        newProcess();
        ActivityManager.RunningAppProcessInfo behind = new ActivityManager.RunningAppProcessInfo();
        behind.pid = Process.myPid();
        // Reports the app's own process as cached, so the service treats the app as being in the
        // background.
        behind.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(behind));
        // Built like a Firebase Messaging delivery, with the notification fields under the gcm.n.
        // keys and the data fields as plain extras.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("gcm.n.title", "系統維護通知")
                .putExtra("gcm.n.body", "本週六凌晨系統維護").putExtra("gcm.n.android_channel_id", "news")
                .putExtra("id", "3").putExtra("type", "1");
        // Creates the service and delivers the push with no flags and start id 1.
        Robolectric.buildService(FirebaseService.class, push).create().startCommand(0, 1);
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        // Opens the intent saved in the notification's PendingIntent, as a tap would.
        TadaMainActivity main = open(shadowOf(shown.contentIntent).getSavedIntent());
        TabManagerActivity home = follow(main, TabManagerActivity.class);
        NewsContentActivity article = follow(home, NewsContentActivity.class);
        // The article arrives later, so the test waits until the binding holds its model before
        // reading the title.
        waitFor("the article", () -> article.binding.detailModel != null);
        assertEquals("系統維護通知", article.binding.titleText.getText().toString());
    }
}
