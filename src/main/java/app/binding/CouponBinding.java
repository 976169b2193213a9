/*
 * Binds a coupon screen whose back button forwards clicks to a presenter. setPresenter, also
 * reached through setVariable with id 9, stores the presenter, sets dirty bit 1 and requests a
 * rebind, while invalidateAll sets bit 2. executeBindings takes and clears the dirty bits under
 * the object lock. If either bit was set, it attaches a reused CouponClickListener aimed at the
 * presenter, or removes the listener when there is no presenter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tms.tada.R;

import app.location.ClickListener;

public final class CouponBinding extends ListViewBinding
{
    public CouponClickListener clickListener;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it. Bit 1
     * means the presenter changed and bit 2 means a full invalidation.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps layout view ids to their slot in the array returned by mapBindings; slots 0 and 1, the
     * root and the back button, are not in this map.
     */
    public static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.tv_new_coupon, 3);
        sViewsWithIds.put(R.id.text_add_coupon, 4);
        sViewsWithIds.put(R.id.layout_container, 5);
        sViewsWithIds.put(R.id.lv_coupon_type, 6);
        sViewsWithIds.put(R.id.coupon_container, 7);
    }

    public CouponBinding(DataBindingComponent _bindingComponent, View _root)
    {
        // Eight slots cover indices 0 to 7, which the private constructor reads.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 8, null, sViewsWithIds));
    }

    private CouponBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings)
    {
        super(_root, (ImageButton) bindings[1],
                (ListView) bindings[6], _bindingComponent);
        final FrameLayout couponContainer = (FrameLayout) bindings[7];
        final LinearLayout layoutContainer = (LinearLayout) bindings[5];
        final TextView textAddCoupon = (TextView) bindings[4];
        final ConstraintLayout titleBar = (ConstraintLayout) bindings[2];
        final TextView tvNewCoupon = (TextView) bindings[3];
        // Clears the layout tags on the bound views and then stores this binding on the root under
        // R.id.dataBinding so it can be found from the view.
        this.backButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // Schedules the first pass so the back button's listener is set even if no presenter is
        // ever given.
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
        
        ClickListener presenter = this.presenter;
        CouponClickListener clickListener = null;

        // The listener object is created once and kept in the field; later rebinds only retarget
        // it. With a null presenter the local stays null.
        if ((_flags & 3) != 0 && presenter != null)
        {
            clickListener = this.clickListener;

            if (clickListener == null)
            {
                clickListener = new CouponClickListener();
                this.clickListener = clickListener;
            }

            clickListener.viewModel = presenter;
        }

        // Example: after setPresenter(p) the flags are 1, and 1 & 3 is nonzero, so the back button
        // gets the listener routed to p. With a null presenter, null is passed and any earlier
        // listener is removed.
        if ((_flags & 3) != 0)
            this.backButton.setOnClickListener(clickListener);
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
            // This assigns rather than ORs, but bit 2 alone passes the mask-3 test, so a pending
            // presenter change is still applied.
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

        // Any other variable id leaves the binding unchanged and reports false.
        if (9 == _variableId)
        {
            setPresenter((ClickListener)_variable);
            return _variableSet;
        }

        _variableSet = false;
        return _variableSet;
    }

    @Override
    public void setPresenter(ClickListener _presenter)
    {
        this.presenter = _presenter;

        synchronized(this)
        {
            dirtyFlags |= 1;
        }

        notifyPropertyChanged(9);
        requestRebind();
    }

    public static final class CouponClickListener implements View.OnClickListener
    {
        public ClickListener viewModel;

        @Override
        public void onClick(View v)
        {
            // This listener is attached only after viewModel has been given a non-null presenter.
            viewModel.onClick(v);
        }
    }
}
