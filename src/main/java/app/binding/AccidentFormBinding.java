/*
 * Binds an accident report form to two handlers: a click handler for the confirm button, close
 * image and load layout, and a radio-group handler for three radio groups. Each setter stores its
 * handler, sets a dirty bit and requests a rebind. executeBindings later reads and clears the bits
 * under the object lock, then attaches or clears listener wrappers only for the views whose bits
 * are set. Bit 1 marks the click handler, bit 2 the radio handler and bit 4 a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

public final class AccidentFormBinding extends RadioFormBinding {

    /**
     * Maps view ids to slots in the array passed to the private constructor. Slots 7 to 26 come
     * from here; slot 0 is the root, and slots 1 to 6 are found through the views' binding tags.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.title_bar, 7);
        viewIndexMap.put(R.id.scroll_view, 8);
        viewIndexMap.put(R.id.text_caused_by_self, 9);
        viewIndexMap.put(R.id.layout_caused_by_self, 10);
        viewIndexMap.put(R.id.rb_caused_by_self_true, 11);
        viewIndexMap.put(R.id.rb_caused_by_self_false, 12);
        viewIndexMap.put(R.id.text_is_driver, 13);
        viewIndexMap.put(R.id.layout_is_driver, 14);
        viewIndexMap.put(R.id.rb_pedestrian, 15);
        viewIndexMap.put(R.id.rb_driver, 16);
        viewIndexMap.put(R.id.edit_plate_number, 17);
        viewIndexMap.put(R.id.edit_name, 18);
        viewIndexMap.put(R.id.edit_phone, 19);
        viewIndexMap.put(R.id.text_injury, 20);
        viewIndexMap.put(R.id.layout_injury, 21);
        viewIndexMap.put(R.id.rb_injury_none, 22);
        viewIndexMap.put(R.id.rb_injury, 23);
        viewIndexMap.put(R.id.rb_injury_death, 24);
        viewIndexMap.put(R.id.text_car_damage, 25);
        viewIndexMap.put(R.id.imb_car_damage, 26);
    }

    public ClickListener clickListener;
    public CheckedListener checkedListener;
    public long dirtyFlags;

    public AccidentFormBinding(DataBindingComponent bindingComponent, View view) {
        // Collects 27 slots, one more than the highest index 26 in viewIndexMap, then hands them
        // to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, null, viewIndexMap));
    }

    private AccidentFormBinding(DataBindingComponent bindingComponent, View view, Object[] viewHolder) {
        // Each slot must hold the widget type it is cast to, or a ClassCastException is thrown
        // here.
        super(bindingComponent, view, (Button) viewHolder[6], (EditText) viewHolder[18], (EditText) viewHolder[19], (EditText) viewHolder[17], (ImageButton) viewHolder[1], (ConstraintLayout) viewHolder[5], (RadioButton) viewHolder[23], (RadioButton) viewHolder[24], (RadioButton) viewHolder[22], (RadioGroup) viewHolder[2], (RadioGroup) viewHolder[4], (RadioGroup) viewHolder[3], (TextView) viewHolder[25]);
        // Starts with every bit set; invalidateAll below then narrows it to bit 4.
        this.dirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views.
        this.confirmButton.setTag(null);
        this.imageClose.setTag(null);
        this.layoutLoad.setTag(null);
        ((ConstraintLayout) viewHolder[0]).setTag(null);
        this.radioGroup.setTag(null);
        this.radioGroupCDW.setTag(null);
        this.radioGroupMiano.setTag(null);
        // Registers this binding on the root view so the data binding library can return it for
        // that view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The bits are copied and reset under the lock, so a setter that runs during this pass
            // sets fresh bits and triggers another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        app.location.ClickListener clickHandler = this.mViewModel1;
        app.location.RadioGroupListener radioGroupListener = this.mViewModel2;
        CheckedListener checkedListener = null;
        ClickListener clickListener = null;
        // Mask 5 matches the click handler bit or the full-invalidate bit. The wrapper is created
        // once and reused; only its handler is swapped.
        if ((flags & 5) != 0 && clickHandler != null) {
            if (this.clickListener == null) {
                this.clickListener = new ClickListener();
            }
            clickListener = this.clickListener;
            clickListener.clickHandler = clickHandler;
        }
        // Mask 6 matches the radio handler bit or the full-invalidate bit. For example, after
        // setViewModel2 alone the flags are 2: 2 & 5 is 0, so the click listeners are left alone,
        // while 2 & 6 rewires the radio groups.
        if ((flags & 6) != 0 && radioGroupListener != null) {
            if (this.checkedListener == null) {
                this.checkedListener = new CheckedListener();
            }
            checkedListener = this.checkedListener;
            checkedListener.checkedHandler = radioGroupListener;
        }
        // With a null handler the local stays null, so the three views lose their click listeners
        // rather than keeping an old one.
        if ((flags & 5) != 0) {
            this.confirmButton.setOnClickListener(clickListener);
            this.imageClose.setOnClickListener(clickListener);
            this.layoutLoad.setOnClickListener(clickListener);
        }
        if ((flags & 6) != 0) {
            // All three groups share one wrapper, so the handler must tell them apart by the group
            // it receives.
            this.radioGroup.setOnCheckedChangeListener(checkedListener);
            this.radioGroupCDW.setOnCheckedChangeListener(checkedListener);
            this.radioGroupMiano.setOnCheckedChangeListener(checkedListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Both masks in executeBindings match bit 4, so the pass this schedules rewires every
        // listener.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 9 selects the click handler and 27 the radio handler; any other id returns false. A
        // value of the wrong type throws ClassCastException at the cast.
        if (9 == variableId) {
            setViewModel1((app.location.ClickListener) variable);
        } else if (27 != variableId) {
            return false;
        } else {
            setViewModel2((app.location.RadioGroupListener) variable);
        }
        return true;
    }

    @Override
    public final void setViewModel1(app.location.ClickListener clickHandler) {
        this.mViewModel1 = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Observers of property 9 are notified before the rebind that applies the new handler.
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setViewModel2(app.location.RadioGroupListener radioGroupListener) {
        this.mViewModel2 = radioGroupListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    public static final class ClickListener implements View.OnClickListener {
        public app.location.ClickListener clickHandler;

        @Override
        public final void onClick(View view) {
            // This wrapper is attached only while a non-null handler is present, so clickHandler
            // is set whenever this runs.
            this.clickHandler.onClick(view);
        }
    }

    public static final class CheckedListener implements RadioGroup.OnCheckedChangeListener {
        public app.location.RadioGroupListener checkedHandler;

        @Override
        public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            // The checked id is dropped; the handler receives only the group and must read the
            // selection from it.
            this.checkedHandler.onCheckedChanged(radioGroup);
        }
    }
}
