/*
 * Concrete binding for an item whose whole layout is clickable: it maps four views, then, whenever
 * its ClickListener model or a full rebind is pending, attaches a reused click adapter that
 * forwards to the model. setModel and invalidateAll set bits in mDirtyFlags and request a rebind,
 * and executeBindings snapshots and clears them before updating the layout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.location.ClickListener;

import com.tms.tada.R;

public final class ServiceItemBinding extends app.binding.ItemInfoBinding2  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Title, content and image are found by id into slots 1 to 3; slot 0 is the tagged root
        // layout.
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.text_content, 2);
        sViewsWithIds.put(R.id.image_service, 3);
    }
    public OnClickListenerImpl clickListener;

    public ServiceItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ServiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((ImageView) bindings[3])
            , ((ConstraintLayout) bindings[0])
            , ((TextView) bindings[2])
            , ((TextView) bindings[1])
            );
        this.layout.setTag(null);

        // The constructor ends with invalidateAll, which sets only bit 1 so the first pass
        // attaches a listener even before any model is set, in which case it attaches null.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted; other ids return false and leave the binding untouched.
        if (9 == variableId) {
            setModel((ClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(ClickListener Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0 alone matches mask 0x3, so setting the model, including setting it to null,
            // rebinds the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickListener model = mModel;
        OnClickListenerImpl modelRootLayoutOnClickComTmsTadaLocationClickListener = null;

        // Mask 0x3 covers the model bit and the full-rebind bit: flags 0x1 after setModel or 0x2
        // after invalidateAll both enter here.
        if ((dirtyFlags & 0x3L) != 0) {
                // When the model is null nothing is created or updated, and the layout receives a
                // null listener below.
                if (model != null) {
                    modelRootLayoutOnClickComTmsTadaLocationClickListener = clickListener;
                    if (modelRootLayoutOnClickComTmsTadaLocationClickListener == null) {
                        modelRootLayoutOnClickComTmsTadaLocationClickListener = new OnClickListenerImpl();
                        clickListener = modelRootLayoutOnClickComTmsTadaLocationClickListener;
                    }
                    modelRootLayoutOnClickComTmsTadaLocationClickListener.delegate = model;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.layout.setOnClickListener(modelRootLayoutOnClickComTmsTadaLocationClickListener);
        }
    }
    public static final class OnClickListenerImpl implements View.OnClickListener {
        public ClickListener delegate;

        @Override
        public final void onClick(View view) {
            this.delegate.onClick(view);
        }
    }
    // bit 0: model, bit 1: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
