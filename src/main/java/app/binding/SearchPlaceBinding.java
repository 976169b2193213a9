/*
 * Holds the views of a place search screen: a key field, clear and delete buttons and a result
 * ListView. It also carries adapter and activity variables whose setters are left abstract.
 */
package app.binding;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.tms.tada.place.SearchPlaceActivity;

public abstract class SearchPlaceBinding extends ViewDataBinding {

    public final EditText editKey;

    public final ImageButton imageButtonClear;

    public final ImageButton imageButtonDelete;

    public final ListView listView;

    public BaseAdapter mAdapter;

    public SearchPlaceActivity mActivity;

    public SearchPlaceBinding(Object _bindingComponent, View _root, EditText editKey, ImageButton imageButtonClear, ImageButton imageButtonDelete, ListView listView) {
        // No observable-field slots are reserved.
        super(_bindingComponent, _root, 0);
        this.editKey = editKey;
        this.imageButtonClear = imageButtonClear;
        this.imageButtonDelete = imageButtonDelete;
        this.listView = listView;
    }

    public abstract void setAdapter(BaseAdapter Adapter);

    public abstract void setActivity(SearchPlaceActivity Activity);
}
