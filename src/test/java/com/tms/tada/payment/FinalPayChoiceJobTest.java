package com.tms.tada.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tms.tada.R;
import com.tms.tada.mypage.MyPageTestBase;
import com.tms.tada.receipt.DonationReceiptActivity;
import com.tms.tada.receipt.MyReceiptActivity;
import com.tms.tada.service.FinalPayActivity;

import org.junit.Test;

import manager.ReceiptManager;
import session.AppSession;

public class FinalPayChoiceJobTest extends MyPageTestBase {
    /** On the final bill (opened as the "service done" dialog opens it) the payment and receipt rows store the choice. */
    @Test
    public void pickPaymentAndReceiptForTheBill() {
        signedIn();
        FinalPayActivity bill = launch(FinalPayActivity.class, null);
        click(bill, R.id.layout_a);
        Intent toPayments = nextStarted(bill);
        assertEquals("ENTER_FROM_FINAL_PAY", toPayments.getStringExtra("EXTRA_PAYMENT_PAGE"));
        MyPaymentActivity payments = open(toPayments);
        PaymentJobTest.tapRow(payments, 101);
        assertTrue(payments.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(payments).getResultCode());
        assertEquals(101, AppSession.getInstance().selectedCard.get().type);
        shadowOf(bill).receiveResult(toPayments, Activity.RESULT_OK, null);

        click(bill, R.id.layout_b);
        MyReceiptActivity receipts = follow(bill, MyReceiptActivity.class);
        com.tms.tada.receipt.ReceiptJobTest.tapRow(receipts, 1);
        assertTrue(receipts.isFinishing());
        assertSame(ReceiptManager.getInstance().getTriplicate(), AppSession.getInstance().paymentView.get());

        click(bill, R.id.layout_b);
        MyReceiptActivity again = follow(bill, MyReceiptActivity.class);
        com.tms.tada.receipt.ReceiptJobTest.tapRow(again, 2);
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
