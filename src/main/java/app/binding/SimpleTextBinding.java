/*
 * Holds the one text view of a plain text layout; the 0 passed to ViewDataBinding means no
 * observable fields are registered.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.TextView textView;
    public SimpleTextBinding(Object _bindingComponent, View _root, android.widget.TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }
}
