/*
 * Binds a car information form: it maps the inflated view tree into the form superclass's fields,
 * wires an included item layout and pushes three variables into the views. Each setter stores its
 * value, ORs its bit into dirtyFlags and requests a rebind; executeBindings later takes and clears
 * those bits under the lock and applies only the sections whose bits are set. The model becomes
 * the click target of both the submit button and the container through one reused wrapper
 * listener. The view model and the text are forwarded into the included layout, which is flushed
 * in the same pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.location.ViewClickHandler;
import app.vehicle2.CarFragment;
import com.tms.tada.R;

public final class CarInfoBinding extends FormBinding {

    /**
     * Describes the include: root index 0 includes one layout, and its binding lands in slot 3 of
     * the mapped array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the 17-entry array that mapBindings fills; slots 1 and 2 are
     * found by layout tag and slot 3 by the include table.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Created on first need and then reused; only its handler is swapped when the model changes.
     */
    public CarInfoBinding.PlateClickListener clickListener;

    // Bits: 1 view model, 2 text, 4 model, 8 invalidate all
    public long dirtyFlags = -1L;

    public final ItemDetailBinding layoutBrandModel;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] { "item_type_selected" }, new int[] { 3 }, new int[] { R.layout.item_type_selected });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_plate_number, 4);
        sViewsWithIds.put(R.id.edt_plate_number, 5);
        sViewsWithIds.put(R.id.text_brand_model_title, 6);
        sViewsWithIds.put(R.id.text_brand_model, 7);
        sViewsWithIds.put(R.id.image_brand_model_arrow, 8);
        sViewsWithIds.put(R.id.tv_driver, 9);
        sViewsWithIds.put(R.id.layout_driver, 10);
        sViewsWithIds.put(R.id.rg_drive, 11);
        sViewsWithIds.put(R.id.rb_drive_fwd, 12);
        sViewsWithIds.put(R.id.rb_drive_rwd, 13);
        sViewsWithIds.put(R.id.rb_drive_awd, 14);
        sViewsWithIds.put(R.id.tv_color, 15);
        sViewsWithIds.put(R.id.edt_color, 16);
    }

    public CarInfoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns the views and the included binding in one
        // Object array, indexed as the static tables set up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private CarInfoBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The superclass receives slots 2, 16, 5, 1, 11 and 7, in that order.
        super(bindingComponent, root, (Button) objects[2], (EditText) objects[16], (EditText) objects[5], (ConstraintLayout) objects[1], (RadioGroup) objects[11], (TextView) objects[7]);

        Button confirmButton = (Button) objects[2];
        EditText edtColor = (EditText) objects[16];
        EditText edtPlateNumber = (EditText) objects[5];
        ImageView imageBrandModelArrow = (ImageView) objects[8];
        ConstraintLayout layout = (ConstraintLayout) objects[1];
        LinearLayout layoutDriver = (LinearLayout) objects[10];
        RadioButton rbDriveAwd = (RadioButton) objects[14];
        RadioButton rbDriveFwd = (RadioButton) objects[12];
        RadioButton rbDriveRwd = (RadioButton) objects[13];
        RadioGroup rgDrive = (RadioGroup) objects[11];
        TextView textBrandModel = (TextView) objects[7];
        TextView textBrandModelTitle = (TextView) objects[6];
        TextView tvColor = (TextView) objects[15];
        TextView tvDriver = (TextView) objects[9];
        TextView tvPlateNumber = (TextView) objects[4];

        // Clear the layout tags that mapBindings used to locate these views.
        this.submitButton.setTag(null);
        this.container.setTag(null);
        layoutBrandModel = (ItemDetailBinding) objects[3];
        // The include table may yield no binding, hence the check; when one is present, it is
        // linked back to this binding as its container.
        if (layoutBrandModel != null) {
            layoutBrandModel.mContainingBinding = this;
        }
        ((LinearLayout) objects[0]).setTag(null);
        // Storing this binding on the root under the dataBinding key lets the view be mapped back
        // to it later.
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with only the invalidate-all bit, so the first pass applies
        // every section with whatever values are set by then.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        // Take and clear the flags together under the lock; a setter that runs during the pass
        // sets its bit again for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ViewClickHandler viewModel = this.mViewModel;
        String text = this.mText;
        CarFragment model = this.mModel;

        // Each mask joins one variable's bit with bit 8, so a full invalidation refreshes every
        // section. For example, after only setText, dirtyFlags is 2 and only the mask of 10 is
        // nonzero.
        final long dirtyFlagsForViewModel = dirtyFlags & 9L;
        final long dirtyFlagsForText = dirtyFlags & 10L;
        final long dirtyFlagsForModel = dirtyFlags & 12L;
        PlateClickListener plateClickListener;

        // When the model is dirty but null, the listener stays null, and the two
        // setOnClickListener calls below remove the click handlers.
        if (dirtyFlagsForModel != 0 && model != null) {
            plateClickListener = this.clickListener;
            if (plateClickListener == null) {
                plateClickListener = new PlateClickListener();
                this.clickListener = plateClickListener;
            }

            // Re-point the shared wrapper at the current model instead of allocating a new
            // listener on each pass.
            plateClickListener.handler = model;
        } else {
            plateClickListener = null;
        }

        if (dirtyFlagsForModel != 0) {
            this.submitButton.setOnClickListener(plateClickListener);
            this.container.setOnClickListener(plateClickListener);
        }

        if (dirtyFlagsForViewModel != 0) {
            layoutBrandModel.setPresenter(viewModel);
        }

        if (dirtyFlagsForText != 0) {
            layoutBrandModel.setTitle(text);
        }

        // Flush the included layout now so that the presenter and title set above reach its views
        // in this same pass.
        layoutBrandModel.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (layoutBrandModel.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: earlier bits are replaced because bit 8 already selects every
            // section.
            dirtyFlags = 8L;
        }
        // Cascade the invalidation to the included layout before scheduling the rebind.
        layoutBrandModel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports that a field change needs no rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Dispatch by variable id: 10 goes to the view model, 31 to the text and 2 to the model;
        // any other id returns false and leaves the state untouched.
        if (10 == variableId) {
            setViewModel((ViewClickHandler) variable);
        } else if (31 == variableId) {
            setText((String) variable);
        } else {
            if (2 != variableId) {
                return false;
            }
            setModel((CarFragment) variable);
        }
        return true;
    }

    @Override
    public final void setModel(CarFragment Model) {
        this.mModel = Model;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        // Notifies property 2, the same id that setVariable routes to setModel.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setViewModel(ViewClickHandler ViewModelClickHandler) {
        this.mViewModel = ViewModelClickHandler;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setText(String text) {
        this.mText = text;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    /**
     * Wrapper handed to the views as their click listener; it forwards each click to the model
     * last assigned to handler.
     */
    public static final class PlateClickListener implements View.OnClickListener {

        public CarFragment handler;

        @Override
        public final void onClick(View v) {
            // handler is set before this wrapper is installed, because executeBindings installs it
            // only for a non-null model.
            this.handler.onClick(v);
        }
    }
}
