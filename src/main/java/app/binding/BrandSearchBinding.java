/*
 * Binds a brand-selection screen: an adapter feeds the brand list, and an activity receives text
 * changes from the search field and clicks on the clear button. Each setter stores its value,
 * raises one bit in dirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the object lock and pushes only the affected values into the views. The two nested
 * listener classes are created once and reused, with their activity field repointed on each rebind
 * that has a non-null activity.
 */
package app.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tms.tada.R;
import com.tms.tada.vehicle.new_vehicle.SelectBrandActivity;

public final class BrandSearchBinding extends SelectBrandBinding {

    /**
     * Maps layout view ids to slots 4 to 6 of the bindings array built by mapBindings; those slots
     * are not bound here, while slots 0 to 3 are the views the constructors use.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.text_selection_title, 5);
        sViewsWithIds.put(R.id.layout_search, 6);
    }

    public SearchTextWatcher cachedTextWatcher;
    public BrandClickListener cachedClickListener;
    // 0x1: adapter changed, 0x2: activity changed, 0x4: full rebind
    public long dirtyFlags;

    public BrandSearchBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots are reserved, covering indices 0 to 6 used by the constructor and by
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null,
                sViewsWithIds));
    }

    private BrandSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EditText) bindings[2],
                (ImageButton) bindings[1],
                (ListView) bindings[3]);
        // All bits set marks everything dirty until invalidateAll, called just below, replaces the
        // value with the full-rebind bit.
        this.dirtyFlags = -1L;
        this.searchText.setTag(null);
        this.clearButton.setTag(null);
        this.brandList.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks every binding as dirty and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        // The lock guards dirtyFlags against setters that run while executeBindings reads and
        // clears it; assigning instead of OR-ing is enough because 0x4 lies inside both masks used
        // in executeBindings, 0x6 and 0x5.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // No observable fields are registered by this binding.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 1 selects the adapter and id 2 the activity; any other id returns false and
        // changes nothing.
        boolean variableSet = true;
        if (1 == variableId) {
            setAdapter((BaseAdapter) variable);
        } else if (2 == variableId) {
            setActivity((SelectBrandActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setAdapter(BaseAdapter adapter) {
        // The field is written before the flag and the rebind request, so the next executeBindings
        // reads the new adapter.
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setActivity(SelectBrandActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying the bits to a local and resetting them under the lock means a setter arriving
        // during binding sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseAdapter adapterValue = this.adapter;
        SelectBrandActivity activityValue = this.activity;
        BrandSearchBinding.SearchTextWatcher activityTextWatchers = null;
        BrandSearchBinding.BrandClickListener activityAndroidDatabindingAndroidViewViewOnClickListener = null;

        // Mask 0x6 is activity-changed or full rebind. Example: after setActivity alone the flags
        // are 0x2, so 0x2 & 0x6 = 2 rebinds the listeners, while 0x2 & 0x5 = 0 skips the adapter.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null activity both listener locals stay null, so the search field and the
            // clear button are handed null below.
            if (activityValue != null) {
                // reuse listeners that forward to the activity
                if (cachedTextWatcher == null) {
                    cachedTextWatcher = new SearchTextWatcher();
                }
                cachedTextWatcher.activity = activityValue;
                activityTextWatchers = cachedTextWatcher;
                if (cachedClickListener == null) {
                    cachedClickListener = new BrandClickListener();
                }
                cachedClickListener.activity = activityValue;
                activityAndroidDatabindingAndroidViewViewOnClickListener = cachedClickListener;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            v0.d_2.b(this.searchText, activityTextWatchers);
            this.clearButton.setOnClickListener(activityAndroidDatabindingAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs for adapter-changed or full rebind; a null adapter is passed to the list as is.
            this.brandList.setAdapter(adapterValue);
        }
    }

    /**
     * Forwards clear-button clicks, with the clicked View, to the activity stored in its field,
     * which executeBindings sets before installing the listener.
     */
    public static final class BrandClickListener
            implements View.OnClickListener {
        public SelectBrandActivity activity;

        @Override
        public final void onClick(android.view.View arg0) {
            this.activity.onClick(arg0);
        }
    }

    /**
     * Forwards afterTextChanged, with the Editable, to the activity stored in its field.
     */
    public static final class SearchTextWatcher
            implements v0.d_2.a_2 {
        public SelectBrandActivity activity;

        @Override
        public final void afterTextChanged(Editable arg0) {
            this.activity.afterTextChanged(arg0);
        }
    }
}
