/*
 * Backs a ListView of coupons with data binding, inflating a title-style or a summary-style row
 * binding depending on clickable. Each row binds its ComboDetail as the item variable. In
 * clickable mode each row also gets a fresh CouponClickListener, which forwards taps to the shared
 * ClickListener with the coupon as the view tag. The list is held by reference, so callers change
 * it and call notifyDataSetChanged rather than building a new adapter.
 */
package app.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.binding.SummaryBinding2;
import app.binding.TitleBinding2;
import app.location.ClickListener;
import offer.ComboDetail;

import java.util.List;

public final class CouponAdapter extends BaseAdapter {
    public final List<ComboDetail> coupons;
    public final int itemLayoutId;
    public final int variableId;
    public final ClickListener listener;
    public final boolean clickable;
    public final boolean hideIndicator;

    /**
     * The layout must produce a TitleBinding2 when clickable is true and a SummaryBinding2
     * otherwise, because getView casts to those types.
     */
    public CouponAdapter(List coupons, int itemLayoutId, ClickListener listener,
                         boolean clickable, boolean hideIndicator) {
        this.coupons = coupons;
        this.itemLayoutId = itemLayoutId;
        // Data binding variable id of the item
        this.variableId = 20;
        this.listener = listener;
        this.clickable = clickable;
        this.hideIndicator = hideIndicator;
    }

    @Override
    public final int getCount() {
        return coupons.size();
    }

    @Override
    public final Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so coupon rows report 0 and up, and AvailableCouponFragment can
        // treat -1 as the footer.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (clickable){
            TitleBinding2 binding;
            // A recycled row already carries its binding, so only fresh rows are inflated.
            if (view == null){
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), itemLayoutId, parent, false);
            }
            else {
                binding = (TitleBinding2) ViewDataBinding.getBinding(view);
            }
            binding.setVariable(variableId, coupons.get(position));
            // A new listener is attached on every bind, so a recycled row reports its current
            // position rather than the one it was first built for.
            binding.container.setOnClickListener(new CouponClickListener(this, position));
            if (hideIndicator){
                binding.detail.setVisibility(View.GONE);
            }
            else {
                binding.detail.setVisibility(View.VISIBLE);
            }
            return binding.getRoot();
        }
        else {
            SummaryBinding2 binding;
            if (view == null){
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), itemLayoutId, parent, false);
            }
            else {
                binding = (SummaryBinding2) ViewDataBinding.getBinding(view);
            }
            binding.setVariable(variableId, coupons.get(position));
            // Summary rows swallow no clicks for the list and pass none to the listener.
            binding.rootLayout.setClickable(false);
            return binding.getRoot();
        }
    }
}
