/*
 * Tests the combo list on my page, where a combo pairs one of the user's cars with a coupon for
 * that car. Each test adds a car and a car-dealer coupon through CouponJobTest's helpers. It then
 * goes from the list's add row through the car pick, the coupon pick and the store screen, and
 * returnTo hands each child screen's result back to the list. The outcome is checked both in the
 * app's list and in the user_quickset array of the server's user record.
 */
package com.tms.tada.combo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;
import com.tms.tada.coupon.CouponJobTest;
import com.tms.tada.coupon.MyCouponActivity;
import com.tms.tada.login.SignInJobsTest;
import com.tms.tada.login.sign_up.PhoneVerificationActivity;
import com.tms.tada.vehicle.GarageTestBase;
import com.tms.tada.vehicle.MyVehicleActivity;

import org.json.JSONArray;
import org.junit.Test;

import item.ArrowItemData;
import session.AppSession;

public class ComboJobTest extends GarageTestBase {
    @Test
    public void storeAndDeleteACombo() throws Exception {
        TabManagerActivity home = signedIn();
        MyCouponActivity coupons = CouponJobTest.couponsWithCar(home, "CMB-0001");
        CouponJobTest.addCoupon(coupons, "CMB-0001");
        MyComboActivity combos = fromMyPage(home, b -> b.rowOne, MyComboActivity.class);
        clickRow(combos.binding.listView, -1);
        MyVehicleActivity cars = follow(combos, MyVehicleActivity.class);
        // The car is found by its plate, so the row index follows wherever the car sits in the
        // list.
        clickRow(cars.binding.listView, cars.vehicles.indexOf(cars.vehicleManager.findByName("CMB-0001")));
        returnTo(combos, cars);
        MyCouponActivity pick = follow(combos, MyCouponActivity.class);
        clickRow(CouponJobTest.availablePage(pick).binding.listView, 0);
        returnTo(combos, pick);
        ComboInfoActivity store = follow(combos, ComboInfoActivity.class);
        click(store, R.id.btn_store);
        returnTo(combos, store);
        // The new combo is expected last, with a title that joins its plate and its coupon's name.
        ArrowItemData combo = (ArrowItemData) combos.combos.get(combos.combos.size() - 1);
        assertEquals("CMB-0001使用" + combos.coupon.couponName, combo.title);
        JSONArray sets = userInfo().getJSONArray("user_quickset");
        // The server holds a single quickset, and its id matches the list entry's id.
        assertEquals(combo.id, sets.getJSONObject(0).getString("quickset_id"));
        // Signed in again in the same process, the list holds what the server holds, once.
        String phone = AppSession.getInstance().phone;
        signOut(home);
        PhoneVerificationActivity verify = SignInJobsTest.phoneSignIn(phone);
        SignInJobsTest.submitSms(verify, smsCodeFor(phone));
        combos = fromMyPage(open(nextStarted(verify)), b -> b.rowOne, MyComboActivity.class);
        // One entry rather than two shows that the list is rebuilt from the server after the new
        // sign-in, not appended to an in-process copy.
        assertEquals(1, combos.combos.size());
        combo = (ArrowItemData) combos.combos.get(0);

        clickRow(combos.binding.listView, combos.combos.indexOf(combo));
        ComboInfoActivity open = follow(combos, ComboInfoActivity.class);
        click(open, R.id.btn_delete);
        returnTo(combos, open);
        // Deleting the combo removes it both from the list and from the server's quickset array.
        assertFalse(combos.combos.contains(combo));
        assertEquals(0, userInfo().getJSONArray("user_quickset").length());
    }

    /** A combo's coupon is picked among the chosen car's coupons only. */
    @Test
    public void aComboOffersOnlyTheChosenCarsCoupons() {
        TabManagerActivity home = signedIn();
        CouponJobTest.addCoupon(CouponJobTest.couponsWithCar(home, "CMB-0002"), "CMB-0002");
        addCar(fromMyPage(home, b -> b.rowEight, MyVehicleActivity.class), "CMB-0003");
        MyComboActivity combos = fromMyPage(home, b -> b.rowOne, MyComboActivity.class);
        clickRow(combos.binding.listView, -1);
        MyVehicleActivity cars = follow(combos, MyVehicleActivity.class);
        clickRow(cars.binding.listView, cars.vehicles.indexOf(cars.vehicleManager.findByName("CMB-0003")));
        returnTo(combos, cars);
        MyCouponActivity pick = follow(combos, MyCouponActivity.class);
        // CMB-0003 has no coupon of its own, so the pick offers nothing, even though CMB-0002's
        // coupon exists for the same user.
        assertEquals(0, CouponJobTest.availablePage(pick).coupons.get().size());
    }
}
