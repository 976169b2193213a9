/*
 * Binds a car type summary: a detail state supplies brand, color, displacement and model strings
 * for four text views, and a click handler is attached to the action button. Setters record one
 * dirty bit each and request a rebind. executeBindings takes and clears the bits, refreshes the
 * texts when the detail bit or the invalidate-all bit is set, and rebinds the button listener when
 * the click bit or the invalidate-all bit is set. A single wrapper listener is created lazily and
 * reused, and only its presenter is swapped.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.location.ClickListener;
import vehicle.DetailState;
import com.tms.tada.R;

public final class CarTypeInfoBinding extends ActionBaseBinding {

    /**
     * Maps the title view ids to array slots 6 to 11; slots 0 to 5 are located by layout tag.
     */
    public static final SparseIntArray sViewsWithIds;

    public CarTypeClickListener clickListener;

    // Bits: 1 detail, 2 click handler, 4 invalidate all
    public long dirtyFlags = -1L;

    static {

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.tv_type_title, 6);

        sViewsWithIds.put(R.id.tv_type, 7);

        sViewsWithIds.put(R.id.tv_brand_title, 8);

        sViewsWithIds.put(R.id.tv_model_title, 9);

        sViewsWithIds.put(R.id.tv_displacement_title, 10);

        sViewsWithIds.put(R.id.tv_color_title, 11);

    }

    public CarTypeInfoBinding(DataBindingComponent bindingComponent, View root) {

        // There are no included layouts, so null is passed for the include table; 12 is the size
        // of the mapped array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private CarTypeInfoBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 5 is the button and slots 1 to 4 are the four text views the superclass keeps; the
        // title views in slots 6 to 11 are not passed on.
        super(bindingComponent, root, (Button) objects[5], (TextView) objects[1], (TextView) objects[4], (TextView) objects[3], (TextView) objects[2]);

        Button button = (Button) objects[5];

        TextView brandView = (TextView) objects[1];

        TextView brandTitleView = (TextView) objects[8];

        TextView carView = (TextView) objects[4];

        TextView colorTitleView = (TextView) objects[11];

        TextView displacementView = (TextView) objects[3];

        TextView displacementTitleView = (TextView) objects[10];

        TextView modelView = (TextView) objects[2];

        TextView modelTitleView = (TextView) objects[9];

        TextView typeView = (TextView) objects[7];

        TextView typeTitleView = (TextView) objects[6];

        // Clear the tags that mapBindings used to find the bound views.
        this.button.setTag(null);

        ((LinearLayout) objects[0]).setTag(null);

        this.firstText.setTag(null);

        this.secondText.setTag(null);

        this.thirdText.setTag(null);

        this.fourthText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Replaces the initial -1 with the invalidate-all bit, so the first pass both sets the
        // texts and binds the button.
        invalidateAll();

    }

    @Override

    public final void executeBindings() {

        DetailState detailState;

        ClickListener clickHandler;

        long dirtyFlags;

        CarTypeInfoBinding.CarTypeClickListener carTypeClickListener = null;

        String model;

        String displacement;

        String brand;

        String color;

        // Snapshot and reset under the lock so that a setter running concurrently marks its bit
        // for the next pass.
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0L;

        }

        detailState = this.detail;

        clickHandler = this.clickHandler;

        // The mask of 5 is the detail bit 1 plus the invalidate-all bit 4; the click mask of 6
        // below is bit 2 plus bit 4.
        long dirtyFlagsForDetail = dirtyFlags & 5L;

        // When the detail bit is set but detail is null, all four strings are null and are still
        // passed to the text adapter.
        if (dirtyFlagsForDetail != 0 && detailState != null) {

            model = detailState.model;

            displacement = detailState.displacement;

            brand = detailState.brand;

            color = detailState.color;

        } else {

            color = null;

            model = null;

            displacement = null;

            brand = null;

        }

        long dirtyFlagsForClickHandler = dirtyFlags & 6L;

        // If clickHandler is null, carTypeClickListener stays null and the setOnClickListener call
        // below detaches the previous listener.
        if (dirtyFlagsForClickHandler != 0 && clickHandler != null) {

            carTypeClickListener = this.clickListener;

            if (carTypeClickListener == null) {

                carTypeClickListener = new CarTypeInfoBinding.CarTypeClickListener();

                this.clickListener = carTypeClickListener;

            }

            carTypeClickListener.presenter = clickHandler;

        }

        if (dirtyFlagsForClickHandler != 0) {

            button.setOnClickListener(carTypeClickListener);

        }

        // Texts are touched only on a detail or invalidate-all pass; a change to the click handler
        // alone leaves them as they are.
        if (dirtyFlagsForDetail != 0) {

            TextBindingAdapter.setText(this.firstText, brand);

            TextBindingAdapter.setText(this.secondText, color);

            TextBindingAdapter.setText(this.thirdText, displacement);

            TextBindingAdapter.setText(this.fourthText, model);

        }

    }

    @Override

    public final boolean hasPendingBindings() {

        synchronized (this) {

            // Only the local dirty bits count, because this binding has no included layouts to
            // ask.
            return dirtyFlags != 0L;

        }

    }

    @Override

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override

    public final void invalidateAll() {

        synchronized (this) {

            // Assigns rather than ORs, since bit 4 already selects both sections in
            // executeBindings.
            dirtyFlags = 4L;

        }

        requestRebind();

    }

    @Override

    public final boolean setVariable(int variableId, Object variable) {

        // Id 30 routes to setDetail and id 9 to setClickHandler; any other id reports false
        // without changing state.
        if (30 == variableId) {

            setDetail((DetailState) variable);

        } else if (9 == variableId) {

            setClickHandler((ClickListener) variable);

        } else {

            return false;

        }

        return true;

    }

    @Override

    public final void setClickHandler(ClickListener ClickHandler) {

        this.clickHandler = ClickHandler;

        synchronized (this) {

            dirtyFlags |= 2L;

        }

        // Notifies property 9, matching the id that setVariable uses for this setter.
        notifyPropertyChanged(9);

        requestRebind();

    }

    @Override

    public final void setDetail(DetailState Detail) {

        this.detail = Detail;

        synchronized (this) {

            dirtyFlags |= 1L;

        }

        notifyPropertyChanged(30);

        requestRebind();

    }

    /**
     * Click listener given to the button; each click is forwarded to the presenter last assigned
     * in executeBindings.
     */
    public static final class CarTypeClickListener implements View.OnClickListener {

        public ClickListener presenter;

        @Override
        public final void onClick(View view) {

            this.presenter.onClick(view);

        }

    }

}
