package app.handler;

import android.view.View;

/** A click listener that hands the clicked view to its item's listener. */
public final class ItemClickHandler implements View.OnClickListener {

    /** Receives the clicks of an item's views. */
    public interface ItemClickListener {
        void onItemClick(View view);
    }

    private final ItemClickListener listener;

    public ItemClickHandler(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(view);
    }
}
