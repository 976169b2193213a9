/*
 * Binds a payment-option row to a PaymentViewModel: the item's name goes into secondView, and
 * firstView is visible only when the item is selected. setItem, also reached through setVariable
 * with id 28, stores the item, sets dirty bit 1 and requests a rebind, while invalidateAll sets
 * bit 2. executeBindings reads and clears the bits under the lock and updates both views when
 * either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tms.tada.R;

import adapters.TextBindingAdapter;
import invoice.PaymentViewModel;

public final class ImageRightBinding extends TextPairBinding2
{
    /**
     * Bit 1 marks a new item and bit 2 a full invalidation. The initial -1 is replaced by
     * invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        // Only the image is mapped by id; the root and the two text views fill slots 0 to 2.
        sViewsWithIds.put(R.id.image_right, 3);
    }

    public ImageRightBinding(DataBindingComponent _bindingComponent, View _root)
    {
        // Four slots: root, two text views and the image.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, sViewsWithIds));
    }

    private ImageRightBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings)
    {
        super(_bindingComponent, _root, (TextView) bindings[2], (TextView) bindings[1]);
        final ImageView imageRight = (ImageView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        long _flags;
        synchronized(this)
        {
            _flags = dirtyFlags;
            dirtyFlags = 0;
        }
        
        PaymentViewModel item = this.item;
        // 0 is View.VISIBLE, and the value stays 0 when the item is selected.
        int visibility = 0;
        String itemName = null;

        if ((_flags & 3) != 0)
        {
            boolean selected = false;

            // With a null item the name stays null and selected stays false, so firstView is
            // hidden and a null name is passed for secondView.
            if (item != null)
            {
                itemName = item.getName();
                selected = item.isSelected();
            }

            if ((_flags & 3) != 0)
            {
                if (selected)
                    _flags |= 8;
                else
                    _flags |= 4;
            }

            // the first text stays in the layout but is hidden unless the item is selected
            if (!selected)
                visibility = 4;
        }

        if ((_flags & 3) != 0)
        {
            // Example: a selected item named "Card" gives firstView visibility 0 and secondView
            // the text Card. The same item unselected gives visibility 4, View.INVISIBLE.
            this.firstView.setVisibility(visibility);
            TextBindingAdapter.setText(this.secondView, itemName);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if (dirtyFlags != 0)
                return true;
        }

        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int _localFieldId, Object _observableObj, int _fieldId)
    {
        return false;
    }

    @Override
    public boolean setVariable(int _variableId, Object _variable)
    {
        boolean _variableSet = true;

        // Any variable id other than 28 is ignored and reported as not set.
        if (28 == _variableId)
        {
            setItem((PaymentViewModel)_variable);
            return _variableSet;
        }

        _variableSet = false;
        return _variableSet;
    }

    @Override
    public void setItem(PaymentViewModel _item)
    {
        this.item = _item;

        synchronized(this)
        {
            dirtyFlags |= 1;
        }

        // Notifies observers under the same id 28 that setVariable uses, then schedules a rebind.
        notifyPropertyChanged(28);
        requestRebind();
    }
}
