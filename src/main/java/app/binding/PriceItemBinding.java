/*
 * Binds a row of three text views with no variables at all. A single dirty flag is set on
 * invalidation, and executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

public final class PriceItemBinding extends TripleTextBinding {
    
    /**
     * Lets mapBindings locate five extra ids. Slots 1, 3 and 5 become the superclass text views;
     * slots 2 and 4 are resolved but not kept.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    public PriceItemBinding(final DataBindingComponent bindingComponent, final View view) {
        // Six slots are resolved; slot 0 is the root constraint layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, PriceItemBinding.viewIds));
    }

    private PriceItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with the single flag 1 and schedules one rebind pass that binds
        // nothing.
        this.invalidateAll();
    }
    
    static {
        PriceItemBinding.viewIds.put(R.id.text_count, 1);
        PriceItemBinding.viewIds.put(R.id.layout_content, 2);
        PriceItemBinding.viewIds.put(R.id.text_title, 3);
        PriceItemBinding.viewIds.put(R.id.text_content, 4);
        PriceItemBinding.viewIds.put(R.id.text_price, 5);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is all that is needed for hasPendingBindings
            // to report false.
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Returns true for any variable id without storing anything.
        return true;
    }
}
