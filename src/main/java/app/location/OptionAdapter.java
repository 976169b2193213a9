/*
 * Shows a list of strings, one per row, in a TextView from the item_type_option layout. A
 * ViewHolder stored as the row's tag lets a recycled row skip findViewById, so the lookup runs
 * only when a row is first inflated.
 */
package app.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tms.tada.R;

import java.util.List;

public final class OptionAdapter extends BaseAdapter {
    public final List<String> options;
    public final LayoutInflater inflater;

    public OptionAdapter(Context context, List<String> options) {
        // The list is kept by reference, not copied, so later changes to it change what the
        // adapter reports.
        this.options = options;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_type_option, null);
            holder.label = (TextView) convertView.findViewById(R.id.text_option);
            convertView.setTag(holder);
        } else {
            // Recycled rows come from this adapter, so their tag holds a ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.label.setText(options.get(position));
        return convertView;
    }

    public final class ViewHolder {
        public TextView label;
    }
}
