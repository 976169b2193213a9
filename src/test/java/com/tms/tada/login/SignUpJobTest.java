/*
 * Covers account creation: a full phone sign-up, the SMS code screen's clear and resend, two
 * sign-ups in a row by different users, and a phone sign-up after a Facebook one left at the phone
 * step. The checks read AppSession, the stored token in shared preferences and, in one test, the
 * server's user record fetched with Cases.call.
 */
package com.tms.tada.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.tms.tada.AppTestBase;
import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;
import com.tms.tada.login.sign_up.EmailActivity;
import com.tms.tada.login.sign_up.PhoneNumberActivity;
import com.tms.tada.login.sign_up.PhoneVerificationActivity;
import com.tms.tada.login.sign_up.ThirdPartySignUpActivity;
import com.tms.tada.service.Cases;

import java.time.Duration;

import org.junit.Test;

import app.binding.PhoneVerificationBinding;
import auth.FacebookProfile;
import facebook.FacebookHelper;
import order.OrderPresenter;
import session.AppSession;

public class SignUpJobTest extends AppTestBase {
    @Test
    public void phoneSignUpFromTheLauncherReachesHome() {
        String phone = newPhone();
        TabManagerActivity home = open(signUp(phone, "amy@example.com", "Amy"));
        // Mode 0 is MODE_PRIVATE; a stored token shows the sign-up was saved on the device.
        assertNotNull(home.getSharedPreferences("APP_PREF", 0).getString("token", null));
        assertEquals("Amy", AppSession.getInstance().userName);
        assertEquals(phone, AppSession.getInstance().phone);
    }

    /** The code screen's clear empties the six boxes; resend, once the countdown ends, sends a new code that signs up. */
    @Test
    public void theCodeScreenClearsAndResends() {
        String phone = newPhone();
        TadaMainActivity main = launch(TadaMainActivity.class, null);
        click(main, R.id.sign_up_with_normal);
        PhoneNumberActivity number = follow(main, PhoneNumberActivity.class);
        type(number, R.id.phone_input, phone);
        click(number, R.id.btn_next_step);
        PhoneVerificationActivity verify = follow(number, PhoneVerificationActivity.class);
        PhoneVerificationBinding code = verify.binding;
        EditText[] boxes = {code.digit1, code.digit2, code.digit3, code.digit4, code.digit5, code.digit6};
        String first = smsCodeFor(phone);
        typeCode(first, boxes);
        click(verify, R.id.text_clear);
        // Each of the six boxes must be empty after the clear.
        for (EditText box : boxes) assertEquals("", box.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        click(verify, R.id.text_resend);
        // Waits until the server has replaced the first code.
        waitFor("a new SMS code", () -> !first.equals(server.smsCode(phone)));
        typeCode(server.smsCode(phone), boxes);
        pause();
        code.submitButton.performClick();
        // Reaching the e-mail step shows the server accepted the new code.
        follow(verify, EmailActivity.class);
    }

    /** After user A signs out, user B's sign-up with another phone makes a new account; A keeps his number. */
    @Test
    public void aSignUpAfterASignOutMakesANewAccount() {
        String phoneA = newPhone();
        TabManagerActivity home = open(signUp(phoneA, "a" + phoneA + "@example.com", "Abe"));
        // A's token is kept, because B's sign-up replaces the session.
        String tokenA = AppSession.getInstance().token;
        signOut(home);
        String phoneB = newPhone();
        signUp(phoneB, "b" + phoneB + "@example.com", "Bea");
        assertEquals("Bea", AppSession.getInstance().userName);
        // Puts A's token back, so the next server call reads A's record and not B's.
        AppSession.getInstance().token = tokenA;
        assertEquals(phoneA, Cases.call(server, "GET", "User/Info", null).getAsJsonObject("user_info")
                .getAsJsonObject("phone").get("value").getAsString());
    }

    /** A Facebook sign-up left at the phone step leaves nothing for the next phone sign-up, which asks for the e-mail. */
    @Test
    public void aPhoneSignUpAfterAnAbandonedFacebookOneAsksForTheEmail() {
        String phone = newPhone();
        FacebookHelper.signIn("fb-token-" + phone, new FacebookProfile("fb" + phone),
                new OrderPresenter("Bob", "b" + phone + "@example.com"));
        TadaMainActivity main = launch(TadaMainActivity.class, null);
        click(main, R.id.sign_up_with_3rd_party);
        ThirdPartySignUpActivity third = follow(main, ThirdPartySignUpActivity.class);
        click(third, R.id.sign_up_with_facebook);
        // The Facebook sign-up stops here, before a code is sent.
        follow(third, PhoneNumberActivity.class);
        signUp(phone, "p" + phone + "@example.com", "Pat");
        // The e-mail is the one typed in the phone sign-up, not the Facebook one, so nothing from
        // the Facebook attempt carried over.
        assertEquals("p" + phone + "@example.com", AppSession.getInstance().email);
        assertEquals("Pat", AppSession.getInstance().userName);
    }
}
