package com.tms.tada.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;
import com.tms.tada.mypage.MyPageTestBase;
import com.tms.tada.payment.pay.NewCardActivity;

import org.junit.Test;

import paymethod.CellModel;

public class PaymentJobTest extends MyPageTestBase {
    /** Taps the first row of the given payment type. */
    static void tapRow(MyPaymentActivity payments, int type) {
        for (int i = 0; i < payments.items.size(); i++) {
            if (payments.items.get(i).type == type) {
                payments.binding.list.scrollToPosition(i);
                pause();
                payments.binding.list.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no payment row of type " + type);
    }

    static boolean lists(MyPaymentActivity payments, String name) {
        for (CellModel cell : payments.items) {
            if (name.equals(cell.name)) return true;
        }
        return false;
    }

    @Test
    public void addACardFromMyPage() {
        TabManagerActivity home = signedIn();
        MyPaymentActivity payments = fromMyPage(home, page -> page.rowSix, MyPaymentActivity.class);
        tapRow(payments, 102);
        Intent request = nextStarted(payments);
        NewCardActivity card = open(request);
        type(card, R.id.edit_card_number, "4242 4242 4242 4242");
        type(card, R.id.edit_expiry_date, "12/39");
        type(card, R.id.edit_cvc, "123");
        click(card, R.id.button_save);
        waitFor("the card to be saved", card::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
        JsonObject stored = serverUser().getAsJsonArray("card_info").get(0).getAsJsonObject();
        assertEquals("**** **** **** 4242", stored.get("card_num").getAsString());
        shadowOf(payments).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(lists(payments, "**** **** **** 4242"));
    }
}
