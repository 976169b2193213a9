/*
 * Declares one selection callback with the parent, row view, position and id.
 */
package app.location;

import android.view.View;
import android.widget.AdapterView;

public interface ItemSelectedListener {
    void onItemSelected(AdapterView<?> parent, View view, int position, long id);
}
