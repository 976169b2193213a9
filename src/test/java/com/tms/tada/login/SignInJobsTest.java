/*
 * Drives sign-in and sign-up through the login screens, from the launcher to the home tabs,
 * against the test server of AppTestBase. Static helpers walk the shared steps (sign-in screen,
 * phone number, SMS code, e-mail code) and return the screen they reach, so each test goes on from
 * there. Most tests first create an account with a fresh phone number and sign out, then replay
 * one path. The checks read the next started intent, the result code, whether the screen is
 * finishing and the AppSession fields. Error cases wait for a toast or an error text, then check
 * that no further screen was started.
 */
package com.tms.tada.login;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.tms.tada.AppTestBase;
import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;
import com.tms.tada.login.sign_in.EmailSignInActivity;
import com.tms.tada.login.sign_in.EmailSignInVerificationActivity;
import com.tms.tada.login.sign_in.SignInActivity;
import com.tms.tada.login.sign_up.BirthdayActivity;
import com.tms.tada.login.sign_up.EmailActivity;
import com.tms.tada.login.sign_up.NameActivity;
import com.tms.tada.login.sign_up.PhoneNumberActivity;
import com.tms.tada.login.sign_up.PhoneVerificationActivity;
import com.tms.tada.login.sign_up.ThirdPartySignUpActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.binding.EmailSignInVerificationBinding;
import app.binding.PhoneVerificationBinding;
import auth.FacebookProfile;
import facebook.FacebookHelper;
import order.OrderPresenter;
import session.AppSession;

public class SignInJobsTest extends AppTestBase {

    /** The sign-in screen, opened from the launcher. */
    private static SignInActivity openSignIn() {
        TadaMainActivity main = launch(TadaMainActivity.class, null);
        click(main, R.id.text_sign_in);
        return follow(main, SignInActivity.class);
    }

    /** Phone number entry from the sign-in screen, up to the SMS code screen. */
    public static PhoneVerificationActivity phoneSignIn(String phone) {
        SignInActivity signIn = openSignIn();
        click(signIn, R.id.sign_in_with_phone);
        PhoneNumberActivity number = follow(signIn, PhoneNumberActivity.class);
        type(number, R.id.phone_input, phone);
        click(number, R.id.btn_next_step);
        return follow(number, PhoneVerificationActivity.class);
    }

    public static void submitSms(PhoneVerificationActivity verify, String code) {
        PhoneVerificationBinding b = verify.binding;
        // The code is typed into the binding's six digit boxes in order.
        typeCode(code, b.digit1, b.digit2, b.digit3, b.digit4, b.digit5, b.digit6);
        pause();
        b.submitButton.performClick();
    }

    private static void submitEmailCode(EmailSignInVerificationActivity verify, String code) {
        EmailSignInVerificationBinding b = verify.binding;
        typeCode(code, b.inputFirst, b.inputSecond, b.inputThird, b.inputFourth, b.inputFifth, b.inputSixth);
        // Checks that the confirm button was enabled by the typing, before the click by id
        // submits.
        assertTrue(b.confirmButton.isEnabled());
        click(verify, R.id.btn_next_step);
    }

    /** A six-digit code that differs from the given one. */
    private static String wrong(String code) {
        // Only the first digit changes: "123456" becomes "223456" and "987654" becomes "187654".
        // The new first digit always differs from the old one, so the result never equals the
        // input.
        return (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
    }

    private static String classOf(Intent intent) {
        // Callers pass intents started for a named activity class, and the result is compared with
        // the expected screen's class name.
        return intent.getComponent().getClassName();
    }

    /** Waits for a toast that carries the server's message. */
    private static void waitForToast(String message) {
        // String.valueOf turns a missing toast into "null", so the check stays false until the
        // message shows rather than failing on null.
        waitFor("toast " + message, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(message));
    }

    /** Facebook sign-up from the launcher for the account FacebookHelper holds, up to the home intent. */
    private Intent facebookSignUp(String phone, String name) {
        TadaMainActivity main = launch(TadaMainActivity.class, null);
        click(main, R.id.sign_up_with_3rd_party);
        ThirdPartySignUpActivity third = follow(main, ThirdPartySignUpActivity.class);
        click(third, R.id.sign_up_with_facebook);
        PhoneNumberActivity number = follow(third, PhoneNumberActivity.class);
        type(number, R.id.phone_input, phone);
        click(number, R.id.btn_next_step);
        PhoneVerificationActivity verify = follow(number, PhoneVerificationActivity.class);
        submitSms(verify, smsCodeFor(phone));
        // Facebook gave the e-mail address, so the e-mail step is skipped and the name is filled in.
        NameActivity nameStep = follow(verify, NameActivity.class);
        // The name comes prefilled from the name given to FacebookHelper.signIn.
        assertEquals(name, ((EditText) nameStep.findViewById(R.id.name_input)).getText().toString());
        click(nameStep, R.id.rb_male);
        click(nameStep, R.id.btn_next_step);
        BirthdayActivity birthday = follow(nameStep, BirthdayActivity.class);
        click(birthday, R.id.layout_birthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so (1988, 0, 5) is 5 January 1988, which the screen
        // stores as "1988.1.5".
        picker.updateDate(1988, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the dialog's date callback on the main looper before the birthday field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1988.1.5", birthday.birthday.get());
        click(birthday, R.id.btn_finish);
        return nextStarted(birthday);
    }

    @Test
    public void phoneSignInFromTheLauncherReachesHome() {
        String phone = newPhone();
        // Makes an account and signs out, so the sign-in starts from a signed-out app.
        signOut(open(signUp(phone, "p" + phone + "@example.com", "Pat")));
        PhoneVerificationActivity verify = phoneSignIn(phone);
        submitSms(verify, smsCodeFor(phone));
        assertEquals(TabManagerActivity.class.getName(), classOf(nextStarted(verify)));
        assertEquals(RESULT_OK, shadowOf(verify).getResultCode());
        assertTrue(verify.isFinishing());
        assertEquals("Pat", AppSession.getInstance().userName);
    }

    @Test
    public void phoneCodeErrorsAreShownAndTheScreenStays() {
        String phone = newPhone();
        // The number is new, so no account exists for it.
        PhoneVerificationActivity verify = phoneSignIn(phone);
        String code = smsCodeFor(phone);
        submitSms(verify, wrong(code));
        waitForToast("驗證碼錯誤");
        assertNull(shadowOf(verify).getNextStartedActivity());
        // The right code for a number without an account only tells so, in sign-in mode.
        click(verify, R.id.text_clear);
        submitSms(verify, code);
        // In sign-in mode, a correct code for a number without an account shows this notice in
        // place and starts no screen.
        String notExist = verify.getString(R.string.notify_account_is_not_exist);
        waitFor("the no-account notice", () -> notExist.equals(verify.binding.accountErrorText.getText().toString()));
        assertEquals(View.VISIBLE, verify.binding.accountErrorText.getVisibility());
        assertNull(shadowOf(verify).getNextStartedActivity());
        assertFalse(verify.isFinishing());
        // A new code asked for with the network down says so.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // Both the tap and the wait run inside offline, so the resend request fails while the
        // network is down.
        offline(() -> {
            click(verify, R.id.text_resend);
            waitForToast(verify.getString(R.string.server_connection_failure));
        });
    }

    @Test
    public void signUpWithATakenEmailShowsTheServersMessageAndStays() {
        String taken = "t" + newPhone() + "@example.com";
        // A first account takes the address and is signed out, so the new sign-up below reuses a
        // taken e-mail.
        signOut(open(signUp(newPhone(), taken, "Tom")));
        String phone = newPhone();
        TadaMainActivity main = launch(TadaMainActivity.class, null);
        click(main, R.id.sign_up_with_normal);
        PhoneNumberActivity number = follow(main, PhoneNumberActivity.class);
        type(number, R.id.phone_input, phone);
        click(number, R.id.btn_next_step);
        PhoneVerificationActivity verify = follow(number, PhoneVerificationActivity.class);
        submitSms(verify, smsCodeFor(phone));
        EmailActivity emailStep = follow(verify, EmailActivity.class);
        type(emailStep, R.id.edit_email, taken);
        click(emailStep, R.id.btn_next_step);
        NameActivity nameStep = follow(emailStep, NameActivity.class);
        type(nameStep, R.id.name_input, "Tim");
        click(nameStep, R.id.btn_next_step);
        BirthdayActivity birthday = follow(nameStep, BirthdayActivity.class);
        // The server refuses the address only at this last step; the earlier screens pass it on.
        click(birthday, R.id.btn_finish);
        waitForToast("帳號已存在");
        // The loading dialog is closed again after the refusal.
        assertFalse(birthday.loadingDialog.isShowing());
        assertNull(shadowOf(birthday).getNextStartedActivity());
        assertFalse(birthday.isFinishing());
    }

    @Test
    public void emailSignInFromTheLauncherReachesHome() {
        String phone = newPhone();
        String email = "e" + phone + "@example.com";
        signOut(open(signUp(phone, email, "Eve")));
        SignInActivity signIn = openSignIn();
        click(signIn, R.id.sign_in_with_email);
        EmailSignInActivity address = follow(signIn, EmailSignInActivity.class);
        type(address, R.id.email_field, email);
        click(address, R.id.btn_next_step);
        EmailSignInVerificationActivity verify = follow(address, EmailSignInVerificationActivity.class);
        // Reads the code the test server issued for this address.
        submitEmailCode(verify, server.emailCode(email));
        assertEquals(TabManagerActivity.class.getName(), classOf(nextStarted(verify)));
        assertEquals(RESULT_OK, shadowOf(verify).getResultCode());
        assertEquals("Eve", AppSession.getInstance().userName);
    }

    @Test
    public void emailErrorsAreShownAndAResentCodeSignsIn() {
        String phone = newPhone();
        String email = "r" + phone + "@example.com";
        // An address without an account: the server's message shows under the field.
        SignInActivity signIn = openSignIn();
        click(signIn, R.id.sign_in_with_email);
        EmailSignInActivity address = follow(signIn, EmailSignInActivity.class);
        type(address, R.id.email_field, email);
        click(address, R.id.btn_next_step);
        // The lookup reply comes back later, so the test waits for the error text to show.
        waitFor("the error text", () -> address.binding.errorText.getVisibility() == View.VISIBLE);
        // The text is the server's message as sent, with its error key in brackets.
        assertEquals("(EmailNotFound)查無此電子郵件帳號", address.binding.errorText.getText().toString());
        assertNull(shadowOf(address).getNextStartedActivity());

        // Creates the account for this address, then taps next again on the screen still holding
        // the same address.
        signOut(open(signUp(phone, email, "Rae")));
        click(address, R.id.btn_next_step);
        EmailSignInVerificationActivity verify = follow(address, EmailSignInVerificationActivity.class);
        String first = server.emailCode(email);
        submitEmailCode(verify, wrong(first));
        waitForToast("驗證碼錯誤");
        assertNull(shadowOf(verify).getNextStartedActivity());
        // Once the 30-second countdown ends, a new code can be sent; it replaces the first one.
        assertFalse(verify.findViewById(R.id.text_resend).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(verify.findViewById(R.id.text_resend).isEnabled());
        click(verify, R.id.text_resend);
        // Ends only once the server holds a code different from the first one.
        waitFor("a new e-mail code", () -> !first.equals(server.emailCode(email)));
        // A code sent with the network down says so, and the screen stays.
        offline(() -> {
            submitEmailCode(verify, server.emailCode(email));
            // The e-mail code screen reports an offline failure with server_error, while the phone
            // code screen uses server_connection_failure.
            waitForToast(verify.getString(R.string.server_error));
        });
        assertNull(shadowOf(verify).getNextStartedActivity());
        // The same current code, sent again online, signs in.
        submitEmailCode(verify, server.emailCode(email));
        assertEquals(TabManagerActivity.class.getName(), classOf(nextStarted(verify)));
    }

    @Test
    public void facebookSignUpFromTheLauncherReachesHome() {
        String phone = newPhone();
        // Sets the Facebook account the app will see: a token, a profile built from the number,
        // and the name and address passed in the OrderPresenter.
        FacebookHelper.signIn("fb-token-" + phone, new FacebookProfile("fb" + phone),
                new OrderPresenter("Bob", "b" + phone + "@example.com"));
        Intent home = facebookSignUp(phone, "Bob");
        assertEquals(TabManagerActivity.class.getName(), classOf(home));
        assertEquals("b" + phone + "@example.com", AppSession.getInstance().email);
        // Signing up again with the same Facebook account goes straight home.
        signOut(open(home));
        // With an account already made from this Facebook login, the Facebook button goes home
        // without the phone steps.
        ThirdPartySignUpActivity third = launch(ThirdPartySignUpActivity.class, null);
        click(third, R.id.sign_up_with_facebook);
        assertEquals(TabManagerActivity.class.getName(), classOf(nextStarted(third)));
    }

    @Test
    public void facebookSignInFromTheLauncherReachesHomeOnlyWithAnAccount() {
        String phone = newPhone();
        FacebookHelper.signIn("fb-token-" + phone, new FacebookProfile("fb" + phone),
                new OrderPresenter("Cat", "c" + phone + "@example.com"));
        SignInActivity signIn = openSignIn();
        // The hint is hidden until a Facebook sign-in finds no account.
        assertEquals(View.GONE, signIn.binding.accountErrorText.getVisibility());
        click(signIn, R.id.sign_in_with_facebook);
        // A Facebook login with no account shows the sign-up hint and starts no screen.
        waitFor("the sign-up hint", () -> signIn.binding.accountErrorText.getVisibility() == View.VISIBLE);
        assertNull(shadowOf(signIn).getNextStartedActivity());

        // Creates the account through the Facebook sign-up, signs out, and tries again.
        signOut(open(facebookSignUp(phone, "Cat")));
        SignInActivity again = openSignIn();
        click(again, R.id.sign_in_with_facebook);
        assertEquals(TabManagerActivity.class.getName(), classOf(nextStarted(again)));
        assertEquals(RESULT_OK, shadowOf(again).getResultCode());
        assertEquals("Cat", AppSession.getInstance().userName);
    }

    @Test
    public void policyOpensFromTheLauncherAndItsButtonClosesIt() {
        TadaMainActivity main = launch(TadaMainActivity.class, null);
        click(main, R.id.text_policy);
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        WebView page = policy.findViewById(R.id.web_view_policy);
        // The policy is loaded from a file in the app's assets.
        assertEquals("file:///android_asset/user_policy.htm", shadowOf(page).getLastLoadedUrl());
        policy.findViewById(R.id.refresh_button).performClick();
        // Lets the dismissal run before the dialog is checked.
        pause();
        assertFalse(policy.isShowing());
    }
}
