/*
 * Connects a settings form to three objects: a fragment that exposes three observable string
 * fields plus text and click handlers, an item-selected listener for two spinners, and a
 * radio-group listener. Setters and onFieldChange OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the mask under the lock and touches only the views whose
 * bits are set. The submit button is enabled, with a matching background drawable, only when none
 * of the three fields holds an empty string. Handlers reach the views through forwarder objects
 * that are cached in fields and reused.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;
import resources.DrawableLoader;
import adapters.SpinnerBindingAdapter;
import adapters.TextBindingAdapter;
import app.road.ExpresswayListFragment;
import app.location.ItemSelectedListener;
import app.location.RadioGroupListener;

public final class ExpresswayInfoBinding extends SettingsFormBinding {

    /**
     * Slots 7 to 22 of the 23-slot bindings array are found by view id through this table;
     * mapBindings fills the lower slots from the layout itself.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(R.id.layout_expressway_title, 7);
        viewIdToIndex.put(R.id.text_expressway, 8);
        viewIdToIndex.put(R.id.scroll_view, 9);
        viewIdToIndex.put(R.id.tv_county_title, 10);
        viewIdToIndex.put(R.id.layout_county, 11);
        viewIdToIndex.put(R.id.tv_expressway_name, 12);
        viewIdToIndex.put(R.id.layout_expressway_name, 13);
        viewIdToIndex.put(R.id.layout_orientation, 14);
        viewIdToIndex.put(R.id.tv_direction, 15);
        viewIdToIndex.put(R.id.layout_direction, 16);
        viewIdToIndex.put(R.id.rb_east, 17);
        viewIdToIndex.put(R.id.rb_south, 18);
        viewIdToIndex.put(R.id.rb_west, 19);
        viewIdToIndex.put(R.id.rb_north, 20);
        viewIdToIndex.put(R.id.layout_mileage, 21);
        viewIdToIndex.put(R.id.tv_mileage, 22);
    }
    /**
     * Each forwarder is created the first time it is needed and afterwards only retargeted, so
     * later rebinds allocate no new listener objects.
     */
    public TextWatcherListener mTextListener;
    public ClickListener mClickListener;
    public ItemSelectedForwarder mItemSelectedListener;
    public CheckedChangeListener mCheckedListener;
    // 0x1-0x4: the fragment's observable fields, 0x8-0x20: bound variables, 0x40: full rebind
    public long mDirtyFlags = -1L;

    public ExpresswayInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, viewIdToIndex));
    }

    private ExpresswayInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast depends on its slot number; a view stored at another index would fail the cast
        // or bind the wrong view to a superclass field.
        super(bindingComponent, root, (Button) bindings[6], (EditText) bindings[5], (ImageView) bindings[1]
            , (RadioButton) bindings[17], (RadioButton) bindings[20], (RadioButton) bindings[18], (RadioButton) bindings[19]
            , (RadioGroup) bindings[4], (Spinner) bindings[2], (Spinner) bindings[3]);
        LinearLayout countyLayout = (LinearLayout) bindings[11];
        LinearLayout directionLayout = (LinearLayout) bindings[16];
        LinearLayout expresswayNameLayout = (LinearLayout) bindings[13];
        ConstraintLayout expresswayTitleLayout = (ConstraintLayout) bindings[7];
        ConstraintLayout mileageLayout = (ConstraintLayout) bindings[21];
        ConstraintLayout orientationLayout = (ConstraintLayout) bindings[14];
        ScrollView scrollView = (ScrollView) bindings[9];
        TextView expresswayText = (TextView) bindings[8];
        TextView countyTitleText = (TextView) bindings[10];
        TextView directionText = (TextView) bindings[15];
        TextView expresswayNameText = (TextView) bindings[12];
        TextView mileageText = (TextView) bindings[22];
        // The binding tags that mapBindings read to locate these views are cleared once the views
        // are held in fields.
        this.buttonSubmit.setTag(null);
        this.editPlate.setTag(null);
        this.imageLogo.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.radioLogo.setTag(null);
        this.spinnerBrand.setTag(null);
        this.spinnerFuel.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets code holding only the root
        // view find this binding.
        root.setTag(R.id.dataBinding, this);
        // Runs after field initializers, so the initial -1 mask is replaced by the single
        // full-rebind bit 0x40 before any rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 2, 16 and 27 go to the three setters; any other id returns false, telling the caller
        // the variable was not taken.
        if (2 == variableId) {
            setViewModel3((ExpresswayListFragment) variable);
        }
        else if (16 == variableId) {
            setViewModel((ItemSelectedListener) variable);
        }
        else if (27 == variableId) {
            setViewModel2((RadioGroupListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel3(ExpresswayListFragment ThirdViewModel) {
        // Each setter stores its object, sets its own bit (0x8, 0x10 or 0x20), announces its id
        // and schedules a rebind; the views change only when executeBindings runs.
        this.mViewModel3 = ThirdViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(ItemSelectedListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public final void setViewModel2(RadioGroupListener SecondViewModel) {
        this.mViewModel2 = SecondViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId matches the slot passed to updateRegistration: 0 is the text field, 1 the
        // status field and 2 the store code field.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                ObservableField storeCodeField = (ObservableField) object;
                return onChangeStoreCodeField(fieldId);
            }
            ObservableField statusField = (ObservableField) object;
            return onChangeStatusField(fieldId);
        }
        ObservableField textField = (ObservableField) object;
        // Only a fieldId of 0 marks the field dirty; any other id reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }
    public final boolean onChangeStatusField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeStoreCodeField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is copied and zeroed inside the lock, so a change that arrives during this
            // pass sets fresh bits and triggers a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpresswayListFragment thirdViewModel = this.mViewModel3;
        ItemSelectedListener viewModel = this.mViewModel;
        RadioGroupListener secondViewModel = this.mViewModel2;
        // 0x4f covers the three field bits, the fragment bit 0x8 and the full-rebind bit 0x40. A
        // pass that only swaps the spinner or radio listener (0x10 or 0x20) skips the field
        // checks.
        long fragmentFlags = dirtyFlags & 0x4fL;
        boolean textFieldValueIsEmpty;
        TextWatcherListener textListener;
        ClickListener clickListener;
        if (fragmentFlags != 0) {
            ObservableField textField;
            if (thirdViewModel != null) {
                textField = thirdViewModel.textField;
            }
            else {
                textField = null;
            }
            // Registering slot 0 routes later changes of this field to onFieldChange; a null field
            // drops the earlier registration.
            updateRegistration(0, textField);
            String textFieldValue;
            if (textField != null) {
                textFieldValue = (String) textField.get();
            }
            else {
                textFieldValue = null;
            }
            // A null value counts as not empty, and so does the null that a missing fragment
            // produces.
            if (textFieldValue != null) {
                textFieldValueIsEmpty = textFieldValue.equals("");
            }
            else {
                textFieldValueIsEmpty = false;
            }
            // Bit 0x80 records that the text field is not empty. Only in that case is the status
            // field read below.
            if (fragmentFlags != 0) {
                if (textFieldValueIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // The text and click forwarders are retargeted only for the fragment or full-rebind
            // bits. With no fragment they stay null, and applying them below removes the views'
            // handlers.
            if ((dirtyFlags & 0x48L) != 0 && thirdViewModel != null) {
                textListener = mTextListener;
                if (textListener == null) {
                    textListener = new TextWatcherListener();
                    mTextListener = textListener;
                }
                textListener.viewModel = thirdViewModel;
                clickListener = mClickListener;
                if (clickListener == null) {
                    clickListener = new ClickListener();
                    mClickListener = clickListener;
                }
                clickListener.viewModel = thirdViewModel;
            }
            else {
                textListener = null;
                clickListener = null;
            }
        }
        else {
            textFieldValueIsEmpty = false;
            textListener = null;
            clickListener = null;
        }
        ItemSelectedForwarder itemSelectedListener;
        // Same rule for the shared spinner forwarder, keyed on 0x10 or the full-rebind bit.
        if ((dirtyFlags & 0x50L) != 0 && viewModel != null) {
            itemSelectedListener = mItemSelectedListener;
            if (itemSelectedListener == null) {
                itemSelectedListener = new ItemSelectedForwarder();
                mItemSelectedListener = itemSelectedListener;
            }
            itemSelectedListener.viewModel = viewModel;
        }
        else {
            itemSelectedListener = null;
        }
        CheckedChangeListener checkedListener;
        // Same rule for the radio forwarder, keyed on 0x20 or the full-rebind bit.
        if ((dirtyFlags & 0x60L) != 0 && secondViewModel != null) {
            checkedListener = mCheckedListener;
            if (checkedListener == null) {
                checkedListener = new CheckedChangeListener();
                mCheckedListener = checkedListener;
            }
            checkedListener.viewModel = secondViewModel;
        }
        else {
            checkedListener = null;
        }
        boolean statusFieldValueIsEmpty;
        // Skipped when the text field is empty. The status field is then neither read nor
        // re-registered, and it counts as not empty.
        if ((dirtyFlags & 0x80L) != 0) {
            ObservableField statusField;
            if (thirdViewModel != null) {
                statusField = thirdViewModel.statusField;
            }
            else {
                statusField = null;
            }
            updateRegistration(1, statusField);
            String statusFieldValue;
            if (statusField != null) {
                statusFieldValue = (String) statusField.get();
            }
            else {
                statusFieldValue = null;
            }
            if (statusFieldValue != null) {
                statusFieldValueIsEmpty = statusFieldValue.equals("");
            }
            else {
                statusFieldValueIsEmpty = false;
            }
        }
        else {
            statusFieldValueIsEmpty = false;
        }
        boolean textOrStatusFieldEmpty;
        if ((dirtyFlags & 0x4fL) != 0) {
            // Example: text "A7" with status "" gives true, so 0x1000 is set and the store code
            // read below is skipped.
            textOrStatusFieldEmpty = textFieldValueIsEmpty || statusFieldValueIsEmpty;
            if (textOrStatusFieldEmpty) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
        }
        else {
            textOrStatusFieldEmpty = false;
        }
        boolean storeCodeFieldValueIsEmpty;
        // Bit 0x800 is set only when neither the text field nor the status field is empty, so the
        // store code field is read last and only in that case.
        if ((dirtyFlags & 0x800L) != 0) {
            ObservableField storeCodeField;
            if (thirdViewModel != null) {
                storeCodeField = thirdViewModel.storeCodeField;
            }
            else {
                storeCodeField = null;
            }
            updateRegistration(2, storeCodeField);
            String storeCodeFieldValue;
            if (storeCodeField != null) {
                storeCodeFieldValue = (String) storeCodeField.get();
            }
            else {
                storeCodeFieldValue = null;
            }
            if (storeCodeFieldValue != null) {
                storeCodeFieldValueIsEmpty = storeCodeFieldValue.equals("");
            }
            else {
                storeCodeFieldValueIsEmpty = false;
            }
        }
        else {
            storeCodeFieldValueIsEmpty = false;
        }
        boolean buttonEnabled;
        Drawable buttonBackground;
        if ((dirtyFlags & 0x4fL) != 0) {
            // The button stays disabled while any of the three fields is empty
            boolean anyFieldEmpty = true;
            // anyFieldEmpty ends false only when all three values are non-empty or null. For
            // example, "A7", "N", "" keeps the button disabled, while a missing fragment makes all
            // three values null and enables it.
            if (!textOrStatusFieldEmpty) {
                anyFieldEmpty = storeCodeFieldValueIsEmpty;
            }
            if (anyFieldEmpty) {
                dirtyFlags |= 0x400L | 0x4000L;
            }
            else {
                dirtyFlags |= 0x200L | 0x2000L;
            }
            // The enabled state and the drawable below come from the same flag, so the look and
            // the behaviour of the button always agree.
            buttonEnabled = !anyFieldEmpty;
            Context context;
            int drawableId;
            if (anyFieldEmpty) {
                context = this.buttonSubmit.getContext();
                drawableId = R.drawable.shape_button_full_big_disable;
            }
            else {
                context = this.buttonSubmit.getContext();
                drawableId = R.drawable.shape_button_full_big_enable;
            }
            buttonBackground = DrawableLoader.getDrawable(context, drawableId);
        }
        else {
            buttonEnabled = false;
            buttonBackground = null;
        }

        // Applied under the same bits that computed the values, so the false and null defaults
        // from the else branch are never written to the button.
        if ((dirtyFlags & 0x4fL) != 0) {
            this.buttonSubmit.setBackground(buttonBackground);
            this.buttonSubmit.setEnabled(buttonEnabled);
        }
        // One click forwarder serves both the submit button and the logo image.
        if ((dirtyFlags & 0x48L) != 0) {
            this.buttonSubmit.setOnClickListener(clickListener);
            TextBindingAdapter.setTextChangeListener(this.editPlate, textListener);
            this.imageLogo.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.radioLogo.setOnCheckedChangeListener(checkedListener);
        }
        // One forwarder serves both spinners, so the listener must tell them apart by the
        // AdapterView it receives.
        if ((dirtyFlags & 0x50L) != 0) {
                SpinnerBindingAdapter.setItemSelectedListener(this.spinnerBrand, itemSelectedListener);
                SpinnerBindingAdapter.setItemSelectedListener(this.spinnerFuel, itemSelectedListener);
        }
    }
    /**
     * Calls into the fragment; it is attached to a view only after viewModel has been set to a
     * non-null fragment.
     */
    public static final class TextWatcherListener implements TextBindingAdapter.TextChangeListener{
        public ExpresswayListFragment viewModel;
        @Override
        public final void afterTextChanged(Editable arg0) {
            viewModel.afterTextChanged(arg0);
        }
}
    public static final class ClickListener implements View.OnClickListener{
        public ExpresswayListFragment viewModel;
        @Override
        public final void onClick(View arg0) {
            viewModel.onClick(arg0);
        }
}
    /**
     * Passes all four spinner arguments through to the listener unchanged.
     */
    public static final class ItemSelectedForwarder implements SpinnerBindingAdapter.OnItemSelected{
        public ItemSelectedListener viewModel;
        @Override
        public final void onItemSelected(AdapterView arg0, View arg1, int arg2, long arg3) {
            viewModel.onItemSelected(arg0, arg1, arg2, arg3);
        }
}
    /**
     * Passes on only the group; the checked id argument is dropped.
     */
    public static final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener{
        public RadioGroupListener viewModel;
        @Override
        public final void onCheckedChanged(RadioGroup arg0, int arg1) {
            viewModel.onCheckedChanged(arg0);
        }
}
}
