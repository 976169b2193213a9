/*
 * Fills list view rows with CarPlate items through data binding, inflating a new binding for a
 * fresh row and reusing the existing binding of a recycled one. Each row's image_right view is
 * hidden only when the adapter was built with origin "ENTER_FROM_SERVICE", and shown otherwise.
 */
package app.vehicle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

import java.util.List;

import vehicle.CarPlate;

public final class VehicleItemAdapter extends BaseAdapter {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    private final String origin;
    private final List<CarPlate> items;

    private final int layoutId;
    private final int itemVariableId;

    public VehicleItemAdapter(final String origin, final List<CarPlate> items) {

        this.items = items;

        this.layoutId = R.layout.item_vehicle;
        // data binding id of the item variable
        this.itemVariableId = 34;
        this.origin = origin;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an item's id changes when items before it are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewDataBinding binding;

        if (convertView == null) {

            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        } else {

            // convertView is a row this adapter returned earlier, so it already carries a binding
            // from the inflate branch above.
            binding = DataBindingUtil.getBinding(convertView);
        }

        final CarPlate item = items.get(position);
        binding.setVariable(itemVariableId, item);

        final View view = binding.getRoot();

        // Visibility is set on both branches because a recycled row keeps whatever state it had
        // for its previous item.
        if ("ENTER_FROM_SERVICE".equals(origin)) {

            view.findViewById(R.id.image_right).setVisibility(View.GONE);
        } else {

            view.findViewById(R.id.image_right).setVisibility(View.VISIBLE);
        }

        return view;
    }
}
