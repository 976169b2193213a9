package com.tms.tada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;

import com.tms.tada.login.TadaMainActivity;
import com.tms.tada.login.sign_up.BirthdayActivity;
import com.tms.tada.login.sign_up.EmailActivity;
import com.tms.tada.login.sign_up.NameActivity;
import com.tms.tada.login.sign_up.PhoneNumberActivity;
import com.tms.tada.login.sign_up.PhoneVerificationActivity;
import com.tms.tada.setting.MySettingActivity;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.binding.PhoneVerificationBinding;
import app.coupon.CouponFormFragment;
import app.location.LocationTracker;
import facebook.FacebookHelper;
import history.HistoryFragment;
import homepage.HomeFragment;
import mypage.MyPageFragment;
import recordstore.RecordCache;
import store.ComboManager;
import servicepage.BookingFragment;
import servicepage.ServiceFragment;
import session.AppSession;
import stubserver.BackendServer;

/**
 * Drives the app as a user does: screens are started with the intents the app itself sends, and
 * every server call goes to the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static final AtomicInteger PHONES = new AtomicInteger();

    protected BackendServer server;

    /** Each test runs as a new process would. */
    @Before
    public void startServer() {
        server = BackendServer.start();
        newProcess();
    }

    /**
     * What a new process starts without: the signed-in user and token, the Facebook account, a
     * case, chosen payment or receipt, loaded user data, fetched reports, location tracker and the
     * shared screen fragments that an earlier process left.
     */
    protected static void newProcess() {
        AppSession session = AppSession.getInstance();
        session.token = session.userId = session.userName = null;
        FacebookHelper.signIn(null, null, null);
        session.reset();
        session.selectedCard.set(null);
        session.paymentView.set(null);
        TabManagerActivity.clearCachedData();
        ComboManager.getInstance().combos = null;
        RecordCache.getInstance().reports.clear();
        LocationTracker.instance = null;
        HomeFragment.instance = null;
        HistoryFragment.instance = null;
        ServiceFragment.instance = null;
        BookingFragment.instance = null;
        MyPageFragment.instance = null;
        CouponFormFragment.instance = null;
    }

    /** A phone number no other test has used in this run. */
    protected static String newPhone() {
        return String.format("09%08d", 10000000 + PHONES.incrementAndGet());
    }

    /** Runs posted work and lets the screens' one-second tap guard pass. */
    protected static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Runs main-looper work until the condition holds (server replies arrive on the main looper). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 800; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** Runs a step with the network down: the proxy that carries every call points where nothing listens. */
    protected static void offline(Runnable step) {
        String port = System.getProperty("https.proxyPort");
        System.setProperty("https.proxyPort", "1");
        try {
            step.run();
        } finally {
            System.setProperty("https.proxyPort", port);
        }
    }

    /** The next activity that the given screen started. */
    protected static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("a screen started from " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            pause();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts a screen the way the app reaches it, checking that it is the expected one. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = nextStarted(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        pause();
        return activity;
    }

    protected static void click(Activity activity, int id) {
        pause();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types a six-digit code into the six boxes of a verification screen. */
    protected static void typeCode(String code, EditText... boxes) {
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(code.substring(i, i + 1));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The SMS code the server sent to a phone. */
    protected String smsCodeFor(String phone) {
        String[] code = new String[1];
        waitFor("an SMS code for " + phone, () -> (code[0] = server.smsCode(phone)) != null);
        return code[0];
    }

    /**
     * Signs a new user up with a phone number from the launcher (job 1), up to the intent that
     * opens the home tabs.
     */
    protected Intent signUp(String phone, String email, String name) {
        TadaMainActivity main = launch(TadaMainActivity.class, null);
        click(main, R.id.sign_up_with_normal);
        PhoneNumberActivity number = follow(main, PhoneNumberActivity.class);
        type(number, R.id.phone_input, phone);
        click(number, R.id.btn_next_step);
        PhoneVerificationActivity verify = follow(number, PhoneVerificationActivity.class);
        PhoneVerificationBinding code = verify.binding;
        typeCode(smsCodeFor(phone), code.digit1, code.digit2, code.digit3, code.digit4, code.digit5, code.digit6);
        pause();
        code.submitButton.performClick();
        EmailActivity emailStep = follow(verify, EmailActivity.class);
        type(emailStep, R.id.edit_email, email);
        click(emailStep, R.id.btn_next_step);
        NameActivity nameStep = follow(emailStep, NameActivity.class);
        type(nameStep, R.id.name_input, name);
        ((RadioButton) nameStep.findViewById(R.id.rb_female)).setChecked(true);
        click(nameStep, R.id.btn_next_step);
        BirthdayActivity birthday = follow(nameStep, BirthdayActivity.class);
        birthday.birthday.set("1990.3.7");
        click(birthday, R.id.btn_finish);
        Intent home = nextStarted(birthday);
        assertEquals(TabManagerActivity.class.getName(), home.getComponent().getClassName());
        assertNotNull(AppSession.getInstance().token);
        return home;
    }

    /** A new signed-up user on the home tabs, past the notification permission request it makes. */
    protected TabManagerActivity signedIn() {
        String phone = newPhone();
        TabManagerActivity home = open(signUp(phone, "u" + phone + "@example.com", "User " + phone.substring(6)));
        drain(home);
        return home;
    }

    /** Signs out from the my-page tab's settings, as a user does; gives the start screen the app opens. */
    protected static Intent signOut(TabManagerActivity home) {
        click(home, R.id.tab_my_page);
        drain(home);
        pause();
        MyPageFragment.instance.binding.rowThree.performClick();
        Intent toSettings = nextStarted(home);
        MySettingActivity settings = open(toSettings);
        click(settings, R.id.sign_out);
        shadowOf(home).receiveResult(toSettings, shadowOf(settings).getResultCode(), null);
        return nextStarted(home);
    }

    /** Drops what a screen has started so far, such as its permission requests. */
    protected static void drain(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
    }
}
