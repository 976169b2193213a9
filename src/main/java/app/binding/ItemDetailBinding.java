/*
 * Abstract base for a binding that holds an image view and a text view and takes a
 * ViewClickHandler presenter and a title string through setters that subclasses implement.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.location.ViewClickHandler;

public abstract class ItemDetailBinding extends ViewDataBinding {
    public final ImageView image;
    public final TextView text;
    public ViewClickHandler mPresenter;
    public String mTitle;

    public ItemDetailBinding(Object bindingComponent, View root, ImageView image, TextView text) {
        // Passing 0 as the count of observed local fields means this base registers no observables
        // itself.
        super(bindingComponent, root, 0);
        this.image = image;
        this.text = text;
    }

    public abstract void setPresenter(ViewClickHandler Presenter);

    public abstract void setTitle(String Title);
}
