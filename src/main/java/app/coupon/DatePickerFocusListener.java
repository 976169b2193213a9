/*
 * Opens the birthday date picker when the field gains focus and ignores focus loss, which covers
 * the tap that first focuses the field.
 */
package app.coupon;

import android.view.View;

public final class DatePickerFocusListener implements View.OnFocusChangeListener {

    public final CouponFormFragment couponFormFragment;

    public DatePickerFocusListener(CouponFormFragment couponFormFragment) {
        this.couponFormFragment = couponFormFragment;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            CouponFormFragment.showDatePicker(couponFormFragment, view);
        }
    }
}
