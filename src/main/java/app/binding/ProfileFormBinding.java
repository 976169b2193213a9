/*
 * Binding state is tracked in mDirtyFlags: each setter and the include's change callback set one
 * bit and request a rebind. executeBindings snapshots and clears those flags, then updates only
 * the view groups whose inputs or the full-rebind bit are set. The click listener object is
 * created once and reused, and the included switch binding is invalidated, queried and executed
 * alongside this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import invoice.DuplicateReceipt;

import com.tms.tada.R;

/**
 * Binds a ClickListener to the close and submit buttons, and a DuplicateReceipt's fields to three
 * EditTexts and the included switch layout.
 */
public final class ProfileFormBinding extends app.binding.FormBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Fifteen slots match the count passed to mapBindings; at index 0, the root layout, the
        // item_preset include is placed into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[]{"item_preset"},
            new int[]{6},
            new int[]{R.layout.item_preset});
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by binding tag fill slots 7 to 14 and are read as locals
        // in the constructor.
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.text_title, 8);
        sViewsWithIds.put(R.id.layout_email, 9);
        sViewsWithIds.put(R.id.text_email, 10);
        sViewsWithIds.put(R.id.layout_name, 11);
        sViewsWithIds.put(R.id.text_name, 12);
        sViewsWithIds.put(R.id.layout_address, 13);
        sViewsWithIds.put(R.id.text_address, 14);
    }
    public OnClickListenerImpl clickListener;

    public ProfileFormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 15-slot array from the root using the include table and id map
        // above, before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ProfileFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 down to 1 and the include in slot 6 go to the superclass constructor; any slot
        // holding a different view type throws ClassCastException here.
        super(bindingComponent, root, ((Button) bindings[5])
            , ((EditText) bindings[4])
            , ((EditText) bindings[3])
            , ((EditText) bindings[2])
            , ((ImageButton) bindings[1])
            , ((app.binding.SwitchBinding) bindings[6])
            );
        ConstraintLayout layoutAddress = (ConstraintLayout) bindings[13];
        ConstraintLayout layoutEmail = (ConstraintLayout) bindings[9];
        ConstraintLayout layoutName = (ConstraintLayout) bindings[11];
        TextView textAddress = (TextView) bindings[14];
        TextView textEmail = (TextView) bindings[10];
        TextView textName = (TextView) bindings[12];
        TextView textTitle = (TextView) bindings[8];
        ConstraintLayout titleBar = (ConstraintLayout) bindings[7];
        this.buttonSend.setTag(null);
        this.editDescription.setTag(null);
        this.editEmail.setTag(null);
        this.editPhone.setTag(null);
        this.imageButtonClear.setTag(null);
        // link the included layout back to this binding
        ViewDataBinding includedBinding = this.progressBar;
        if (includedBinding != null) {
            includedBinding.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Registers this binding on the root view under R.id.dataBinding; invalidateAll then
        // schedules the first bind and replaces the all-ones initial flag value with 0x8.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, yet both masks 0xa and 0xc include bit 3, so
                // every view group is rebound on the next pass.
                mDirtyFlags = 0x8L;
        }
        this.progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 9 selects the click listener and 13 the receipt; other ids return false so
        // the caller knows the value was not consumed, and a wrongly typed value throws
        // ClassCastException.
        if (9 == variableId) {
            setModel((ClickListener) variable);
        }
        else if (13 == variableId) {
            setSecondaryModel((DuplicateReceipt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(ClickListener ViewModel) {
        this.mModel = ViewModel;
        synchronized(this) {
            // Bit 1 makes the next pass rebind only the button listeners: flags 0x2 & 0xa is
            // nonzero while 0x2 & 0xc is zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public final void setSecondaryModel(DuplicateReceipt Model) {
        this.mSecondaryModel = Model;
        synchronized(this) {
            // With flags 0x4, mask 0xc matches and mask 0xa does not, so only the text fields and
            // switch state are refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the include, is watched, and only its field id 0 sets bit 0; any
        // other change returns false and requests nothing.
        if (localFieldId != 0) {
            return false;
        }
        app.binding.SwitchBinding changedInclude = (app.binding.SwitchBinding) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during the rest of
        // this method sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickListener viewModel1 = mModel;
        String model3Address = null;
        String model3Email = null;
        DuplicateReceipt viewModel2 = mSecondaryModel;
        boolean viewModelChecked = false;
        String model3Name = null;
        OnClickListenerImpl viewModel1ImageCloseOnClickComTmsTadaLocationClickListener = null;
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null ClickListener the local stays null and both buttons get a null listener;
            // the cached listener keeps its old delegate but is not attached.
            if (viewModel1 != null) {
                viewModel1ImageCloseOnClickComTmsTadaLocationClickListener = clickListener;
                if (viewModel1ImageCloseOnClickComTmsTadaLocationClickListener == null) {
                    viewModel1ImageCloseOnClickComTmsTadaLocationClickListener = new OnClickListenerImpl();
                    clickListener = viewModel1ImageCloseOnClickComTmsTadaLocationClickListener;
                }
                viewModel1ImageCloseOnClickComTmsTadaLocationClickListener.delegate = viewModel1;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null receipt leaves the three strings null and checked false, which clears the
            // fields and unchecks the switch.
            if (viewModel2 != null) {
                viewModelChecked = viewModel2.checked;
                model3Email = viewModel2.email;
                model3Name = viewModel2.name;
                model3Address = viewModel2.address;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.buttonSend.setOnClickListener(viewModel1ImageCloseOnClickComTmsTadaLocationClickListener);
            this.imageButtonClear.setOnClickListener(viewModel1ImageCloseOnClickComTmsTadaLocationClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editDescription, model3Address);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEmail, model3Email);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, model3Name);
            this.progressBar.setChecked(viewModelChecked);
        }
        // Runs on every pass regardless of flags, so changes inside the included binding are
        // applied even when only bit 0 was set.
        this.progressBar.executeBindingsInternal();
    }
    public static final class OnClickListenerImpl implements View.OnClickListener {
        public ClickListener delegate;

        @Override
        public final void onClick(View view) {
            this.delegate.onClick(view);
        }
    }
    // bit 0: include, bit 1: viewModel, bit 2: Model, bit 3: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
