/*
 * Drives the settings screen opened from the my-page row of a signed-in home screen. It checks the
 * version label, then checks that the policy row loads the bundled policy page into a web view.
 * Signing out must finish settings with RESULT_OK and clear the stored token. Once home is handed
 * that result, it must start TadaMainActivity with the task cleared.
 */
package com.tms.tada.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;
import com.tms.tada.login.TadaMainActivity;
import com.tms.tada.mypage.MyPageTestBase;

import org.junit.Test;

public class SettingJobTest extends MyPageTestBase {
    @Test
    public void policyVersionAndSignOut() {
        TabManagerActivity home = signedIn();
        Intent toSettings = tapMyPage(home, page -> page.rowThree);
        MySettingActivity settings = open(toSettings);
        assertEquals("版本 1.16", ((TextView) settings.findViewById(R.id.version_text)).getText().toString());
        click(settings, R.id.policy_setting);
        UserPolicyActivity policy = follow(settings, UserPolicyActivity.class);
        assertEquals("file:///android_asset/user_policy.htm",
                shadowOf((WebView) policy.binding.webView).getLastLoadedUrl());
        click(settings, R.id.sign_out);
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertNull(home.getSharedPreferences("APP_PREF", 0).getString("token", null));
        // Robolectric does not pass results between activities by itself, so the result is handed
        // to home by hand with the intent that started settings. Only after that does home start
        // the next screen.
        shadowOf(home).receiveResult(toSettings, Activity.RESULT_OK, null);
        Intent start = nextStarted(home);
        assertEquals(TadaMainActivity.class.getName(), start.getComponent().getClassName());
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
