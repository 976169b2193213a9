/*
 * Binds a layout holding a radio group and forwards the group's checked-change events to a
 * RadioGroupListener set as the binding variable with id 27. setItemHandler or invalidateAll marks
 * dirty bits and asks for a rebind. executeBindings then reads and clears those bits and installs,
 * retargets or removes a single reused wrapper listener on the group. The dirty bits are only read
 * or written while holding the binding's own lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.location.RadioGroupListener;
import com.tms.tada.R;

public final class DragAwayBinding extends FilterBinding {
    /**
     * Maps view ids to slots 2 to 5 of the array that mapBindings fills. Slot 0 is the root and
     * slot 1 the radio group, both located by their layout tags.
     */
    public static final SparseIntArray VIEWS = new SparseIntArray();
    public DragAwayCheckListener clickListener;
    /**
     * Starts with every bit set. The constructor's invalidateAll overwrites it with 2, so the
     * initial value never reaches executeBindings.
     */
    public long dirtyFlags = -1;

    static {
        VIEWS.put(R.id.text_drag_away, 2);
        VIEWS.put(R.id.layout_drag_away, 3);
        VIEWS.put(R.id.rb_drag_away_true, 4);
        VIEWS.put(R.id.rb_drag_away_false, 5);
    }

    public DragAwayBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, VIEWS));
    }

    private DragAwayBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Of the six slots, only the radio group in slot 1 is kept, by handing it to the
        // superclass as filterGroup.
        super(bindingComponent, view, (RadioGroup) objArr[1]);
        LinearLayout linearLayout = (LinearLayout) objArr[3];
        RadioButton radioButton = (RadioButton) objArr[5];
        RadioButton radioButton2 = (RadioButton) objArr[4];
        TextView textView = (TextView) objArr[2];
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        this.filterGroup.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR. Bit 2 means rebind everything, so it subsumes
            // any pending handler bit.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (27 != i) {
            return false;
        }
        setItemHandler((RadioGroupListener) obj);
        return true;
    }

    @Override
    public final void setItemHandler(RadioGroupListener radioGroupListener) {
        this.itemHandler = radioGroupListener;
        synchronized (this) {
            // Bit 1 records that the handler changed. executeBindings tests it together with bit
            // 2.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        DragAwayCheckListener dragAwayCheckListener;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RadioGroupListener radioGroupListener = this.itemHandler;
        // Mask 3 covers bit 1 (handler changed) and bit 2 (full rebind). Example: right after
        // construction dirtyFlags is 2, so j2 is 2 and the group's listener is set.
        long j2 = j & 3;
        if (j2 == 0 || radioGroupListener == null) {
            dragAwayCheckListener = null;
        } else {
            DragAwayCheckListener dragAwayCheckListener2 = this.clickListener;
            if (dragAwayCheckListener2 == null) {
                dragAwayCheckListener2 = new DragAwayCheckListener();
                this.clickListener = dragAwayCheckListener2;
            }
            dragAwayCheckListener2.handler = radioGroupListener;
            dragAwayCheckListener = dragAwayCheckListener2;
        }
        if (j2 != 0) {
            // With no handler this passes null, which detaches any wrapper installed earlier.
            this.filterGroup.setOnCheckedChangeListener(dragAwayCheckListener);
        }
    }

    /**
     * The same instance is reused across rebinds, with only its handler field swapped. The checked
     * id is dropped, so the handler receives just the group.
     */
    public static final class DragAwayCheckListener implements RadioGroup.OnCheckedChangeListener {
        public RadioGroupListener handler;

        @Override
        public final void onCheckedChanged(RadioGroup radioGroup, int i) {
            this.handler.onCheckedChanged(radioGroup);
        }
    }
}
