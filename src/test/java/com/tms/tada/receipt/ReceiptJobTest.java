/*
 * Tests the three receipt settings reached from My Page's seventh row, and shares tapRow with the
 * bill tests. Each form saves to the server's user_invoice record. The company form stores
 * default_type 3 with invoic_company, the individual form stores invoic_individual, and a donation
 * stores default_type 4 with invoic_donation. Other tests check that a refused tax id leaves the
 * form open with the server's message, and that a reopened form comes back filled so an unchanged
 * save keeps its values.
 */
package com.tms.tada.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;
import com.tms.tada.mypage.MyPageTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import manager.ReceiptManager;

public class ReceiptJobTest extends MyPageTestBase {
    /** Taps a row of the receipt list: 0 individual, 1 company, 2 donation. */
    public static void tapRow(MyReceiptActivity receipts, int position) {
        // pause() lets the list settle before its adapter builds a row view.
        pause();
        ListView list = receipts.binding.list;
        // The row view comes from the adapter on the spot, not from the list's children, so the
        // click works for rows the ListView has not laid out; the position doubles as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Only starts the save; callers wait on isFinishing, or on a toast when the server refuses.
     */
    static TriplicateReceiptActivity saveCompany(MyReceiptActivity receipts, String name, String address, String taxId) {
        tapRow(receipts, 1);
        TriplicateReceiptActivity company = follow(receipts, TriplicateReceiptActivity.class);
        type(company, R.id.first_field, name);
        type(company, R.id.second_field, address);
        type(company, R.id.third_field, taxId);
        click(company, R.id.btn_store);
        return company;
    }

    @Test
    public void companyReceiptFromMyPage() {
        TabManagerActivity home = signedIn();
        MyReceiptActivity receipts = fromMyPage(home, page -> page.rowSeven, MyReceiptActivity.class);
        // The second field's text lands under the company's email key, as asserted below.
        TriplicateReceiptActivity company = saveCompany(receipts, "Acme Ltd", "bill@acme.example", "12345678");
        waitFor("the receipt setting to be saved", company::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(company).getResultCode());
        JsonObject invoice = serverUser().getAsJsonObject("user_invoice");
        assertEquals(3, invoice.get("default_type").getAsInt());
        assertEquals("12345678", invoice.getAsJsonObject("invoic_company").get("tax_id_number").getAsString());
        assertEquals("bill@acme.example", invoice.getAsJsonObject("invoic_company").get("email").getAsString());
    }

    /** A tax id the server refuses keeps the form open with its message; a saved form opens with its values and saves again. */
    @Test
    public void companyTaxIdIsCheckedAndKept() {
        TabManagerActivity home = signedIn();
        MyReceiptActivity receipts = fromMyPage(home, page -> page.rowSeven, MyReceiptActivity.class);
        // A seven-digit tax id, one digit short of the eight accepted later, is the refused case.
        TriplicateReceiptActivity refused = saveCompany(receipts, "Acme Ltd", "bill@acme.example", "1234567");
        // String.valueOf turns a missing toast into "null", so contains can run before any toast
        // appears.
        waitFor("the server's refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("TaxIdInvalid"));
        assertFalse(refused.isFinishing());
        // A fresh form is opened from the list; the refused one is left unfinished.
        TriplicateReceiptActivity saved = saveCompany(receipts, "Acme Ltd", "bill@acme.example", "12345678");
        waitFor("the receipt setting to be saved", saved::isFinishing);
        tapRow(receipts, 1);
        TriplicateReceiptActivity again = follow(receipts, TriplicateReceiptActivity.class);
        // Nothing is typed, so the stored values must prefill the form for the tax id to survive
        // this save.
        click(again, R.id.btn_store);
        waitFor("the unchanged receipt to be saved", again::isFinishing);
        assertEquals("12345678", serverUser().getAsJsonObject("user_invoice").getAsJsonObject("invoic_company")
                .get("tax_id_number").getAsString());
    }

    /** The two-part receipt's name, e-mail and address are saved under their keys, checked, and shown again where typed. */
    @Test
    public void individualReceiptKeepsEachFieldInItsPlace() {
        TabManagerActivity home = signedIn();
        MyReceiptActivity receipts = fromMyPage(home, page -> page.rowSeven, MyReceiptActivity.class);
        tapRow(receipts, 0);
        DuplicateReceiptActivity form = follow(receipts, DuplicateReceiptActivity.class);
        // The name goes into editPhone and the address into editDescription; the asserts below
        // show the server key each one lands under.
        form.binding.editPhone.setText("王小明");
        form.binding.editEmail.setText("ming@example.com");
        form.binding.editDescription.setText("台北市中正區北平西路3號");
        click(form, R.id.btn_store);
        waitFor("the receipt setting to be saved", form::isFinishing);
        JsonObject individual = serverUser().getAsJsonObject("user_invoice").getAsJsonObject("invoic_individual");
        assertEquals("王小明", individual.get("name").getAsString());
        assertEquals("ming@example.com", individual.get("email").getAsString());
        assertEquals("台北市中正區北平西路3號", individual.get("address").getAsString());
        // Saving also marks the manager's individual receipt as checked.
        assertTrue(ReceiptManager.getInstance().getDuplicate().checked);
        tapRow(receipts, 0);
        DuplicateReceiptActivity again = follow(receipts, DuplicateReceiptActivity.class);
        // Only the name and e-mail are checked on the reopened form.
        assertEquals("王小明", again.binding.editPhone.getText().toString());
        assertEquals("ming@example.com", again.binding.editEmail.getText().toString());
    }

    @Test
    public void donationCodeTypedByHand() {
        TabManagerActivity home = signedIn();
        MyReceiptActivity receipts = fromMyPage(home, page -> page.rowSeven, MyReceiptActivity.class);
        tapRow(receipts, 2);
        DonationReceiptActivity donation = follow(receipts, DonationReceiptActivity.class);
        type(donation, R.id.edit_specified_donation, "8585");
        click(donation, R.id.btn_store);
        waitFor("the donation to be saved", donation::isFinishing);
        JsonObject invoice = serverUser().getAsJsonObject("user_invoice");
        // 4 is the donation default_type, against 3 for a company receipt.
        assertEquals(4, invoice.get("default_type").getAsInt());
        assertEquals("8585", invoice.getAsJsonObject("invoic_donation").get("code").getAsString());
    }

    /** A chosen agency stays chosen when the form is saved again with only the tax choice changed. */
    @Test
    public void donationAgencyIsKeptWhenOnlyTheTaxChoiceChanges() {
        TabManagerActivity home = signedIn();
        MyReceiptActivity receipts = fromMyPage(home, page -> page.rowSeven, MyReceiptActivity.class);
        tapRow(receipts, 2);
        DonationReceiptActivity donation = follow(receipts, DonationReceiptActivity.class);
        pause();
        // The first child of the container is the first agency listed; pause() lets it be added
        // before the click.
        donation.binding.container.getChildAt(0).performClick();
        click(donation, R.id.btn_store);
        waitFor("the agency to be saved", donation::isFinishing);
        // The agency's code is read back from the server rather than fixed in the test.
        String code = serverUser().getAsJsonObject("user_invoice").getAsJsonObject("invoic_donation").get("code").getAsString();
        tapRow(receipts, 2);
        DonationReceiptActivity again = follow(receipts, DonationReceiptActivity.class);
        // Only the header toggle changes on the second save, and the code must match the one read
        // above.
        again.binding.header.toggleView.toggle();
        click(again, R.id.btn_store);
        waitFor("the tax choice to be saved", again::isFinishing);
        assertEquals(code, serverUser().getAsJsonObject("user_invoice").getAsJsonObject("invoic_donation").get("code").getAsString());
    }
}
