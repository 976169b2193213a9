/*
 * Binds a share layout to one click handler. setImageButtonContainerHandler or setVariable stores
 * the handler, sets dirty bit 1 and requests a rebind. executeBindings then gives the image button
 * and the container layout the same forwarding listener, so a tap on either reaches the handler.
 * The views mapped only by id receive no values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tms.tada.R;

public final class ShareBinding extends AbstractButtonContainerBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    /**
     * Reused across passes; a later handler only replaces the wrapper's presenter.
     */
    public ClickListener clickHandler3;
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.text_title, 3);
        viewIndexes.put(R.id.image_facebook, 4);
        viewIndexes.put(R.id.text_facebook, 5);
    }

    public ShareBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root, the button, the container and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexes));
    }

    private ShareBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageButton) bindings[1], (ConstraintLayout) bindings[2]);
        actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        containerLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The handler field is read once, so the whole pass uses one value.
        app.location.ClickListener clickHandler = this.imageButtonContainerHandler;

        ClickListener clickHandler3 = null;
        // Mask 3 covers the handler bit 1 and the full bit 2; a null handler leaves the local null
        // and clears both views' listeners.
        if ((dirtyFlags & 3) != 0 && clickHandler != null) {
            clickHandler3 = this.clickHandler3;
            if (clickHandler3 == null) {
                clickHandler3 = new ClickListener();
                this.clickHandler3 = clickHandler3;
            }
            clickHandler3.presenter = clickHandler;
        }
        if ((dirtyFlags & 3) != 0) {
            actionButton.setOnClickListener(clickHandler3);
            containerLayout.setOnClickListener(clickHandler3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes mask 3, which forces the listener assignment on the next pass.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setImageButtonContainerHandler((app.location.ClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageButtonContainerHandler(app.location.ClickListener ClickHandler) {
        this.imageButtonContainerHandler = ClickHandler;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    /**
     * One instance serves both the button and the container, and presenter receives whichever View
     * was tapped.
     */
    public static final class ClickListener implements View.OnClickListener {
        public app.location.ClickListener presenter;

        @Override
        public void onClick(View arg0) {
            presenter.onClick(arg0);
        }
    }
}
