package com.tms.tada.coupon;

import coupon.CouponRepository;

/**
 * Hears how the coupon definitions request went for a NewCouponActivity (this$0); an error goes to
 * the activity's newCouponListener.
 */
public final class NewCouponActivity$CouponListHandler implements CouponRepository.NewCouponListener {
    public final NewCouponActivity this$0;

    public NewCouponActivity$CouponListHandler(NewCouponActivity activity) {
        this.this$0 = activity;
    }

    public void showError(String message) {
        onFailed(message);
    }

    public void onFailed(String message) {
        this$0.newCouponListener.onFailed(message);
    }
}
