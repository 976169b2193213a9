/*
 * Binds a place screen to a Place value and a click presenter. Setting either one stores it, sets
 * bit 0x1 (place) or 0x2 (handler) and requests a rebind. executeBindings then copies the place's
 * address and name into three text views and points the three buttons at one shared listener that
 * forwards to the presenter. No observables are registered, so later changes inside the Place
 * reach the views only through another setViewModel call or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.location.ClickListener;
import app.model.Place;
import com.tms.tada.R;

public final class PlaceBinding extends GasolineBinding {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /**
     * Created the first time it is needed and then reused; only its presenter changes.
     */
    public PlaceClickListener clickListener;

    /**
     * Bits: 0x1 place, 0x2 click handler and 0x4 full rebind. The constructor's invalidateAll
     * replaces the initial all-ones value with 0x4.
     */
    public long dirtyFlags = -1L;

    public PlaceBinding(DataBindingComponent bindingComponent, View view) {
        // Uses 12 slots: the root and six bound views fill 0 to 6, and five id-mapped views fill 7
        // to 11.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, viewIdToIndex));
    }

    private PlaceBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (Button) views[6], (ImageButton) views[1], (ImageButton) views[3],
                (TextView) views[5], (TextView) views[4], (TextView) views[2]);
        confirmButton.setTag(null);
        backButton.setTag(null);
        shareButton.setTag(null);

        ConstraintLayout _0 = (ConstraintLayout) views[0];
        _0.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        footerText.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Place main = this.mainViewModel;
        ClickListener clickHandler = this.clickHandler;
        PlaceClickListener myListenerTypeClickListenerModelClickListener = null;
        String mainViewModelAddress;
        String mainViewModelPlaceName;

        // Mask 0x5 means a new place or a full rebind; a null place leaves both strings null,
        // which blanks all three texts.
        if ((dirtyFlags & 0x5L) != 0L && main != null) {
            mainViewModelAddress = main.getAddress();
            mainViewModelPlaceName = main.getPlaceName();
        } else {
            mainViewModelPlaceName = null;
            mainViewModelAddress = null;
        }
        // Mask 0x6 means a new handler or a full rebind; without a handler the listener stays null
        // and the buttons lose their listeners.
        if ((dirtyFlags & 0x6L) != 0L && clickHandler != null) {
            myListenerTypeClickListenerModelClickListener = this.clickListener;
            if (myListenerTypeClickListenerModelClickListener == null) {
                myListenerTypeClickListenerModelClickListener = new PlaceClickListener();
                this.clickListener = myListenerTypeClickListenerModelClickListener;
            }
            myListenerTypeClickListenerModelClickListener.presenter = clickHandler;
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            this.confirmButton.setOnClickListener(myListenerTypeClickListenerModelClickListener);
            this.backButton.setOnClickListener(myListenerTypeClickListenerModelClickListener);
            this.shareButton.setOnClickListener(myListenerTypeClickListenerModelClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            // The address fills titleText, while the place name fills both subtitleText and
            // footerText.
            TextBindingAdapter.setText(this.titleText, mainViewModelAddress);
            TextBindingAdapter.setText(this.subtitleText, mainViewModelPlaceName);
            TextBindingAdapter.setText(this.footerText, mainViewModelPlaceName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, which both masks include, so a full pass refreshes the texts and
                // the listeners.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot because this layout registers no observables.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 21 sets the place and id 9 the click handler; any other id returns false.
        if (21 == variableId) {
            setViewModel((Place) variable);
        }
        else if (9 == variableId) {
            setClickHandler((ClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setClickHandler(ClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setViewModel(Place mainViewModel) {
        this.mainViewModel = mainViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    public static final class PlaceClickListener implements android.view.View.OnClickListener{
        public ClickListener presenter;
        @Override
        public final void onClick(View arg0) {
            // presenter is always set before this listener is attached, because it is built only
            // for a non-null handler.
            this.presenter.onClick(arg0);
        }
    }
    // views without a binding expression, found by id
    static {
        viewIdToIndex.put(R.id.title_bar, 7);
        viewIdToIndex.put(R.id.layout_place_name, 8);
        viewIdToIndex.put(R.id.text_place_name_title, 9);
        viewIdToIndex.put(R.id.layout_place_address, 10);
        viewIdToIndex.put(R.id.text_place_address_title, 11);
    }
}
