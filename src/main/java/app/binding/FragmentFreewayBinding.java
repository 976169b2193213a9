/*
 * Data-binding implementation for the freeway form. Three variables each feed one group of
 * listeners through a reusable forwarder, and executeBindings refreshes only the groups whose bits
 * are set. Each setter stores its value, sets its bit under the lock, notifies the matching
 * property id and asks for a rebind. The pass then reads and clears the mask. The two radio
 * buttons are found by view id rather than by binding tag.
 */
package app.binding;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.SpinnerBindingAdapter;
import app.location.ItemSelectedListener;
import app.location.RadioGroupListener;
import freeway.FreewayListFragment;

import com.tms.tada.R;

/**
 * Binds the freeway form: the fragment takes the clicks of the submit button and the image, the
 * spinner model both spinners' selections and the radio model the group's changes. Dirty bits: 1
 * the fragment, 2 the spinner model, 4 the radio model and 8 a full rebind.
 */
public final class FragmentFreewayBinding extends RadioFormBinding2 {

    /**
     * Maps the radio buttons' view ids to binding slots 7 and 8, which mapBindings fills by
     * looking up these ids.
     */
    public static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.rb_north, 7);
        VIEWS_WITH_IDS.put(R.id.rb_south, 8);
    }

    /**
     * Each forwarder is made the first time its variable is non-null and reused after that;
     * executeBindings only retargets it.
     */
    public ClickForwarder clickForwarder;
    public SelectionForwarder selectionForwarder;
    public CheckedForwarder checkedForwarder;
    /**
     * Starts at -1 with every bit set, so the binding is pending until the first pass; it is
     * guarded by this object's lock.
     */
    public long dirtyFlags = -1L;

    public FragmentFreewayBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root, the six views tagged binding_1 to binding_6 and the two radio buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEWS_WITH_IDS));
    }

    private FragmentFreewayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must agree with the layout's tags and with VIEWS_WITH_IDS: slot 6 is
        // the submit button, slot 1 the image, and slots 2 and 3 the spinners.
        super(bindingComponent, root, (Button) bindings[6], (EditText) bindings[5], (ImageView) bindings[1],
                (RadioButton) bindings[7], (RadioButton) bindings[8], (RadioGroup) bindings[4],
                (Spinner) bindings[2], (Spinner) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.submitButton.setTag(null);
        this.nameField.setTag(null);
        this.imageView.setTag(null);
        this.radioGroup.setTag(null);
        this.firstSpinner.setTag(null);
        this.secondSpinner.setTag(null);
        // Lets DataBindingUtil.getBinding return this binding for the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of all three masks (9, 10 and 12), so one full rebind refreshes every
            // group.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids follow the expressway form: 2 the fragment, 16 the spinner and 27 the radio model.
        if (2 == variableId) {
            // A value of the wrong type for its id fails this cast with a ClassCastException
            // rather than returning false.
            setSpinnerItem((FreewayListFragment) variable);
        } else if (16 == variableId) {
            setSpinnerModel((ItemSelectedListener) variable);
        } else if (27 == variableId) {
            setRadioModel((RadioGroupListener) variable);
        } else {
            // Any other id is refused and nothing changes.
            return false;
        }
        return true;
    }

    @Override
    public void setSpinnerItem(FreewayListFragment spinnerItem) {
        this.spinnerItem = spinnerItem;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Property id 2 matches the variable id that setVariable routes here.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setSpinnerModel(ItemSelectedListener spinnerModel) {
        this.spinnerModel = spinnerModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // Property id 16 matches the spinner model's variable id.
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void setRadioModel(RadioGroupListener radioModel) {
        this.radioModel = radioModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        // Property id 27 matches the radio model's variable id.
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is read and cleared under the lock, so a setter running during this pass
            // sets fresh bits and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null variable removes its listeners from the views.
        if ((dirtyFlags & 9) != 0) {
            // Mask 9 is bit 1 or bit 8. After only setRadioModel the mask is 4, 4 & 9 is 0, and
            // the click listeners are left as they are.
            ClickForwarder clicks = null;
            if (spinnerItem != null) {
                if (clickForwarder == null) {
                    clickForwarder = new ClickForwarder();
                }
                clicks = clickForwarder;
                clicks.fragment = spinnerItem;
            }
            // The image gets the same listener as the submit button, so both clicks reach the
            // fragment's onClick.
            this.submitButton.setOnClickListener(clicks);
            this.imageView.setOnClickListener(clicks);
        }
        // Mask 10 is bit 2 or bit 8: for example, a mask of 2 after setSpinnerModel gives 2 & 10 =
        // 2, so the spinners are rebound.
        if ((dirtyFlags & 10) != 0) {
            SelectionForwarder selections = null;
            if (spinnerModel != null) {
                if (selectionForwarder == null) {
                    selectionForwarder = new SelectionForwarder();
                }
                selections = selectionForwarder;
                // A later pass with another model only repoints this field.
                selections.listener = spinnerModel;
            }
            // Both spinners share one forwarder, so the model gets every selection from either
            // spinner and receives parent to tell them apart.
            SpinnerBindingAdapter.setItemSelectedListener(this.firstSpinner, selections);
            SpinnerBindingAdapter.setItemSelectedListener(this.secondSpinner, selections);
        }
        // Mask 12 is bit 4 or bit 8; a mask of 1 from setSpinnerItem skips this group.
        if ((dirtyFlags & 12) != 0) {
            CheckedForwarder checks = null;
            if (radioModel != null) {
                if (checkedForwarder == null) {
                    checkedForwarder = new CheckedForwarder();
                }
                checks = checkedForwarder;
                checks.listener = radioModel;
            }
            this.radioGroup.setOnCheckedChangeListener(checks);
        }
    }

    public static final class ClickForwarder implements View.OnClickListener {
        public FreewayListFragment fragment;

        @Override
        public void onClick(View view) {
            // The target is read at click time, so it always reaches whichever fragment the last
            // pass set.
            fragment.onClick(view);
        }
    }

    public static final class SelectionForwarder implements SpinnerBindingAdapter.OnItemSelected {
        public ItemSelectedListener listener;

        @Override
        public void onItemSelected(AdapterView parent, View view, int position, long id) {
            listener.onItemSelected(parent, view, position, id);
        }
    }

    /** Only the group is forwarded; the checked id is dropped. */
    public static final class CheckedForwarder implements RadioGroup.OnCheckedChangeListener {
        public RadioGroupListener listener;

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            listener.onCheckedChanged(group);
        }
    }
}
