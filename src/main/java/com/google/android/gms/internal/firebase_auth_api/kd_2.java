package com.google.android.gms.internal.firebase_auth_api;

import catalog.CouponCategory;

import java.util.ArrayList;
import java.util.List;

import offer.ComboDetail;

/**
 * The app's coupon store: a holds the available coupons, b the unavailable ones, c the coupon
 * categories the server offers (GET Client).
 */
public final class kd_2 {
    private static kd_2 instance;

    public List<ComboDetail> a;
    public List<ComboDetail> b;
    public List<CouponCategory> c;

    public static kd_2 d() {
        if (instance == null) {
            instance = new kd_2();
        }
        return instance;
    }

    /** Adds an unavailable coupon. */
    public void b(ComboDetail coupon) {
        if (b == null) {
            b = new ArrayList<>();
        }
        b.add(coupon);
    }

    /** The available coupon with this offer id on this plate, or null. */
    public ComboDetail c(String plate, String offerId) {
        if (a != null) {
            for (ComboDetail coupon : a) {
                if (coupon.plate.equals(plate) && coupon.couponId.equals(offerId)) {
                    return coupon;
                }
            }
        }
        return null;
    }
}
