/*
 * Fills a RecyclerView with one item_coupon_content row per query item, binding the item as the
 * row model and loading a status icon with Glide. onCreateViewHolder only inflates the row and
 * wraps its binding in a holder. onBindViewHolder looks the item up by position on each bind, and
 * the context given to the constructor is the one Glide loads into.
 */
package app.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tms.tada.R;

import query.CouponQueryResponse;
import app.binding.ItemInfoBinding;
import app.coupon.data.CouponInfo;

/**
 * One row per item of couponSource.queryResponse.getItems(). Count and binding both read that list
 * live, so it must not be null and must not change without a notify.
 */
public final class CouponStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read on every count and bind rather than copied, so a new query response shows up once the
     * adapter is notified.
     */
    public final CouponInfo couponSource;
    public final Context context;

    public final class CouponViewHolder extends RecyclerView.ViewHolder {
        public final ItemInfoBinding binding;

        public CouponViewHolder(ItemInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public CouponStatusAdapter(Context context, CouponInfo couponSource) {
        this.context = context;
        this.couponSource = couponSource;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemInfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_coupon_content, parent, false);
        return new CouponViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CouponViewHolder viewHolder = (CouponViewHolder) holder;
        CouponQueryResponse.CouponQueryItem infoItem = (CouponQueryResponse.CouponQueryItem) couponSource.queryResponse.getItems().get(position);
        ItemInfoBinding binding = viewHolder.binding;
        binding.setItemModel(infoItem);
        // The icon follows the item's condition
        String condition = infoItem.getCondition();
        // Example: a null condition shows the gray close icon, "V" shows the green checkmark, and
        // any other value shows the alert icon.
        if (condition == null) {
            Glide.with(context).load(R.drawable.ic_close_gray).into(binding.iconImage);
        } else if ("V".equals(condition)) {
            Glide.with(context).load(R.drawable.ic_checkmark_green).into(binding.iconImage);
        } else {
            Glide.with(context).load(R.drawable.ic_alert).into(binding.iconImage);
        }
    }

    @Override
    public final int getItemCount() {
        return couponSource.queryResponse.getItems().size();
    }
}
