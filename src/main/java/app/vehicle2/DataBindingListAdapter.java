/*
 * ListView adapter that inflates one data-binding layout per row and sets each item into the
 * layout variable variableId, reusing the binding already attached to a recycled row view.
 */
package app.vehicle2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import java.util.List;

public final class DataBindingListAdapter extends BaseAdapter {
    public List<?> items;
    public final int layoutId;
    public final int variableId;

    /**
     * The list is held as given, not copied; later changes to it show after notifyDataSetChanged.
     */
    public DataBindingListAdapter(int layoutId, int variableId, List items) {
        this.items = items;
        this.layoutId = layoutId;
        this.variableId = variableId;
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
        // The position doubles as the id, so ids change whenever items shift.
        return position;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        ViewDataBinding binding;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        } else {
            // Reuse the binding attached to the recycled view
            binding = ViewDataBinding.getBinding(convertView);
        }

        final Object obj = items.get(index);
        // Rebinding overwrites whatever item a recycled row showed before.
        binding.setVariable(variableId, obj);
        return binding.getRoot();
    }
}
