/*
 * Binds a new-place screen to a NewPlaceActivity so that its action, left and right buttons and
 * its title view all send clicks to the activity. setActivity sets bit 0x1 and requests a rebind.
 * executeBindings then points one shared forwarding listener at the activity and attaches it to
 * the four views. The listener object is cached in a field so that later activity changes only
 * swap its target.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tms.tada.R;
import com.tms.tada.place.NewPlaceActivity;

public final class NewPlaceBinding extends AbstractNewPlaceBinding {

    /**
     * Starts at all bits; the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public NewPlaceBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 root, 1 left button, 2 title, 3 action button, 4 right button, and 5 to 8
        // from VIEW_IDS, with the web view in slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    public NewPlaceClickListener clickHandler;

    /**
     * Puts four layout ids into slots 5 to 8; slots 1 to 4 are not in this map.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title_bar, 5);
        VIEW_IDS.put(R.id.text_new_place, 6);
        VIEW_IDS.put(R.id.web_view_map, 7);
        VIEW_IDS.put(R.id.image_flag, 8);
    }

    private NewPlaceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[3], (ImageButton) bindings[1],
                (ImageButton) bindings[4], (TextView) bindings[2], (WebView) bindings[7]);
        // Fetched only from the slot array; nothing else uses them.
        ImageView flagImage = (ImageView) bindings[8];
        TextView newPlaceText = (TextView) bindings[6];
        ConstraintLayout titleBar = (ConstraintLayout) bindings[5];
        this.actionButton.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Queues the first full pass so listeners are attached even before setActivity is called.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 9 is the activity; other ids report false so the caller can try elsewhere.
        if (9 == variableId) {
            setActivity((NewPlaceActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock keeps setActivity calls made during binding from being
            // lost.
            this.dirtyFlags = 0;
        }

        NewPlaceActivity activity = this.activity;
        NewPlaceBinding.NewPlaceClickListener clickListener = null;

        // Mask 3 joins the activity bit 0x1 and the full-rebind bit 0x2; with a null activity
        // clickListener stays null.
        if ((dirtyFlags & 3) != 0 && activity != null) {
            if (this.clickHandler == null) {
                clickListener = new NewPlaceBinding.NewPlaceClickListener();
                this.clickHandler = clickListener;
            } else {
                clickListener = this.clickHandler;
            }

            clickListener.activity = activity;
        }

        if ((dirtyFlags & 3) != 0) {
            // Done even when clickListener is null, so removing the activity also removes the
            // listeners from all four views.
            this.actionButton.setOnClickListener(clickListener);
            this.leftButton.setOnClickListener(clickListener);
            this.rightButton.setOnClickListener(clickListener);
            this.titleView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so there is nothing to react to.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public final void setActivity(NewPlaceActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    public static final class NewPlaceClickListener implements View.OnClickListener {
        public NewPlaceActivity activity;

        @Override
        public final void onClick(View v) {
            // Relies on activity being set; the listener is only attached after executeBindings
            // assigns it.
            this.activity.onClick(v);
        }
    }

}
