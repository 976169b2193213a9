/*
 * Binds a CouponQueryResponse.CouponQueryItem to a row, putting its title into titleText and its
 * type into valueText, or "-" when the type is missing or equals "V". setItemModel, reached
 * directly or through setVariable, stores the item and sets dirty bit 0x1, and invalidateAll sets
 * 0x2; both request a rebind. executeBindings later takes and clears the bits and rewrites both
 * texts whenever either bit was set. Each read or write of mDirtyFlags inside these methods is
 * synchronized on this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import query.CouponQueryResponse;
import com.tms.tada.R;

public final class ImageStatusBinding extends ItemInfoBinding {

    public static final SparseIntArray sViewsWithIds;
    
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // mapBindings puts the view with id image_is_free into slot 3, which the private
        // constructor casts to the ImageView it gives the superclass.
        sparseIntArray.put(R.id.image_is_free, 3);
    }

    public ImageStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout under root and fills a four-slot array; the private
        // constructor then casts each slot to its expected type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ImageStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Each mapped view's tag is cleared once mapping has used it.
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        // Registering under R.id.dataBinding lets the data binding library return this object for
        // the root view; the final invalidateAll makes the first pass write both texts.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x2 alone falls inside the 0x3 mask executeBindings
                // tests, so it forces a full rewrite.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (11 == variableId) {
            setItemModel((CouponQueryResponse.CouponQueryItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItemModel(CouponQueryResponse.CouponQueryItem ItemModel) {
        this.itemModel = ItemModel;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; notifyPropertyChanged(11) informs observers of
            // this binding and requestRebind schedules the pass that reads the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during the pass sets fresh
        // bits and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String valueTextValue = null;
        boolean itemModelType = false;
        java.lang.String ItemModelType = null;
        CouponQueryResponse.CouponQueryItem itemModel = this.itemModel;
        java.lang.String ItemModelTitle = null;
        boolean valueTextVehicle = false;
        boolean ItemModelTypeEqV = false;

        // Bits 0x10 and 0x20 record which branch of the type null check was taken; only 0x20 gates
        // the later equals("V") test.
        if ((dirtyFlags & 0x3L) != 0) {
                if (itemModel != null) {
                    // read itemModel.type
                    ItemModelType = itemModel.getType();
                    // read itemModel.title
                    ItemModelTitle = itemModel.getTitle();
                }

                // read itemModel.type != null
                itemModelType = (ItemModelType) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemModelType) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // read itemModel.type.equals(V)
                ItemModelTypeEqV = (ItemModelType != null) ? ItemModelType.equals("V") : false;
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(itemModelType) {
                // a present type other than "V" is shown as it is
                valueTextVehicle = !ItemModelTypeEqV;
            }
            if(valueTextVehicle) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Worked cases: type "X" makes valueTextVehicle true and shows "X"; type "V", a
                // null type or a null item all show "-", and a null item also leaves the title
                // null.
                valueTextValue = valueTextVehicle ? ItemModelType : "-";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.titleText, ItemModelTitle);
            TextBindingAdapter.setText(this.valueText, valueTextValue);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
