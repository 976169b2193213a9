package app.location;

import android.view.View;

/**
 * Told which View was clicked.
 */
public interface ClickHandler {
    void onClick(View view);
}
