/*
 * Tests adding and using coupons on my page, and exports helpers that other tests reuse.
 * couponsWithCar adds a car and opens the coupon list. dealerForm fills the car-dealer form on the
 * add-coupon screen, lookUp submits the form's search, and addCoupon chains these with the add
 * button and returns each result up the chain. The form is reached through the static
 * CouponFormFragment.instance, read right after the type row is clicked, and list pages are found
 * among the activity's fragments. Stored coupons are checked against the my_offer part of the
 * server's user record.
 */
package com.tms.tada.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;
import com.tms.tada.vehicle.GarageTestBase;
import com.tms.tada.vehicle.MyVehicleActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.binding.TitleBinding2;
import app.coupon.AvailableCouponFragment;
import app.coupon.CouponFormFragment;
import offer.ComboDetail;

public class CouponJobTest extends GarageTestBase {
    /**
     * A 17-character VIN; refusedLookupsAndCallsAreExplained passes a shorter one to get the
     * server's length refusal.
     */
    static final String VIN = "1HGCM82633A004352";

    /** The coupon list's available page. */
    public static AvailableCouponFragment availablePage(MyCouponActivity coupons) {
        // get() throws NoSuchElementException when no AvailableCouponFragment is attached.
        return (AvailableCouponFragment) coupons.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AvailableCouponFragment).findFirst().get();
    }

    /** Adds a car and opens the coupon list from my page. */
    public static MyCouponActivity couponsWithCar(TabManagerActivity home, String plate) {
        // The car is added first so that its plate is among the dealer form's plate choices.
        addCar(fromMyPage(home, b -> b.rowEight, MyVehicleActivity.class), plate);
        return fromMyPage(home, b -> b.rowTwo, MyCouponActivity.class);
    }

    /** The coupon list's footer, then the car-dealer form for the car with the VIN typed. */
    static CouponFormFragment dealerForm(MyCouponActivity coupons, String plate, String vin) {
        clickRow(availablePage(coupons).binding.listView, -1);
        NewCouponActivity add = follow(coupons, NewCouponActivity.class);
        // Waits for the type adapter so that couponTypes is filled before indexOf looks up the
        // dealer row; otherwise indexOf would give -1.
        waitFor("the coupon types", () -> add.typeAdapter != null);
        clickRow(add.binding.listView, add.couponTypes.indexOf(coupons.getString(R.string.coupon_car_dealer)));
        CouponFormFragment form = CouponFormFragment.instance;
        Spinner plates = form.plateBinding.spinner;
        // Selects the entry whose text equals the plate. With no match the spinner keeps its
        // default, and with duplicates the last match wins.
        for (int i = 0; i < plates.getCount(); i++) {
            if (plates.getItemAtPosition(i).toString().equals(plate)) plates.setSelection(i);
        }
        // The first dealer is taken, since the tests do not depend on which dealer it is.
        form.carDealerBinding.spinner.setSelection(0);
        form.vinBinding.input.setText(vin);
        pause();
        return form;
    }

    /** Searches the form's coupon and opens what the server found. */
    static CouponInfoActivity lookUp(CouponFormFragment form) {
        pause();
        form.binding.getRoot().findViewById(R.id.btn_search).performClick();
        // follow is given the hosting activity, because that activity starts the info screen.
        return follow(form.requireActivity(), CouponInfoActivity.class);
    }

    /** Looks up a car-dealer coupon for the car and adds it. */
    public static void addCoupon(MyCouponActivity coupons, String plate) {
        CouponFormFragment form = dealerForm(coupons, plate, VIN);
        NewCouponActivity add = (NewCouponActivity) form.requireActivity();
        CouponInfoActivity info = lookUp(form);
        click(info, R.id.btn_add_coupon);
        // Results go back in the order the screens finish: from info to the add screen, then from
        // the add screen to the coupon list.
        returnTo(add, info);
        returnTo(coupons, add);
    }

    @Test
    public void addACarDealerCoupon() throws Exception {
        TabManagerActivity home = signedIn();
        MyCouponActivity coupons = couponsWithCar(home, "CPN-0001");
        addCoupon(coupons, "CPN-0001");
        // The added coupon is taken to be the last one on the available page.
        ComboDetail coupon = availablePage(coupons).coupons.get().get(availablePage(coupons).coupons.get().size() - 1);
        assertEquals("CPN-0001", coupon.plate);
        // The server groups offers by plate under my_offer.available, and each group's offer list
        // holds an offer_id equal to the app's couponId.
        JSONArray offers = userInfo().getJSONObject("my_offer").getJSONArray("available");
        assertEquals("CPN-0001", offers.getJSONObject(0).getString("plate_num"));
        assertEquals(coupon.couponId, offers.getJSONObject(0).getJSONArray("offer").getJSONObject(0).getString("offer_id"));
    }

    @Test
    public void seeACouponsDetailsFromMyPage() {
        TabManagerActivity home = signedIn();
        MyCouponActivity coupons = couponsWithCar(home, "CPN-0002");
        addCoupon(coupons, "CPN-0002");
        AvailableCouponFragment page = availablePage(coupons);
        int last = page.coupons.get().size() - 1;
        pause();
        // The row view is built from the adapter at the last position and its binding read back,
        // so the click goes to the row's container as a tap would.
        TitleBinding2 row = DataBindingUtil.getBinding(page.binding.listView.getAdapter().getView(last, null, page.binding.listView));
        row.container.performClick();
        CouponInfoActivity info = follow(coupons, CouponInfoActivity.class);
        waitFor("the coupon's details", () -> info.binding.thirdItem.valueText.getText().length() > 0);
        assertEquals("CPN-0002", info.binding.firstItem.valueText.getText().toString());
        // Only the length of the second row's 10-character value is pinned here, not its content.
        assertEquals(10, info.binding.secondItem.valueText.getText().length());
        assertEquals(page.coupons.get().get(last).couponName, info.binding.emptyText.getText().toString());
    }

    @Test
    public void callACouponsCustomerService() {
        TabManagerActivity home = signedIn();
        // Looks the coupon up without adding it, then calls from its third row.
        CouponInfoActivity info = lookUp(dealerForm(couponsWithCar(home, "CPN-0003"), "CPN-0003", VIN));
        // With CALL_PHONE granted beforehand, the tap starts the call at once instead of asking
        // for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        pause();
        info.binding.thirdItem.container.performClick();
        Intent call = nextStarted(info);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled number must be the one the third row shows.
        assertEquals("tel:" + info.binding.thirdItem.valueText.getText(), call.getData().toString());
    }

    /** The ticket form has no plan spinner: its lookup goes out with the ticket issuer's plan. */
    @Test
    public void aTicketCouponIsLookedUpWithTheTicketPlan() {
        TabManagerActivity home = signedIn();
        MyCouponActivity coupons = couponsWithCar(home, "CPN-0005");
        clickRow(availablePage(coupons).binding.listView, -1);
        NewCouponActivity add = follow(coupons, NewCouponActivity.class);
        waitFor("the coupon types", () -> add.typeAdapter != null);
        clickRow(add.binding.listView, add.couponTypes.indexOf(coupons.getString(R.string.coupon_ticket)));
        CouponFormFragment form = CouponFormFragment.instance;
        // The ticket form takes only a code, with no plate, dealer or VIN.
        form.ticketCodeBinding.inputField.setText("1234567897");
        CouponInfoActivity info = lookUp(form);
        // The plan name fills emptyText only after the lookup returns, so the test waits for it.
        waitFor("the plan", () -> info.binding.emptyText.getText().length() > 0);
        assertEquals("救援票券", info.binding.emptyText.getText().toString());
    }

    /** A lookup the server refuses keeps the form; a refused call permission sends to settings. */
    @Test
    public void refusedLookupsAndCallsAreExplained() {
        TabManagerActivity home = signedIn();
        // "SHORT" cannot pass as a VIN, so the search is refused.
        CouponFormFragment form = dealerForm(couponsWithCar(home, "CPN-0004"), "CPN-0004", "SHORT");
        // Clicked directly rather than through lookUp, which would wait for an info screen that
        // never opens.
        form.binding.getRoot().findViewById(R.id.btn_search).performClick();
        waitFor("the server's refusal", () -> "車身號碼需為 17 碼".equals(ShadowToast.getTextOfLatestToast()));
        // The form's screen stays open so that the VIN can be corrected and searched again below.
        assertFalse(form.requireActivity().isFinishing());

        form.vinBinding.input.setText(VIN);
        CouponInfoActivity info = lookUp(form);
        pause();
        info.binding.thirdItem.container.performClick();
        // No grant is made this time, so the denial is delivered by hand with request code 0.
        info.onRequestPermissionsResult(0, new String[] {Manifest.permission.CALL_PHONE},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(info.getString(R.string.notify_permission_call), ShadowToast.getTextOfLatestToast());
        // Besides the toast, a denial opens the app's settings page, where the permission can be
        // granted.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted(info).getAction());
    }
}
