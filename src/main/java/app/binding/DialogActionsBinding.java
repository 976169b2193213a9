/*
 * Pairs a confirm button and a container with an included ItemDetailBinding header. It holds a
 * title string, a ViewClickHandler item and a ClickListener handler, which subclasses bind through
 * the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import app.location.ViewClickHandler;

public abstract class DialogActionsBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final LinearLayout container;
    public final ItemDetailBinding header;
    public String title;
    public ViewClickHandler item;
    public ClickListener handler;


    public abstract void setHandler(ClickListener clickListener);

    public abstract void setItem(ViewClickHandler viewClickHandler);

    public abstract void setTitle(String str);

    public DialogActionsBinding(Object obj, View view, Button button, LinearLayout linearLayout, ItemDetailBinding headerBinding) {
        // Reserves one local observed-field slot in ViewDataBinding; the three view references
        // stay fixed for the life of the binding.
        super(obj, view, 1);
        this.confirmButton = button;
        this.container = linearLayout;
        this.header = headerBinding;
    }
}
