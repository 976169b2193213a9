/*
 * Abstract binding holder for a close button, a list view and an empty-state text, with a
 * BaseAdapter and ClickListener stored by a subclass's setters.
 */
package app.binding;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

public abstract class ListBinding2 extends ViewDataBinding {
  public ClickListener mListener;

  public BaseAdapter mAdapter;

  public final ImageButton closeButton;

  public final ListView listView;

  public final TextView emptyText;

  public ListBinding2(Object _bindingComponent, View _root,
      ImageButton closeButton, ListView listView, TextView emptyText) {
    // Zero observable field slots; the three view references are final and set only here.
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.listView = listView;
    this.emptyText = emptyText;
  }

  public abstract void setAdapter(BaseAdapter adapter);

  public abstract void setListener(ClickListener listener);
}
