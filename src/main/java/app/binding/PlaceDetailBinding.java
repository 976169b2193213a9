/*
 * Binds a place detail panel to two variables: an AppSession, whose service info gives titles,
 * place text and two drawable resources, and a ClickListener shared by three row layouts. Dirty
 * bit 1 marks the session, 2 the listener and 4 a full invalidate. executeBindings copies and
 * clears the bits, reads the detail only when mask 5 matches, and rewires clicks only when mask 6
 * matches. No observables are registered, so changes inside the session's detail appear only after
 * setMenuListener or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.location.ClickListener;
import service.ServiceInfo;
import session.AppSession;
import app.vehicle.VehicleItemAdapter;

import com.tms.tada.R;

public final class PlaceDetailBinding extends MenuPanelBinding {
    public static final SparseIntArray iViewsWithIds;

    public long mDirtyFlags = ~0L;
    public PlaceDetailClickListener clickListener;
    /**
     * The image and text for the place are held here and filled from slots 2 and 3 once the super
     * call returns.
     */
    public final ImageView imagePlace;
    public final TextView textPlace;

    static {
        // Only one view is found by id, into slot 9 of a ten-slot array.
        iViewsWithIds = new SparseIntArray();
        iViewsWithIds.put(R.id.image_place_detail, 9);
    }

    public PlaceDetailBinding(DataBindingComponent iBindingComponent, View iRoot) {
        this(iBindingComponent, iRoot, ViewDataBinding.mapBindings(iBindingComponent, iRoot, 10, null, iViewsWithIds));
    }

    // The views are mapped once and handed on, so the super call can use them.
    private PlaceDetailBinding(DataBindingComponent iBindingComponent, View iRoot, Object[] bindings) {
        super(iBindingComponent, iRoot, (ImageView) bindings[5], (LinearLayout) bindings[7],
                (LinearLayout) bindings[4], (LinearLayout) bindings[1], (TextView) bindings[8],
                (TextView) bindings[6]);

        this.icon.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Final fields can only be assigned after the super call, so they are read from the same
        // mapped array here.
        this.imagePlace = (ImageView) bindings[2];
        this.imagePlace.setTag(null);
        this.textPlace = (TextView) bindings[3];
        this.textPlace.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        iRoot.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AppSession iAppSession = this.menuListener;
        ClickListener iViewModel = this.viewModel;
        PlaceDetailClickListener iClickListener = null;
        // Mask 5 is the session bit 1 or the invalidate bit 4.
        long j = 5L & dirtyFlag;
        String title;
        String placeText;
        String subtitle;
        int iconDrawable;
        int imageDrawable;
        if (j != 0L) {
            ServiceInfo serviceInfo;
            // If the session, its service info or the detail is null, every text stays null and
            // both drawables fall back to 0.
            if (iAppSession != null) {
                serviceInfo = iAppSession.getServiceInfo();
            } else {
                serviceInfo = null;
            }
            ServiceInfo.Detail detail;
            if (serviceInfo != null) {
                detail = serviceInfo.detail;
            } else {
                detail = null;
            }
            Integer iconRes;
            Integer imageRes;
            if (detail != null) {
                title = detail.title;
                placeText = detail.placeText;
                iconRes = detail.iconRes;
                subtitle = detail.subtitle;
                imageRes = detail.imageRes;
            } else {
                imageRes = null;
                title = null;
                placeText = null;
                iconRes = null;
                subtitle = null;
            }
            // A null resource id unboxes to 0.
            iconDrawable = ViewDataBinding.safeUnbox(iconRes);
            imageDrawable = ViewDataBinding.safeUnbox(imageRes);
        } else {
            iconDrawable = 0;
            title = null;
            placeText = null;
            subtitle = null;
            imageDrawable = 0;
        }
        // Mask 6 is the listener bit 2 or the invalidate bit 4.
        long j2 = dirtyFlag & 6L;
        // iClickListener starts as null, so a null view model removes the click handlers from all
        // three layouts.
        if (j2 != 0L && iViewModel != null) {
            iClickListener = this.clickListener;
            if (iClickListener == null) {
                iClickListener = new PlaceDetailClickListener();
                this.clickListener = iClickListener;
            }
            iClickListener.listener = iViewModel;
        }
        if (j != 0L) {
            ImageView iconView = this.icon;
            int noFlag = VehicleItemAdapter.DEFAULT_MODE;
            // The icon, the image, the place text, the title and the subtitle are all refreshed
            // together whenever the session mask matches.
            iconView.setImageResource(iconDrawable);
            this.imagePlace.setImageResource(imageDrawable);
            TextBindingAdapter.setText(this.textPlace, placeText);
            TextBindingAdapter.setText(this.titleText, title);
            TextBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if (j2 != 0L) {
            // All three layouts share one wrapper, so the listener has to tell them apart by the
            // view it is given.
            this.firstLayout.setOnClickListener(iClickListener);
            this.secondLayout.setOnClickListener(iClickListener);
            this.thirdLayout.setOnClickListener(iClickListener);
        }
    }

    @Override
    public final boolean setVariable(int iVariableId, Object object) {
        // Id 32 sets the session through setMenuListener; id 9 stores the listener inline and
        // marks bit 2; any other id returns false.
        if (32 == iVariableId) {
            setMenuListener((AppSession) object);
        } else {
            if (9 != iVariableId) {
                return false;
            }
            this.viewModel = (ClickListener) object;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwriting with 4 drops pending bits 1 and 2, but 4 passes both masks, so the whole
            // panel is rebound.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object mObservable, int iLocalFieldId) {
        // With nothing observed, no field change can make the binding dirty.
        return false;
    }

    @Override
    public final void setMenuListener(AppSession iMenuListener) {
        this.menuListener = iMenuListener;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Id 32 is the same variable id that setVariable routes to this method.
        notifyPropertyChanged(32);
        requestRebind();
    }

    public static final class PlaceDetailClickListener implements View.OnClickListener {
        public ClickListener listener;

        @Override
        public final void onClick(View view) {
            // listener is set before the wrapper is attached, because executeBindings attaches it
            // only for a non-null view model.
            this.listener.onClick(view);
        }
    }
}
