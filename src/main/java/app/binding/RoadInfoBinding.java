/*
 * Binds a road-details form to a fragment that supplies one observable text field plus click and
 * checked-change handlers. Setting the fragment, or a change in its text field, sets a dirty bit
 * and requests a rebind. executeBindings then takes and clears the mask, re-registers the text
 * field, and enables the submit button with the matching background only when the text is not an
 * empty string. One click forwarder serves both the button and the logo image, and one
 * checked-change forwarder serves the radio group.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;
import resources.DrawableLoader;
import app.road.RoadFragment;

public final class RoadInfoBinding extends RadioChoiceBinding2 {

    /**
     * Slots 4 to 11 of the twelve-slot bindings array are found by view id through this table;
     * mapBindings fills slots 0 to 3 from the layout.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(R.id.layout_road_title, 4);
        viewIdToIndex.put(R.id.text_road, 5);
        viewIdToIndex.put(R.id.scroll_view, 6);
        viewIdToIndex.put(R.id.tv_cross_road, 7);
        viewIdToIndex.put(R.id.layout_driver, 8);
        viewIdToIndex.put(R.id.rb_cross_none, 9);
        viewIdToIndex.put(R.id.rb_under_bridge, 10);
        viewIdToIndex.put(R.id.rb_on_bridge, 11);
    }
    public CheckedChangeListener mCheckedListener;
    public ClickListener mClickListener;
    // 0x1: the fragment's text field, 0x2: bound variable, 0x4: full rebind
    public long mDirtyFlags = -1L;

    public RoadInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdToIndex));
    }

    private RoadInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on slot numbers: slot 3 is the submit button, slot 1 the logo, slot 2
        // the radio group, and slots 9 to 11 are the three buttons.
        super(bindingComponent, root
            , (Button) bindings[3], (ImageView) bindings[1], (RadioButton) bindings[9]
            , (RadioButton) bindings[11], (RadioButton) bindings[10], (RadioGroup) bindings[2]);
        LinearLayout driverLayout = (LinearLayout) bindings[8];
        ConstraintLayout roadTitleLayout = (ConstraintLayout) bindings[4];
        ScrollView scrollView = (ScrollView) bindings[6];
        TextView roadText = (TextView) bindings[5];
        TextView crossRoadText = (TextView) bindings[7];
        this.buttonSubmit.setTag(null);
        this.imageLogo.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.radioGroup.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after field initializers, so the initial -1 mask becomes the full-rebind bit 0x4
        // before any rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only id 2 is taken; any other id returns false.
        if (2 == variableId) {
            setViewModel((RoadFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(RoadFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The new fragment takes effect on the next executeBindings, which retargets both
            // forwarders because 0x2 lies inside 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 is observed, and it is the text field registered in executeBindings.
        if (localFieldId != 0) {
            return false;
        }
        ObservableField textField = (ObservableField) object;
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoadFragment viewModel = this.mViewModel;
        boolean textFieldValueIsEmptyText = false;
        boolean buttonEnabled = false;
        String textFieldValue = null;
        Drawable buttonBackground = null;
        // 0x7 spans all three bits, so every pass with any dirty bit recomputes the button state.
        long viewModelFlags = dirtyFlags & 0x7L;
        CheckedChangeListener checkedListener;
        ClickListener clickListener;

        if (viewModelFlags != 0) {
            // Forwarders are retargeted only for the fragment or full-rebind bits. A null fragment
            // leaves them null, which removes the handlers when they are applied below.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                checkedListener = mCheckedListener;
                if (checkedListener == null) {
                    checkedListener = new CheckedChangeListener();
                    mCheckedListener = checkedListener;
                }
                checkedListener.viewModel = viewModel;
                clickListener = mClickListener;
                if (clickListener == null) {
                    clickListener = new ClickListener();
                    mClickListener = clickListener;
                }
                clickListener.viewModel = viewModel;
            }
            else {
                checkedListener = null;
                clickListener = null;
            }
            ObservableField textField;
            if (viewModel != null) {
                textField = viewModel.textField;
            }
            else {
                textField = null;
            }
            // Registering on every pass keeps the observer on the fragment's current field; a null
            // field clears the registration.
            updateRegistration(0, textField);
            if (textField != null) {
                textFieldValue = (String) textField.get();
            }
            // A null value counts as not empty, so a missing fragment leaves the button enabled.
            if (textFieldValue != null) {
                textFieldValueIsEmptyText = textFieldValue.equals("");
            }
            if (viewModelFlags != 0) {
                if (textFieldValueIsEmptyText) {
                        dirtyFlags |= 0x10L | 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L;
                }
            }
            // The button stays disabled while the text field is empty
            buttonEnabled = !textFieldValueIsEmptyText;
            Context context;
            int drawableId;
            if (textFieldValueIsEmptyText) {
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
            checkedListener = null;
            clickListener = null;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.buttonSubmit.setBackground(buttonBackground);
            this.buttonSubmit.setEnabled(buttonEnabled);
        }
        // Handlers are applied only for the fragment or full-rebind bits, so a text change alone
        // leaves them in place.
        if ((dirtyFlags & 0x6L) != 0) {
            this.buttonSubmit.setOnClickListener(clickListener);
            this.imageLogo.setOnClickListener(clickListener);
            this.radioGroup.setOnCheckedChangeListener(checkedListener);
        }
    }
    public static final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener{
        public RoadFragment viewModel;
        @Override
        public final void onCheckedChanged(RadioGroup arg0, int arg1) {
            // Passes both the group and the checked id through to the fragment.
            viewModel.onCheckedChanged(arg0, arg1);
        }
}
    public static final class ClickListener implements View.OnClickListener{
        public RoadFragment viewModel;
        @Override
        public final void onClick(View arg0) {
            viewModel.onClick(arg0);
        }
}
}
