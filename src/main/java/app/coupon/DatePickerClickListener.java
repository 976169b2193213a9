/*
 * Opens the birthday date picker for its form on each click, passing the clicked view so the
 * dialog uses that view's context.
 */
package app.coupon;

import android.view.View;

public final class DatePickerClickListener implements View.OnClickListener {

    public final CouponFormFragment couponFormFragment;

    public DatePickerClickListener(CouponFormFragment couponFormFragment) {
        this.couponFormFragment = couponFormFragment;
    }

    @Override
    public void onClick(View view) {
        CouponFormFragment.showDatePicker(couponFormFragment, view);
    }
}
