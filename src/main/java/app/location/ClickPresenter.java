package app.location;

import android.view.View;

/**
 * Told which View was clicked.
 */
public interface ClickPresenter {
    void onClick(View view);
}
