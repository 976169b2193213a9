/*
 * Binds a title and content text pair inside a container and has no variables. The constructor
 * maps the views and stores them in the superclass, and each pass only clears the dirty flag,
 * because nothing is bound from data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

public final class TitleContentBinding extends DetailBinding {

    /**
     * The title and the content map to slots 1 and 2; the container in slot 0 is found by layout
     * tag.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    static {

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.text_title, 1);

        sViewsWithIds.put(R.id.text_content, 2);

    }

    public TitleContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TitleContentBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // In the superclass arguments, slot 2, the content view, comes before slot 1, the title.
        super(bindingComponent, root, (ConstraintLayout) objects[0], (TextView) objects[2], (TextView) objects[1]);

        this.container.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();

    }

    @Override

    public final void executeBindings() {

        synchronized (this) {

            // There is nothing to apply; clearing the flag is what makes hasPendingBindings return
            // false afterwards.
            this.dirtyFlags = 0L;

        }

    }

    @Override

    public final boolean hasPendingBindings() {

        synchronized (this) {

            return dirtyFlags != 0L;

        }

    }

    @Override

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override

    public final void invalidateAll() {

        synchronized (this) {

            dirtyFlags = 1L;

        }

        requestRebind();

    }

    @Override

    public final boolean setVariable(int variableId, Object variable) {

        // Returns true for every id without storing the value.
        return true;

    }

}
