/*
 * Binds a service menu of six cards to one click handler. setClickHandler or setVariable stores
 * the handler, sets dirty bit 1 and requests a rebind. executeBindings then gives all six cards
 * the same forwarding listener. The other views in the layout are only looked up by id and receive
 * no bound values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tms.tada.R;

public final class ServiceMenuBinding2 extends AbstractCardGridBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    /**
     * Kept across passes so that a new handler only replaces the presenter; the same instance goes
     * on all six cards.
     */
    public ClickListener clickHandler5;
    /**
     * Starts as -1 until the constructor's invalidateAll sets the full-rebind bit 2.
     */
    public long dirtyFlags = -1;

    static {
        // Ids fill slots 7 to 24; slots 0 to 6 are the root and the six tagged cards.
        viewIndexes.put(R.id.title_bar, 7);
        viewIndexes.put(R.id.text_service_title, 8);
        viewIndexes.put(R.id.image_no_service, 9);
        viewIndexes.put(R.id.text_title, 10);
        viewIndexes.put(R.id.text_content, 11);
        viewIndexes.put(R.id.guideline, 12);
        viewIndexes.put(R.id.image_drag_away, 13);
        viewIndexes.put(R.id.text_drag_away, 14);
        viewIndexes.put(R.id.image_gasoline, 15);
        viewIndexes.put(R.id.text_gasoline, 16);
        viewIndexes.put(R.id.image_electric, 17);
        viewIndexes.put(R.id.text_electric, 18);
        viewIndexes.put(R.id.image_drag_out, 19);
        viewIndexes.put(R.id.text_drag_out, 20);
        viewIndexes.put(R.id.image_water, 21);
        viewIndexes.put(R.id.text_water, 22);
        viewIndexes.put(R.id.image_tire, 23);
        viewIndexes.put(R.id.text_tire, 24);
    }

    public ServiceMenuBinding2(DataBindingComponent bindingComponent, View root) {
        // 25 slots: the root, six cards and eighteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, viewIndexes));
    }

    private ServiceMenuBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CardView) bindings[1], (CardView) bindings[4], (CardView) bindings[3], (CardView) bindings[2], (CardView) bindings[6], (CardView) bindings[5]);
        cardFirst.setTag(null);
        cardSecond.setTag(null);
        cardThird.setTag(null);
        cardFourth.setTag(null);
        cardFifth.setTag(null);
        cardSixth.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a handler set during this pass leaves bit 1 for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.location.ClickListener clickHandler = this.clickHandler;

        ClickListener clickHandler5 = null;
        // Mask 3 is the handler bit 1 plus the full bit 2, the only bits this binding sets.
        // Example: setClickHandler(null) gives flags 1, the wrapper is left untouched and every
        // card's listener becomes null.
        if ((dirtyFlags & 3) != 0 && clickHandler != null) {
            clickHandler5 = this.clickHandler5;
            if (clickHandler5 == null) {
                clickHandler5 = new ClickListener();
                this.clickHandler5 = clickHandler5;
            }
            clickHandler5.presenter = clickHandler;
        }
        // All six cards are reassigned together, so they always share one listener or none.
        if ((dirtyFlags & 3) != 0) {
            cardFirst.setOnClickListener(clickHandler5);
            cardSecond.setOnClickListener(clickHandler5);
            cardThird.setOnClickListener(clickHandler5);
            cardFourth.setOnClickListener(clickHandler5);
            cardFifth.setOnClickListener(clickHandler5);
            cardSixth.setOnClickListener(clickHandler5);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes mask 3, which forces the listener assignment on the next pass.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never marks work here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setClickHandler((app.location.ClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(app.location.ClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    /**
     * One instance forwards clicks from all six cards, and the View argument is what lets
     * presenter tell which card was pressed.
     */
    public static final class ClickListener implements View.OnClickListener {
        public app.location.ClickListener presenter;

        @Override
        public void onClick(View arg0) {
            presenter.onClick(arg0);
        }
    }
}
