/*
 * Declares one click callback that receives the clicked View.
 */
package app.location;

import android.view.View;

public interface ClickListener {
    void onClick(View view);
}
