package app.coupon;

import android.view.View;

/**
 * Click listener bound to one row position of an adapter.
 */
public final class CouponClickListener implements View.OnClickListener{
    public final CouponAdapter adapter;
    public final int position;

    public CouponClickListener(CouponAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Pass the clicked coupon to the listener through the view's tag
        view.setTag(adapter.coupons.get(position));
        adapter.listener.onClick(view);
    }
}
