/*
 * Supplies one data-bound item_combo row per element of a list to an AdapterView. The count, items
 * and ids come straight from the list and the position, and getView reuses a recycled row's
 * binding instead of inflating a new one.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

import java.util.List;

/** The combo list's rows: item_combo bound to each ArrowItemData (variable 19). */
public final class ComboAdapter extends BaseAdapter {
    /**
     * Holds the caller's list itself, not a copy, so its current size and order decide every row.
     */
    private final List<?> combos;

    public ComboAdapter(List<?> combos) {
        this.combos = combos;
    }

    @Override
    public int getCount() {
        return combos.size();
    }

    @Override
    public Object getItem(int position) {
        return combos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions: row 3 has id 3 whatever object sits there.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView already carries its binding, so item_combo is inflated only for a
        // new row; false leaves attaching the row to the AdapterView.
        ViewDataBinding binding = convertView == null
                ? DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_combo, parent, false)
                : DataBindingUtil.getBinding(convertView);
        binding.setVariable(19, combos.get(position));
        // Applies the item now rather than on the next frame, so the returned row already shows
        // it.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
