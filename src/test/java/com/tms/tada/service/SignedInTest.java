package com.tms.tada.service;

import static org.robolectric.Shadows.shadowOf;

import com.tms.tada.AppTestBase;
import com.tms.tada.TabManagerActivity;

import history.HistoryFragment;
import homepage.HomeFragment;
import mypage.MyPageFragment;
import servicepage.BookingFragment;
import servicepage.ServiceFragment;
import signup.SignUpData;

import org.junit.After;
import org.junit.Before;

/**
 * A signed-in user in a fresh app process: the state an earlier test left in the app's statics
 * (the sign-up answers, the home's tab fragments) is dropped before and after each test.
 */
public abstract class SignedInTest extends AppTestBase {
    @Before
    @After
    public void freshProcess() {
        SignUpData data = SignUpData.getInstance();
        data.email = null;
        data.name = null;
        data.facebookId = null;
        HomeFragment.instance = null;
        HistoryFragment.instance = null;
        ServiceFragment.instance = null;
        BookingFragment.instance = null;
        MyPageFragment.instance = null;
    }

    /** The home tabs of a new user, with the notification permission request it made set aside. */
    protected TabManagerActivity home() {
        TabManagerActivity home = signedIn();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        return home;
    }
}
