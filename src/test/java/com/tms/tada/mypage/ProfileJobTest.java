/*
 * Changes the signed-in user's profile from the my-page tab: the name, the phone through an SMS
 * code, and the e-mail, plus cases the app or the server refuses. Each test signs in, opens
 * ProfileActivity through the name row with fromMyPage, and acts on it. Accepted changes are
 * checked in AppSession and in the server record read by serverUser(). Refused ones are checked by
 * their toast, the screen staying open and the session keeping its old value.
 */
package com.tms.tada.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.binding.ModifyPhoneVerificationBinding;
import session.AppSession;

public class ProfileJobTest extends MyPageTestBase {
    @Test
    public void renameOnLeavingTheProfile() {
        TabManagerActivity home = signedIn();
        ProfileActivity profile = fromMyPage(home, page -> page.nameText, ProfileActivity.class);
        // The name is typed into the field with id email_input.
        type(profile, R.id.email_input, "Bea");
        // The rename is sent when the back button is tapped; the profile finishes once it is done.
        click(profile, R.id.imb_back);
        waitFor("the rename", profile::isFinishing);
        assertEquals("Bea", AppSession.getInstance().userName);
        assertEquals("Bea", serverUser().getAsJsonObject("user_info").get("name").getAsString());
    }

    @Test
    public void changePhoneWithTheSmsCode() {
        TabManagerActivity home = signedIn();
        ProfileActivity profile = fromMyPage(home, page -> page.nameText, ProfileActivity.class);
        click(profile, R.id.layout_phone);
        // The intent is kept because it is needed again to hand back the verify screen's result.
        Intent toPhone = nextStarted(profile);
        ModifyPhoneActivity phone = open(toPhone);
        String number = newPhone();
        type(phone, R.id.phone_input, number);
        click(phone, R.id.btn_update_phone);
        Intent toCode = nextStarted(phone);
        ModifyPhoneVerificationActivity verify = open(toCode);
        ModifyPhoneVerificationBinding b = verify.binding;
        // The six binding fields take the code's digits in order.
        typeCode(smsCodeFor(number), b.phoneInput, b.codeInput, b.nameInput, b.birthInput, b.numberInput, b.extraInput);
        click(verify, R.id.btn_update_phone);
        waitFor("the new phone to be confirmed", verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        // Hands the verify screen's RESULT_OK back to the phone screen for the same intent, as the
        // system would; the phone screen then finishes.
        shadowOf(phone).receiveResult(toCode, Activity.RESULT_OK, null);
        assertTrue(phone.isFinishing());
        assertEquals(number, AppSession.getInstance().phone);
        assertEquals(number, serverUser().getAsJsonObject("user_info").getAsJsonObject("phone").get("value").getAsString());
    }

    @Test
    public void changeEmail() {
        TabManagerActivity home = signedIn();
        ProfileActivity profile = fromMyPage(home, page -> page.nameText, ProfileActivity.class);
        click(profile, R.id.layout_email);
        ModifyEmailActivity email = follow(profile, ModifyEmailActivity.class);
        type(email, R.id.email_field, "new" + AppSession.getInstance().phone + "@example.com");
        click(email, R.id.btn_update_email);
        waitFor("the e-mail change", email::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(email).getResultCode());
        // The address is built again from the phone, which this test does not change, so it
        // matches the one typed.
        String address = "new" + AppSession.getInstance().phone + "@example.com";
        assertEquals(address, AppSession.getInstance().email);
        assertEquals(address, serverUser().getAsJsonObject("user_info").getAsJsonObject("email").get("value").getAsString());
    }

    /** An empty name keeps the profile open; a name the server refuses shows its message and keeps the old name. */
    @Test
    public void badNamesAreRefused() {
        TabManagerActivity home = signedIn();
        String name = AppSession.getInstance().userName;
        ProfileActivity profile = fromMyPage(home, page -> page.nameText, ProfileActivity.class);
        type(profile, R.id.email_input, "");
        click(profile, R.id.imb_back);
        assertFalse(profile.isFinishing());
        // The empty name is refused at once without a server call, so the toast is checked with no
        // wait.
        assertEquals(profile.getString(R.string.alert_empty_user_name), ShadowToast.getTextOfLatestToast());
        // A 31-character name gets past the local check and is refused by the server.
        type(profile, R.id.email_input, "x".repeat(31));
        click(profile, R.id.imb_back);
        waitFor("the server's refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("姓名需為"));
        assertFalse(profile.isFinishing());
        assertEquals(name, AppSession.getInstance().userName);
    }

    /** A wrong SMS code and an e-mail the server refuses show its message and change nothing. */
    @Test
    public void refusedPhoneAndEmailChanges() {
        TabManagerActivity home = signedIn();
        String phone = AppSession.getInstance().phone;
        String email = AppSession.getInstance().email;
        ProfileActivity profile = fromMyPage(home, page -> page.nameText, ProfileActivity.class);
        click(profile, R.id.layout_phone);
        ModifyPhoneActivity change = follow(profile, ModifyPhoneActivity.class);
        String number = newPhone();
        type(change, R.id.phone_input, number);
        click(change, R.id.btn_update_phone);
        ModifyPhoneVerificationActivity verify = follow(change, ModifyPhoneVerificationActivity.class);
        // Picks "000000", or "111111" if that is the real code, so the typed code never matches.
        String wrong = smsCodeFor(number).equals("000000") ? "111111" : "000000";
        ModifyPhoneVerificationBinding b = verify.binding;
        typeCode(wrong, b.phoneInput, b.codeInput, b.nameInput, b.birthInput, b.numberInput, b.extraInput);
        click(verify, R.id.btn_update_phone);
        waitFor("the wrong code to be refused", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("驗證碼錯誤"));
        assertFalse(verify.isFinishing());
        assertEquals(phone, AppSession.getInstance().phone);

        // The profile is still open under the verify screen, so its e-mail row can be tapped next.
        click(profile, R.id.layout_email);
        ModifyEmailActivity changeEmail = follow(profile, ModifyEmailActivity.class);
        // The malformed address is sent, and the server's format message is what the test waits
        // for.
        type(changeEmail, R.id.email_field, "not-an-address");
        click(changeEmail, R.id.btn_update_email);
        waitFor("the address to be refused", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("電子郵件格式錯誤"));
        assertFalse(changeEmail.isFinishing());
        assertEquals(email, AppSession.getInstance().email);
    }
}
