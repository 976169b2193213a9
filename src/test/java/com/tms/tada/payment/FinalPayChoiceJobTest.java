/*
 * Checks how the final bill's payment row (layout_a) and receipt row (layout_b) take their values
 * from the screens they start for a result. The first test saves a card from My Page, books and
 * finishes a case, picks that card and a company receipt on the bill, pays, and reads the order's
 * pay object back. The second opens the bill with no extras and checks what the session holds
 * after each pick, including a donation chosen through a further form. Results reach the bill only
 * through receiveResult, so each assertion on a row follows that call and a pause.
 */
package com.tms.tada.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;
import com.tms.tada.homepage.BookServiceJobTest;
import com.tms.tada.mypage.MyPageTestBase;
import com.tms.tada.receipt.DonationReceiptActivity;
import com.tms.tada.receipt.MyReceiptActivity;
import com.tms.tada.service.Cases;
import com.tms.tada.service.FinalPayActivity;
import com.tms.tada.service.RatingActivity;

import org.junit.Test;

import app.binding.ServiceItemsBinding;
import manager.ReceiptManager;
import session.AppSession;

public class FinalPayChoiceJobTest extends MyPageTestBase {
    /**
     * A booked case done by the server: the bill's rows change to the card and company receipt
     * picked on it, and paying stores both with the case.
     */
    @Test
    public void theBillIsPaidWithTheCardAndReceiptPickedOnIt() {
        TabManagerActivity home = signedIn();
        MyPaymentActivity cards = fromMyPage(home, page -> page.rowSix, MyPaymentActivity.class);
        Intent[] request = new Intent[1];
        // addCard returns the new-card screen, and waiting on its isFinishing waits until the save
        // has closed it.
        waitFor("the card to be saved", PaymentJobTest.addCard(cards, "4242 4242 4242 4242", request)::isFinishing);
        click(home, R.id.tab_homepage);
        BookServiceJobTest.book(home);
        drain(home);
        // Cases.finish polls the last order status five times and sets the session's status to 6,
        // so the bill launched next sees a finished case.
        Cases.finish(server);
        FinalPayActivity bill = launch(FinalPayActivity.class, new Intent());
        ServiceItemsBinding rows = (ServiceItemsBinding) bill.binding;

        click(bill, R.id.layout_a);
        Intent toPayments = nextStarted(bill);
        MyPaymentActivity payments = open(toPayments);
        // Row type 1 is picked here; the masked number asserted below ties that row to the card
        // added above.
        PaymentJobTest.tapRow(payments, 1);
        shadowOf(bill).receiveResult(toPayments, Activity.RESULT_OK, null);
        pause();
        assertEquals("**** **** **** 4242", rows.paymentItem.titleText.getText().toString());
        click(bill, R.id.layout_b);
        Intent toReceipts = nextStarted(bill);
        MyReceiptActivity receipts = open(toReceipts);
        com.tms.tada.receipt.ReceiptJobTest.tapRow(receipts, 1);
        shadowOf(bill).receiveResult(toReceipts, Activity.RESULT_OK, null);
        pause();
        // The company pick must show the triplicate label in the receipt row's second view.
        assertEquals(bill.getString(R.string.receipt_triplicate), rows.receiptItem.secondView.getText().toString());

        click(bill, R.id.button);
        follow(bill, RatingActivity.class);
        JsonObject pay = Cases.first(server, "Order").getAsJsonObject("pay");
        // invoice_type "3" matches the default_type the company form stores in ReceiptJobTest.
        assertEquals("信用卡", pay.get("payby").getAsString());
        assertEquals("3", pay.get("invoice_type").getAsString());
    }

    /** On the final bill (opened as the "service done" dialog opens it) the payment and receipt rows store the choice. */
    @Test
    public void pickPaymentAndReceiptForTheBill() {
        signedIn();
        FinalPayActivity bill = launch(FinalPayActivity.class, null);
        click(bill, R.id.layout_a);
        Intent toPayments = nextStarted(bill);
        // The payment list is told it was entered from the bill, and under that extra a tap
        // finishes it with RESULT_OK instead of opening a detail screen as it does from My Page.
        assertEquals("ENTER_FROM_FINAL_PAY", toPayments.getStringExtra("EXTRA_PAYMENT_PAGE"));
        MyPaymentActivity payments = open(toPayments);
        PaymentJobTest.tapRow(payments, 101);
        assertTrue(payments.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(payments).getResultCode());
        // The choice is already in the session's selectedCard before the bill receives the result.
        assertEquals(101, AppSession.getInstance().selectedCard.get().type);
        shadowOf(bill).receiveResult(toPayments, Activity.RESULT_OK, null);

        click(bill, R.id.layout_b);
        MyReceiptActivity receipts = follow(bill, MyReceiptActivity.class);
        com.tms.tada.receipt.ReceiptJobTest.tapRow(receipts, 1);
        assertTrue(receipts.isFinishing());
        // assertSame requires the session to hold the manager's own triplicate object, not an
        // equal one.
        assertSame(ReceiptManager.getInstance().getTriplicate(), AppSession.getInstance().paymentView.get());

        click(bill, R.id.layout_b);
        MyReceiptActivity again = follow(bill, MyReceiptActivity.class);
        com.tms.tada.receipt.ReceiptJobTest.tapRow(again, 2);
        // The donation row opens a form instead of finishing, so the list finishes with the
        // donation only after that form's result is handed back to it.
        Intent toDonation = nextStarted(again);
        DonationReceiptActivity donation = open(toDonation);
        type(donation, R.id.edit_specified_donation, "8585");
        click(donation, R.id.btn_store);
        waitFor("the donation to be saved", donation::isFinishing);
        shadowOf(again).receiveResult(toDonation, Activity.RESULT_OK, null);
        assertTrue(again.isFinishing());
        assertSame(ReceiptManager.getInstance().getDonation(), AppSession.getInstance().paymentView.get());
    }
}
