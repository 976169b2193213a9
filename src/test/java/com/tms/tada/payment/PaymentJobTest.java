/*
 * Tests the payment list reached from My Page's sixth row and provides helpers that the bill tests
 * reuse. tapRow finds a row by payment type, scrolls the list so a view holder exists, and clicks
 * it. addCard uses row type 102 to open the new-card form and fill it. The tests add a card,
 * reject a bad number, make cash the default and remove a card, checking the server's user record
 * after each step.
 */
package com.tms.tada.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;
import com.tms.tada.mypage.MyPageTestBase;
import com.tms.tada.payment.pay.CardPayActivity;
import com.tms.tada.payment.pay.CashPayActivity;
import com.tms.tada.payment.pay.NewCardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import paymethod.CardData;
import paymethod.CellModel;

public class PaymentJobTest extends MyPageTestBase {
    /** Taps the first row of the given payment type. */
    static void tapRow(MyPaymentActivity payments, int type) {
        // Only the first row of the type is clicked; when none matches, an AssertionError names
        // the type.
        for (int i = 0; i < payments.items.size(); i++) {
            if (payments.items.get(i).type == type) {
                // Scrolling and pausing first lets position i be laid out, since
                // findViewHolderForAdapterPosition returns null for a row without a view and the
                // click would then throw.
                payments.binding.list.scrollToPosition(i);
                pause();
                payments.binding.list.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no payment row of type " + type);
    }

    /**
     * Matches the exact cell name, such as "**** **** **** 4242"; an empty list gives false.
     */
    static boolean lists(MyPaymentActivity payments, String name) {
        for (CellModel cell : payments.items) {
            if (name.equals(cell.name)) return true;
        }
        return false;
    }

    /** Types a card into the new-card screen the "add card" row opens and saves it. */
    static NewCardActivity addCard(MyPaymentActivity payments, String number, Intent[] request) {
        tapRow(payments, 102);
        // The started intent is stored in request[0] so the caller can hand the new-card result
        // back to the list with receiveResult.
        request[0] = nextStarted(payments);
        NewCardActivity card = open(request[0]);
        type(card, R.id.edit_card_number, number);
        // Expiry and CVC are fixed; callers vary only the number.
        type(card, R.id.edit_expiry_date, "12/39");
        type(card, R.id.edit_cvc, "123");
        click(card, R.id.button_save);
        return card;
    }

    @Test
    public void addACardFromMyPage() {
        TabManagerActivity home = signedIn();
        MyPaymentActivity payments = fromMyPage(home, page -> page.rowSix, MyPaymentActivity.class);
        Intent[] request = new Intent[1];
        NewCardActivity card = addCard(payments, "4242 4242 4242 4242", request);
        waitFor("the card to be saved", card::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
        // The server keeps a masked number, so the first card_info entry shows only the last four
        // digits typed.
        JsonObject stored = serverUser().getAsJsonArray("card_info").get(0).getAsJsonObject();
        assertEquals("**** **** **** 4242", stored.get("card_num").getAsString());
        // The list shows the card only after it receives the result for the intent kept in
        // request[0].
        shadowOf(payments).receiveResult(request[0], Activity.RESULT_OK, null);
        assertTrue(lists(payments, "**** **** **** 4242"));
    }

    /** A card number the SDK refuses keeps the form open; cash becomes the default; a card is removed after the confirm dialog. */
    @Test
    public void badCardCashDefaultAndCardRemoval() {
        TabManagerActivity home = signedIn();
        MyPaymentActivity payments = fromMyPage(home, page -> page.rowSix, MyPaymentActivity.class);
        Intent[] request = new Intent[1];
        NewCardActivity bad = addCard(payments, "4242 4242 4242 4241", request);
        // The refusal is seen as the progress dialog closing while the form stays open and
        // card_info stays empty.
        waitFor("the refusal", () -> !bad.progressDialog.isShowing());
        assertFalse(bad.isFinishing());
        assertEquals(0, serverUser().getAsJsonArray("card_info").size());
        NewCardActivity card = addCard(payments, "4242 4242 4242 4242", request);
        waitFor("the card to be saved", card::isFinishing);
        shadowOf(payments).receiveResult(request[0], Activity.RESULT_OK, null);

        String id = serverUser().getAsJsonArray("card_info").get(0).getAsJsonObject().get("credit_card_id").getAsString();
        // Finds the row whose card id equals the id the server assigned; unlike tapRow it clicks
        // every match instead of stopping at the first.
        for (int i = 0; i < payments.items.size(); i++) {
            if (payments.items.get(i) instanceof CardData && ((CardData) payments.items.get(i)).getCardId().equals(id)) {
                payments.binding.list.scrollToPosition(i);
                pause();
                payments.binding.list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        CardPayActivity cardPay = follow(payments, CardPayActivity.class);
        cardPay.binding.panel.toggleView.setChecked(true);
        // The wait ends when the card screen has set RESULT_OK after its default toggle is
        // checked.
        waitFor("the card to be the default", () -> shadowOf(cardPay).getResultCode() == Activity.RESULT_OK);

        tapRow(payments, 101);
        CashPayActivity cash = follow(payments, CashPayActivity.class);
        cash.binding.switchView.toggleView.setChecked(true);
        // default_pay 4 is what the server's user record holds once cash is the default.
        waitFor("cash to be the default", () -> serverUser().get("default_pay").getAsInt() == 4);

        click(cardPay, R.id.button);
        // btn_option_2 confirms the removal in the dialog; the card screen then finishes with
        // RESULT_OK and card_info becomes empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_option_2).performClick();
        waitFor("the card to be removed", cardPay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cardPay).getResultCode());
        assertEquals(0, serverUser().getAsJsonArray("card_info").size());
    }
}
