package com.tms.tada.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.tms.tada.AppTestBase;
import com.tms.tada.TabManagerActivity;

import org.junit.Test;

import session.AppSession;

public class SignUpJobTest extends AppTestBase {
    @Test
    public void phoneSignUpFromTheLauncherReachesHome() {
        String phone = newPhone();
        TabManagerActivity home = open(signUp(phone, "amy@example.com", "Amy"));
        assertNotNull(home.getSharedPreferences("APP_PREF", 0).getString("token", null));
        assertEquals("Amy", AppSession.getInstance().userName);
        assertEquals(phone, AppSession.getInstance().phone);
    }
}
