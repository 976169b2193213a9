/*
 * Binds a model-selection screen. The activity receives search text changes and clear-button
 * clicks, and a list adapter fills the list view. setAdapter, setActivity and invalidateAll each
 * set their own dirty bit and request a rebind. executeBindings then updates only the parts whose
 * mask overlaps the set bits, so swapping the adapter does not disturb the listeners. Two small
 * wrapper classes are cached and retargeted at whichever activity was last bound.
 */
package app.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;
import com.tms.tada.vehicle.new_vehicle.SelectModelActivity;

import adapters.TextBindingAdapter;

public final class SelectModelActivityBinding extends SelectModelBinding {

    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    static {
        // The title bar, brand title and search layout are found by id; slots 1 to 3 come from
        // binding tags.
        viewIdIndexMap.put(R.id.title_bar, 4);
        viewIdIndexMap.put(R.id.text_brand_title, 5);
        viewIdIndexMap.put(R.id.layout_search, 6);
    }

    public SelectModelActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, indexes 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdIndexMap));
    }

    private SelectModelActivityBinding(DataBindingComponent bindingComponent, View root, Object[] items) {
        super(bindingComponent, root, (EditText) items[2], (ImageButton) items[1], (ListView) items[3],
                (TextView) items[5]);
        // views without bindings are only type-checked
        ConstraintLayout layoutSearch = (ConstraintLayout) items[6];
        ConstraintLayout titleBar = (ConstraintLayout) items[4];
        searchInput.setTag(null);
        this.clearButton.setTag(null);
        listView.setTag(null);
        ConstraintLayout root0 = (ConstraintLayout) items[0];
        root0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 adapter replaced, 0x2 activity replaced, 0x4 full invalidation.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public SelectModelTextWatcher textWatcher;
    public SelectModelClickListener clickListener;
    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
    return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 sets the adapter, id 2 sets the activity, and any other id returns false.
        if (1 == variableId) {
            setAdapter((BaseAdapter) variable);
        }
        else if (2 == variableId) {
            setActivity((SelectModelActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setActivity(SelectModelActivity activity) {
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseAdapter adapter = this.adapter;
        SelectModelActivity activity = this.activity;
        // Example: a lone setAdapter leaves flags at 0x1. adapterDirty is 0x1 and activityDirty is
        // 0, so only the list's adapter is replaced. After invalidateAll (0x4), both masks match.
        long adapterDirty = dirtyFlags & 0x5L;
        long activityDirty = dirtyFlags & 0x6L;
        SelectModelTextWatcher activityTextWatcher;
        SelectModelClickListener activityClickListener;
        // Each wrapper is created once, then only its activity field is updated on later passes.
        if (activityDirty != 0 && activity != null) {
            activityTextWatcher = textWatcher;
            if (activityTextWatcher == null) {
                activityTextWatcher = new SelectModelTextWatcher();
                textWatcher = activityTextWatcher;
            }
            activityTextWatcher.activity = activity;

            activityClickListener = clickListener;
            if (activityClickListener == null) {
                activityClickListener = new SelectModelClickListener();
                clickListener = activityClickListener;
            }
            activityClickListener.activity = activity;
        } else {
            activityTextWatcher = null;
            // With no activity, null is passed on below, detaching the earlier watcher and click
            // listener.
            activityClickListener = null;
        }
        if (activityDirty != 0) {
            // The watcher is attached through TextBindingAdapter, not directly on the EditText.
            TextBindingAdapter.setAfterTextChanged(this.searchInput, activityTextWatcher);
            this.clearButton.setOnClickListener(activityClickListener);
        }
        if (adapterDirty != 0) {
            // The adapter is passed through as is, null included.
            this.listView.setAdapter(adapter);
        }
    }
        public static final class SelectModelTextWatcher implements TextBindingAdapter.TextChangeListener {
            public SelectModelActivity activity;
            @Override
            public final void afterTextChanged(Editable editable) {
                // activity is non-null whenever this watcher is attached, since it is only wired
                // when an activity exists.
                this.activity.afterTextChanged(editable);
            }
        }

        public static final class SelectModelClickListener implements View.OnClickListener {
            public SelectModelActivity activity;
            @Override
            public final void onClick(View view) {
                // The clear button is the only view this listener is attached to.
                this.activity.onClick(view);
            }
        }
}
