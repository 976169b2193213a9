/*
 * Declares one click handler that receives the View that was clicked.
 */
package app.location;

import android.view.View;

public interface ViewClickHandler {
    void onClicked(View view);
}
