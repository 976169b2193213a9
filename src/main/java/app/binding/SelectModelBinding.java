/*
 * Holds a search input, a clear button, a list and a title for a model-selection screen, plus two
 * variables: a BaseAdapter and the activity. A concrete subclass implements both setters and the
 * binding logic. The views are fixed at construction, and no observable-field slots are reserved.
 */
package app.binding;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tms.tada.vehicle.new_vehicle.SelectModelActivity;

public abstract class SelectModelBinding extends ViewDataBinding 
{
  public SelectModelBinding(
    Object obj, 
    View view, 
    EditText editText, 
    ImageButton imageButton, 
    ListView listView, 
    TextView textView)
  {
    super(obj, view, 0);
    this.searchInput = editText;
    this.clearButton = imageButton;
    this.listView = listView;
    this.titleView = textView;
  }

  public final EditText searchInput;

  public final ImageButton clearButton;

  public final ListView listView;

  public final TextView titleView;

  public BaseAdapter adapter;

  public SelectModelActivity activity;

  public abstract void setAdapter(BaseAdapter baseAdapter);

  public abstract void setActivity(SelectModelActivity selectModelActivity);
}
