/*
 * Binds a driver row to a ServiceOrder: the order status's driver name goes into firstView and the
 * plate number into secondView. setItem, also reached through setVariable with id 6, stores the
 * order, sets dirty bit 2 and requests a rebind, while invalidateAll sets bit 4. executeBindings
 * takes and clears the bits under the lock and refreshes both texts when either bit is set. A
 * presenter is also accepted under variable id 9.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tms.tada.R;

import adapters.TextBindingAdapter;
import de.hdodenhof.circleimageview.CircleImageView;
import app.location.ClickListener;
import app.order2.ServiceOrder;

public final class SelfieBinding extends TextPairWithTypeBinding
{
    /**
     * Bit 2 marks a new item and bit 4 a full invalidation; bit 1 lies outside the mask 6 that
     * executeBindings tests.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        // Only the selfie image is mapped by id; slots 0 to 2 hold the root and the two text
        // views.
        sViewsWithIds.put(R.id.image_selfie, 3);
    }

    public SelfieBinding(DataBindingComponent _bindingComponent, View _root)
    {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, sViewsWithIds));
    }

    private SelfieBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings)
    {
        // Slot 1 and then slot 2 are passed to the TextPairWithTypeBinding constructor.
        super(_bindingComponent, _root, (TextView) bindings[1], (TextView) bindings[2]);
        final CircleImageView imageSelfie = (CircleImageView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // Runs the first pass, so both texts are set even if no item is ever given.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int _variableId, Object _variable)
    {
        boolean _variableSet = true;

        // Unlike setItem, this branch sets no dirty bit and requests no rebind.
        if (9 == _variableId)
        {
            // the presenter is stored only; nothing in this layout is bound to it
            this.presenter = (ClickListener)_variable;
            return _variableSet;
        }

        else if (6 == _variableId)
        {
            setItem((ServiceOrder)_variable);
            return _variableSet;
        }

        _variableSet = false;
        return _variableSet;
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
        
        ServiceOrder item = this.item;
        String itemOrderStatusDriverName = null;
        String itemOrderStatusDriverPlateNum = null;

        // A null item or a null status leaves both strings null, and those nulls are still passed
        // to the views.
        if ((_flags & 6) != 0)
        {
            ServiceOrder.OrderStatus itemOrderStatus = null;

            if (item != null)
                itemOrderStatus = item.getStatus();

            if (itemOrderStatus != null)
            {
                itemOrderStatusDriverName = itemOrderStatus.getDriverName();
                itemOrderStatusDriverPlateNum = itemOrderStatus.getDriverPlateNum();
            }
        }

        if ((_flags & 6) != 0)
        {
            // Example: a status with driver name "A" and plate "12" sets firstView to A and
            // secondView to 12.
            TextBindingAdapter.setText(this.firstView, itemOrderStatusDriverName);
            TextBindingAdapter.setText(this.secondView, itemOrderStatusDriverPlateNum);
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
            // Bit 4 alone passes the mask-6 test, so assigning instead of OR-ing loses no pending
            // item change.
            dirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int _localFieldId, Object _observableObj, int _fieldId)
    {
        return false;
    }

    @Override
    public void setItem(ServiceOrder _item)
    {
        this.item = _item;

        synchronized(this)
        {
            dirtyFlags |= 2;
        }

        // Notifies under the same variable id 6 that setVariable routes here, then schedules
        // executeBindings.
        notifyPropertyChanged(6);
        requestRebind();
    }
}
