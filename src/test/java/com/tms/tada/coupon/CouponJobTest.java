package com.tms.tada.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
    static final String VIN = "1HGCM82633A004352";

    /** The coupon list's available page. */
    static AvailableCouponFragment availablePage(MyCouponActivity coupons) {
        return (AvailableCouponFragment) coupons.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AvailableCouponFragment).findFirst().get();
    }

    /** Adds a car and opens the coupon list from my page. */
    static MyCouponActivity couponsWithCar(TabManagerActivity home, String plate) {
        addCar(fromMyPage(home, b -> b.rowEight, MyVehicleActivity.class), plate);
        return fromMyPage(home, b -> b.rowTwo, MyCouponActivity.class);
    }

    /** The coupon list's footer, then the car-dealer form for the car with the VIN typed. */
    static CouponFormFragment dealerForm(MyCouponActivity coupons, String plate, String vin) {
        clickRow(availablePage(coupons).binding.listView, -1);
        NewCouponActivity add = follow(coupons, NewCouponActivity.class);
        waitFor("the coupon types", () -> add.typeAdapter != null);
        clickRow(add.binding.listView, add.couponTypes.indexOf(coupons.getString(R.string.coupon_car_dealer)));
        CouponFormFragment form = CouponFormFragment.instance;
        Spinner plates = form.plateBinding.spinner;
        for (int i = 0; i < plates.getCount(); i++) {
            if (plates.getItemAtPosition(i).toString().equals(plate)) plates.setSelection(i);
        }
        form.carDealerBinding.spinner.setSelection(0);
        form.vinBinding.input.setText(vin);
        pause();
        return form;
    }

    /** Looks up a car-dealer coupon for the car and adds it. */
    static void addCoupon(MyCouponActivity coupons, String plate) {
        CouponFormFragment form = dealerForm(coupons, plate, VIN);
        NewCouponActivity add = (NewCouponActivity) form.requireActivity();
        form.binding.s.findViewById(R.id.btn_search).performClick();
        CouponInfoActivity info = follow(add, CouponInfoActivity.class);
        click(info, R.id.btn_add_coupon);
        returnTo(add, info);
        returnTo(coupons, add);
    }

    @Test
    public void addACarDealerCoupon() throws Exception {
        TabManagerActivity home = signedIn();
        MyCouponActivity coupons = couponsWithCar(home, "CPN-0001");
        addCoupon(coupons, "CPN-0001");
        ComboDetail coupon = availablePage(coupons).coupons.p.get(availablePage(coupons).coupons.p.size() - 1);
        assertEquals("CPN-0001", coupon.plate);
        JSONArray offers = userInfo().getJSONObject("my_offer").getJSONArray("available");
        assertEquals("CPN-0001", offers.getJSONObject(0).getString("plate_num"));
        assertEquals(coupon.couponId, offers.getJSONObject(0).getJSONArray("offer").getJSONObject(0).getString("offer_id"));
    }
}
