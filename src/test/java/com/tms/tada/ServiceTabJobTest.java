package com.tms.tada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tms.tada.fcm.FirebaseService;
import com.tms.tada.homepage.BookServiceJobTest;
import com.tms.tada.service.FineResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import session.AppSession;

public class ServiceTabJobTest extends AppTestBase {

    private TabManagerActivity booked() {
        TabManagerActivity home = BookServiceJobTest.home(this::signedIn);
        BookServiceJobTest.book(home);
        return home;
    }

    /** Delivers a data push to the app's messaging service, as the push service would. */
    private static void push(String status, String title) {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT");
        message.putExtra("order_id", AppSession.getInstance().getServiceInfo().orderId);
        message.putExtra("status", status);
        message.putExtra("title", title);
        message.putExtra("content", "on the way");
        Robolectric.buildService(FirebaseService.class, message).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aStaffMatchedPushShowsOnTheStatusBarAndInADialog() {
        TabManagerActivity home = booked();
        push("2", "Driver found");
        assertEquals("Driver found", ((TextView) home.binding.headerBinding.titleText).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        push("7", "Closed");
        assertEquals(null, AppSession.getInstance().getServiceInfo().status);
    }

    @Test
    public void cancellingADispatchedCaseChargesTheFee() {
        TabManagerActivity home = booked();
        // The app polls the case on resume; the server's driver is then on the way.
        home.onResume();
        waitFor("the status poll", () -> !home.loadingDialog.isShowing());
        push("2", "Driver found");
        ShadowDialog.getLatestDialog().dismiss();
        home.showExistingServiceDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_option_1).performClick();
        waitFor("the fee dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_option_1) != null
                && home.fineAmount == 0 && !home.loadingDialog.isShowing());
        pause();
        BookServiceJobTest.drain(home);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_option_1).performClick();
        Intent fine = nextStarted(home);
        assertEquals(FineResultActivity.class.getName(), fine.getComponent().getClassName());
        assertEquals(300, fine.getIntExtra("Fine", 0));
        shadowOf(home).receiveResult(fine, Activity.RESULT_OK, null);
        assertEquals(null, AppSession.getInstance().getServiceInfo().status);
    }
}
