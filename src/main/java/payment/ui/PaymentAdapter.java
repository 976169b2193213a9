/*
 * Binds a list of payment method CellModels into RecyclerView rows inflated from the item_payment
 * layout. Each bound row gets its model set on the data binding, a title color chosen by the
 * model's type, and a PaymentItemClickListener that carries the host and that row's model. The
 * adapter reads the list it was given directly, so changes to that list show once the adapter is
 * notified.
 */
package payment.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageTextBinding;
import com.tms.tada.R;
import paymethod.CellModel;

import java.util.ArrayList;
import java.util.List;

public final class PaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final PaymentHost clickHandler;
    public final Context context;
    public final List<CellModel> items;

    public final class PaymentViewHolder extends RecyclerView.ViewHolder {
        public final ImageTextBinding binding;
        /**
         * Captured once from the freshly inflated layout, so a recycled holder can get its
         * original colors back after it has shown a type 102 item.
         */
        private final ColorStateList defaultTitleColors;

        public PaymentViewHolder(ImageTextBinding imageTextBinding) {
            super(imageTextBinding.root);
            this.binding = imageTextBinding;
            this.defaultTitleColors = imageTextBinding.titleText.getTextColors();
        }
    }

    public PaymentAdapter(Context context, ArrayList arrayList, PaymentHost host) {
        this.context = context;
        this.items = arrayList;
        this.clickHandler = host;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Items are typed as CellModel, so only a null entry yields -1; every non-null item uses
        // view type 0.
        return (!(this.items.get(i) instanceof CellModel)) ? -1 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Only view type 0 gets a holder; any other type returns null here.
        if (i != 0) {
            return null;
        }
        return new PaymentViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.item_payment, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Holders of any other view type are left untouched.
        if (viewHolder.getItemViewType() != 0) {
            return;
        }
        PaymentViewHolder paymentViewHolder = (PaymentViewHolder) viewHolder;
        CellModel cellModel = this.items.get(i);
        ImageTextBinding imageTextBinding = paymentViewHolder.binding;
        imageTextBinding.setModel(cellModel);
        // Type 102 items get their title in colorPrimary. Other types get the layout's original
        // title colors back.
        if (cellModel.type == 102) {
            imageTextBinding.titleText.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
        } else {
            imageTextBinding.titleText.setTextColor(paymentViewHolder.defaultTitleColors);
        }
        // A new listener on each bind ties the click to the model shown now, not to the one a
        // recycled row showed earlier.
        imageTextBinding.root.setOnClickListener(new PaymentItemClickListener(this.clickHandler, cellModel));
    }
}
