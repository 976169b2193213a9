package app.callback;

import android.view.View;

/** A click listener that tells its handler which of its callbacks (by id) was clicked. */
public final class ClickCallback implements View.OnClickListener {

    /** Receives the clicks of the callbacks it made. */
    public interface ClickCallbackHandler {
        default void onCallbackClick(int callbackId, View view) {
        }
    }

    private final ClickCallbackHandler handler;
    private final int callbackId;

    public ClickCallback(ClickCallbackHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(View view) {
        handler.onCallbackClick(callbackId, view);
    }
}
