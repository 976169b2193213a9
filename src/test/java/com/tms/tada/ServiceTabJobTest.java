/*
 * Drives the signed-in home screen through the life of a booked case under Robolectric. booked()
 * reuses BookServiceJobTest.book to place a water-help order. push() feeds a messaging intent for
 * that order to FirebaseService, and option1() answers the dialog on top. The tests share the
 * AppSession singleton: its service info holds the order id that pushes quote and the status that
 * a cancellation clears. Each test therefore books first and reads its outcome back from
 * AppSession, idling the main looper after each push or tap so that posted UI work runs before the
 * asserts.
 */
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
import com.tms.tada.map.place_type.PlaceTypeActivity;
import com.tms.tada.service.FineResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import session.AppSession;

public class ServiceTabJobTest extends AppTestBase {

    /**
     * Signs in and places an order, so AppSession's service info holds an order id before any push
     * is built from it.
     */
    private TabManagerActivity booked() {
        TabManagerActivity home = signedIn();
        BookServiceJobTest.book(home);
        return home;
    }

    /** Delivers a data push to the app's messaging service, as the push service would. */
    private static void push(String status, String title) {
        // The action is the one the messaging SDK uses for incoming messages. Because order_id is
        // read from the session, push() is only meaningful after booked().
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT");
        message.putExtra("order_id", AppSession.getInstance().getServiceInfo().orderId);
        message.putExtra("status", status);
        message.putExtra("title", title);
        message.putExtra("content", "on the way");
        // Robolectric creates the service and hands it the intent as a start command, with flags 0
        // and start id 1.
        Robolectric.buildService(FirebaseService.class, message).create().startCommand(0, 1);
        // Runs whatever the service posted to the main thread, so the header title and dialog are
        // in place before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first button of the dialog on top, checking its label. */
    private static void option1(String label) {
        pause();
        TextView button = ShadowDialog.getLatestDialog().findViewById(R.id.btn_option_1);
        // The label check makes the test fail when a different dialog is on top, instead of
        // tapping the wrong option.
        assertEquals(label, button.getText().toString());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changingThePlaceTypeEstimatesAgain() {
        TabManagerActivity home = signedIn();
        BookServiceJobTest.estimate(home);
        // Kept by reference: the wait below compares with !=, so any new price object counts as a
        // new estimate, even one with equal fields.
        Object first = AppSession.getInstance().getTmsPrice();
        click(home, R.id.layout_place);
        Intent modify = nextStarted(home);
        PlaceTypeActivity placeType = open(modify);
        // Tapping the place row from the service tab sends the modify marker, unlike the map's
        // path in placeAndEstimate.
        assertEquals("ENTER_FROM_SERVICE_MODIFY", modify.getStringExtra("EXTRA_PLACE_TYPE_PAGE"));
        BookServiceJobTest.row(placeType.findViewById(R.id.lv_place_type), 0);
        BookServiceJobTest.check(placeType, R.id.rb_on_bridge);
        click(placeType, R.id.button_submit);
        assertTrue(placeType.isFinishing());
        // Robolectric does not deliver activity results on its own, so the finished screen's
        // result code is handed to home here to start the re-estimate.
        shadowOf(home).receiveResult(modify, shadowOf(placeType).getResultCode(), null);
        waitFor("a new estimate", () -> AppSession.getInstance().getTmsPrice() != first);
    }

    @Test
    public void aStaffMatchedPushShowsOnTheStatusBarAndInADialog() {
        TabManagerActivity home = booked();
        push("2", "Driver found");
        // Status "2" is the matched state named in the test, and the push's title replaces the
        // header title.
        assertEquals("Driver found", ((TextView) home.binding.headerBinding.titleText).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cancellingADispatchedCaseChargesTheFee() {
        TabManagerActivity home = booked();
        // The app polls the case on resume; the server's driver is then on the way.
        home.onResume();
        // The poll must finish before the push arrives, so the push acts on the polled case.
        waitFor("the status poll", () -> !home.loadingDialog.isShowing());
        push("2", "Driver found");
        // Dismissed so that the next getLatestDialog() returns the existing-service dialog instead
        // of the matched one.
        ShadowDialog.getLatestDialog().dismiss();
        home.showExistingServiceDialog();
        option1(home.getString(R.string.action_cancel_reservation));
        String cancel = home.getString(R.string.action_cancel_service);
        // Checking instanceof first gives false rather than an exception while the dialog on top
        // has no such button, because findViewById then returns null.
        waitFor("the fee dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_option_1) instanceof TextView
                && cancel.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_option_1)).getText().toString()));
        drain(home);
        option1(cancel);
        Intent fine = nextStarted(home);
        assertEquals(FineResultActivity.class.getName(), fine.getComponent().getClassName());
        // The fee reaches the fine screen as the int extra "Fine"; a result of 0, the default,
        // would mean the extra is missing.
        assertEquals(300, fine.getIntExtra("Fine", 0));
        // The fine screen shows the case's car as the order recorded it.
        FineResultActivity fineScreen = open(fine);
        assertEquals("Toyota(豐田)-Altis", fineScreen.binding.footer.titleText.getText().toString());
        assertEquals("ABC-1234", fineScreen.binding.footer.subtitleText.getText().toString());
        // Only after RESULT_OK comes back from the fine screen is the session's case status
        // expected to be null.
        shadowOf(home).receiveResult(fine, Activity.RESULT_OK, null);
        assertEquals(null, AppSession.getInstance().getServiceInfo().status);
    }

    @Test
    public void cancellingWhileMatchingIsFreeAndGoesHome() {
        TabManagerActivity home = booked();
        drain(home);
        home.showExistingServiceDialog();
        option1(home.getString(R.string.action_cancel_reservation));
        // A case that was just booked has no driver yet, so cancelling it goes straight through
        // without a fee dialog.
        waitFor("the cancellation", () -> AppSession.getInstance().getServiceInfo().status == null);
        assertEquals("案件已取消", ShadowToast.getTextOfLatestToast());
        // After the cancellation, home shows the homepage tab and starts no fine screen.
        assertTrue(home.binding.detailBinding.tabHomepage.isSelected());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}
