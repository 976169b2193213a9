package app.callback;

import android.text.Editable;

import adapters.TextBindingAdapter;

/** A text-change listener that tells its handler which of its callbacks (by id) saw new text. */
public final class ClickCallback implements TextBindingAdapter.TextChangeListener {

    /** Receives the text changes of the callbacks it made. */
    public interface ClickCallbackHandler {
        void onCallbackTextChanged(int callbackId, Editable text);
    }

    private final ClickCallbackHandler handler;
    private final int callbackId;

    public ClickCallback(ClickCallbackHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        handler.onCallbackTextChanged(callbackId, editable);
    }
}
