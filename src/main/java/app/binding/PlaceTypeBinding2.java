/*
 * Binds a place-type picker screen whose back button and container both forward clicks to the
 * bound PlaceTypeActivity. setActivity marks bit 1 and invalidateAll sets bit 2, and each then
 * requests a rebind. executeBindings takes and clears the bits under the lock and, when either bit
 * is set, attaches one reused OnClickListenerImpl to both views. The list, title bar and text
 * views are only mapped here; this class binds no data to them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;
import com.tms.tada.map.place_type.PlaceTypeActivity;

public final class PlaceTypeBinding2 extends PlaceTypeBinding {


    /**
     * View ids mapped to their binding indexes
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Seven views found by id fill slots 3 to 9; slots 0 to 2 hold the root, the back button
        // and the container.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.title_bar, 3);
        VIEWS_WITH_IDS.put(R.id.text_location_title, 4);
        VIEWS_WITH_IDS.put(R.id.text_origin_address, 5);
        VIEWS_WITH_IDS.put(R.id.text_select_place_type, 6);
        VIEWS_WITH_IDS.put(R.id.layout_container, 7);
        VIEWS_WITH_IDS.put(R.id.lv_place_type, 8);
        VIEWS_WITH_IDS.put(R.id.place_type_container, 9);
    }

    public OnClickListenerImpl clickListener;
    /**
     * Bit 1: activity set; bit 2: full refresh. The -1 start value is overwritten by invalidateAll
     * in the constructor.
     */
    public long dirtyFlags = -1L;

    public PlaceTypeBinding2(DataBindingComponent mBindingComponent, View root) {
        this(mBindingComponent, root, ViewDataBinding.mapBindings(mBindingComponent, root, 10, null, VIEWS_WITH_IDS));
    }

    private PlaceTypeBinding2(DataBindingComponent mComponent, View root, Object[] bindings) {
        // The list view comes from id slot 8 and the address text from id slot 5.
        super(mComponent, root,
                (ImageButton) bindings[1],
                (ConstraintLayout) bindings[2],
                (ListView) bindings[8],
                (TextView) bindings[5]);

        ((ImageButton) bindings[1]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {

        long dirtyFlags;
        PlaceTypeActivity activity;
        OnClickListenerImpl clickListenerAndActivity = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        activity = this.mActivity;
        // Mask 3 means the activity changed or a full refresh is pending. With no activity the
        // wrapper stays null, and both views below get a null listener.
        if ((dirtyFlags & 3) != 0) {
            if ((dirtyFlags & 3) != 0) {
                if (activity != null) {
                    if (clickListener == null) {
                        clickListenerAndActivity = new OnClickListenerImpl();
                        clickListener = clickListenerAndActivity;
                    } else clickListenerAndActivity = clickListener;
                    // Reuses one wrapper instance; only its activity reference is replaced.
                    clickListenerAndActivity.activity = activity;
                }
            }
        }

        if ((dirtyFlags & 3) != 0) {
            this.backButton.setOnClickListener(clickListenerAndActivity);
            // Both views share the wrapper, so the activity's onClick receives whichever view was
            // clicked.
            this.container.setOnClickListener(clickListenerAndActivity);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // 9 is the activity's variable id; any other id returns false.
        if (9 == variableId) {
            setActivity((PlaceTypeActivity) value);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        // No observables are tracked, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void setActivity(PlaceTypeActivity placeTypeActivity) {
        this.mActivity = placeTypeActivity;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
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
            dirtyFlags = 2;
        }
        this.requestRebind();
    }

    public static final class OnClickListenerImpl implements android.view.View.OnClickListener {

        public PlaceTypeActivity activity;

        @Override
        public final void onClick(android.view.View view) {
            this.activity.onClick(view);
        }
    }
}
