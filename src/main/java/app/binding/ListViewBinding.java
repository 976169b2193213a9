/*
 * Declares a back button, a list and a presenter for a list screen; a subclass implements
 * setPresenter. No observed fields are reserved, so 0 is passed up.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

public abstract class ListViewBinding extends ViewDataBinding {

    public final ImageButton backButton;
    public final ListView listView;
    public ClickListener presenter;

    public ListViewBinding(View root, ImageButton backButton, ListView listView, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.listView = listView;
    }
    public abstract void setPresenter(ClickListener presenter);

}
