/*
 * Sets item-selection callbacks on spinners for data binding. Three setter names all route to one
 * method, and three interface names share the same four-argument callback.
 */
package adapters;

import android.widget.AdapterView;
import android.view.View;

import v0.a_2;

/** Binding adapter that hands a spinner's item selections to a listener. */
public class SpinnerBindingAdapter {

    public interface OnItemSelected {
        void onItemSelected(AdapterView parent, View view, int position, long id);
    }

    public interface OnItemSelectedListener extends OnItemSelected {
    }

    public interface ItemSelectedListener extends OnItemSelected {
    }

    /** A null listener removes the current one. */
    public static void setItemSelectedListener(AdapterView<?> view, final OnItemSelected listener) {
        // The method reference adapts the listener to the type a_2.a takes; a null listener is
        // passed on as null rather than wrapped.
        a_2.a(view, listener == null ? null : listener::onItemSelected);
    }

    public static void setOnItemSelectedListener(AdapterView<?> view, OnItemSelected listener) {
        setItemSelectedListener(view, listener);
    }

    public static void setListener(AdapterView<?> view, OnItemSelected listener) {
        setItemSelectedListener(view, listener);
    }
}
