package com.tms.tada.service;

import com.tms.tada.AppTestBase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.tms.tada.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import session.AppSession;

public class RatingJobTest extends AppTestBase {
    /** The case as the status polls leave it: service done (6), known to the session. */
    private void finishedCase() {
        signedIn();
        AppSession.getInstance().getServiceInfo().orderId = Cases.open(server);
        Cases.finish(server);
    }

    @Test
    public void theFinishedCaseIsPaidInCashAndRated() {
        finishedCase();
        // The service-done dialog's button opens the bill.
        FinalPayActivity bill = launch(FinalPayActivity.class, new Intent());
        click(bill, R.id.button);
        RatingActivity rating = follow(bill, RatingActivity.class);
        JsonObject order = Cases.first(server, "Order");
        assertEquals("現金", order.getAsJsonObject("pay").get("payby").getAsString());
        rating.binding.ratingBar.setRating(4);
        pause();
        rating.binding.submitButton.performClick();
        waitFor("the rating to be sent", rating::isFinishing);
        assertEquals("感謝您的評價", ShadowToast.getTextOfLatestToast());
    }

    /** No stars is refused by the server; the screen stays for another try. */
    @Test
    public void aRatingWithoutStarsIsRefused() {
        finishedCase();
        RatingActivity rating = launch(RatingActivity.class, new Intent());
        rating.binding.submitButton.performClick();
        waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("(ValueInvalid)score 格式錯誤", ShadowToast.getTextOfLatestToast());
        assertFalse(rating.isFinishing());
    }
}
