/*
 * Shows or hides a container view depending on whether the view model's observable items field
 * holds a list, and hands an adapter to the ListView. setAdapter and setViewModel each set their
 * own dirty bit. executeBindings registers an observer on viewModel.items at local field id 0.
 * Later changes to that field come back through onFieldChange, set bit 0x1 and trigger another
 * pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

import java.util.List;

import app.itemlist.ItemListViewModel;

public final class EmptyListBinding extends ListContainerBinding {

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.image_empty, 3);
        viewsWithIds.put(R.id.text_empty_title, 4);
    }

    /**
     * Bits: 0x1 items field changed, 0x2 adapter set, 0x4 view model set, 0x8 full invalidation.
     * The value -1 marks everything pending before the first pass.
     */
    public long mDirtyFlags = -1L;

    public EmptyListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private EmptyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (ConstraintLayout) bindings[1],
            (ListView) bindings[2]);
        final ImageView _old = (ImageView) bindings[3];
        final TextView _old2 = (TextView) bindings[4];
        this.container.setTag(null);
        this.listView.setTag(null);
        final ConstraintLayout _old3 = (ConstraintLayout) bindings[0];
        _old3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BaseAdapter adapter = this.adapter;
        ItemListViewModel viewModel = this.viewModel;
        int emptyVisibility = View.VISIBLE;
        // Mask 0xd covers the items field, the view model and invalidation. Swapping the view
        // model therefore re-reads and re-registers its items even if the field itself did not
        // fire.
        long itemsDirty = dirtyFlags & 0xdL;
        if (itemsDirty != 0L) {
            ObservableField<?> items;
            if (viewModel != null) {
                items = viewModel.items;
            } else {
                items = null;
            }
            // Passing null when there is no view model drops the observer on any earlier items
            // field, so an old view model no longer triggers rebinds.
            updateRegistration(0, items);
            // A missing view model, a missing field and a field holding null all count as no
            // items, which leaves the container VISIBLE. Any non-null list, even an empty one,
            // sets it to GONE.
            boolean itemsNull = (items != null ? (List<?>) items.get() : null) == null;
            if (itemsDirty != 0L) {
                // Bits 32 and 16 only record which branch was taken in this local copy. They lie
                // outside every mask tested below, so they change nothing.
                dirtyFlags |= itemsNull ? 32L : 16L;
            }
            if (!itemsNull) {
                emptyVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            this.container.setVisibility(emptyVisibility);
        }
        // Mask 0xa is an adapter change or invalidation, so the adapter is set again even when
        // only invalidateAll ran.
        if ((dirtyFlags & 0xaL) != 0L) {
            listView.setAdapter(adapter);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is observed: the items field registered in executeBindings. Any other id
        // returns false.
        switch (localFieldId) {
            case 0: {
                final ObservableField<?> items = (ObservableField<?>) object;
                boolean changed = false;
                // field id 0 stands for every property
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setAdapter((BaseAdapter) variable);
        }
        else if (13 == variableId) {
            setViewModel((ItemListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setAdapter(BaseAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setViewModel(ItemListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

}
