/*
 * Binds a NewsItem to two labels: its title to labelOne and its subtitle to labelTwo. setVariable
 * stores the item, marks bit 0x1 and requests a rebind, and invalidateAll marks 0x2.
 * executeBindings takes the bits and writes both labels when either is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;
import item.NewsItem;
import com.tms.tada.R;

public final class NewsItemBinding extends TwoLabelBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the arrow image at slot 3 is looked up by id. Slot 0 is the root, handed to the
        // superclass and also cleared of its tag below. Slots 1 and 2 are the TextViews handed to
        // the superclass.
        sViewsWithIds.put(R.id.iv_news_item_arrow, 3);
    }

    /**
     * Starts at -1 so hasPendingBindings is true before the constructor's invalidateAll narrows it
     * to 0x2.
     */
    public long mDirtyFlags = -1L;

    public NewsItemBinding(
            DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                    bindingComponent,
                    root,
                    4,
                    null,
                    sViewsWithIds));
    }

    private NewsItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                (ConstraintLayout) bindings[0],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted; other ids return false without touching the bits.
        if (23 == variableId) {
            this.data = (NewsItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(23);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsItem data = (NewsItem) this.data;
        String dataTitle = null;
        String dataSubtitle = null;

        // A null item leaves both strings null, and both labels are still written with null.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            dataTitle = data.getTitle();
            dataSubtitle = data.getSubtitle();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.labelOne, dataTitle);
            TextBindingAdapter.setText(this.labelTwo, dataSubtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Always false, so field changes never mark a bit here; an edited item shows only after
     * setVariable or invalidateAll.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
