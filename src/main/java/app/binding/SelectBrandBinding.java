/*
 * Holds the search field, clear button and brand list of a brand-picking layout, together with the
 * list adapter and SelectBrandActivity bound to them. A subclass supplies the views and implements
 * setAdapter and setActivity; no observable-field slots are reserved.
 */
package app.binding;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.tms.tada.vehicle.new_vehicle.SelectBrandActivity;

public abstract class SelectBrandBinding extends ViewDataBinding {
    public final EditText searchText;
    public final ImageButton clearButton;
    public final ListView brandList;
    public BaseAdapter adapter;
    public SelectBrandActivity activity;

    public SelectBrandBinding(Object bindingComponent, View view, EditText searchText, ImageButton clearButton,
            ListView brandList) {
        super(bindingComponent, view, 0);
        this.searchText = searchText;
        this.clearButton = clearButton;
        this.brandList = brandList;
    }

    public abstract void setAdapter(BaseAdapter adapter);

    public abstract void setActivity(SelectBrandActivity activity);
}
