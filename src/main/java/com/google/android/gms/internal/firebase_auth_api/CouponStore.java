package com.google.android.gms.internal.firebase_auth_api;

import catalog.CouponCategory;

import java.util.ArrayList;
import java.util.List;

import offer.ComboDetail;

/**
 * The app's coupon store: the available coupons, the unavailable ones, and the coupon categories
 * the server offers (GET Client).
 */
public final class CouponStore {
    private static CouponStore instance;

    public List<ComboDetail> available;
    public List<ComboDetail> unavailable;
    public List<CouponCategory> categories;

    public static CouponStore getInstance() {
        if (instance == null) {
            instance = new CouponStore();
        }
        return instance;
    }

    /** Adds an unavailable coupon. */
    public void addUnavailable(ComboDetail coupon) {
        if (unavailable == null) {
            unavailable = new ArrayList<>();
        }
        unavailable.add(coupon);
    }

    /** The available coupon with this offer id on this plate, or null. */
    public ComboDetail findAvailable(String plate, String offerId) {
        if (available != null) {
            for (ComboDetail coupon : available) {
                if (coupon.plate.equals(plate) && coupon.couponId.equals(offerId)) {
                    return coupon;
                }
            }
        }
        return null;
    }
}
