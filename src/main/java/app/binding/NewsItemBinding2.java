/*
 * Binds a NewsDetail model to title, description and price texts, and a presenter to clicks on a
 * button, an image and a detail text. Each of the two setters raises its own bit in dirtyFlags and
 * requests a rebind. executeBindings snapshots and clears the bits under the lock, applies text
 * only for model changes and listeners only for presenter changes, and does both on a full rebind.
 * One ClickListener wrapper is created lazily and shared by all three clickable views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import detail.NewsDetail;
import com.tms.tada.R;

public final class NewsItemBinding2 extends DetailBinding2 {

    /**
     * Slots 8 and 9 are handed to the superclass; slot 7 is mapped but not referenced in this
     * class.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.tv_news_title, 8);
        sViewsWithIds.put(R.id.cl_news_container, 9);
    }

    public ClickListener cachedClickListener;
    // 0x1: detail model changed, 0x2: presenter changed, 0x4: full rebind
    public long dirtyFlags;

    public NewsItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null,
                sViewsWithIds));
    }

    private NewsItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[9],
                (ImageButton) bindings[1],
                (ImageView) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[8]);
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks every binding as dirty and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 falls within both masks used, 0x5 and 0x6, so a full rebind refreshes the texts
            // and the listeners.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // No observable fields are registered by this binding.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 22 selects the detail model and id 9 the presenter; other ids return false.
        if (22 == variableId) {
            setDetailModel((NewsDetail) variable);
        } else if (9 == variableId) {
            setPresenter((app.location.ClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setPresenter(app.location.ClickListener Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setDetailModel(NewsDetail DetailModel) {
        this.detailModel = DetailModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // All three stay null when the model is null, so the texts are cleared rather than left
        // showing old values.
        String adapterModelMTitle = null;
        String adapterModelMDescription = null;
        String adapterModelMPrice = null;
        NewsDetail adapterModel = this.detailModel;
        app.location.ClickListener presenterClickListener = presenter;
        ClickListener androidDatabindingAndroidViewViewOnClickListener = null;

        // Mask 0x5 is model-changed (0x1) or full rebind. Example: setDetailModel alone gives 0x1
        // & 0x5 = 1 and 0x1 & 0x6 = 0, so only the texts are rebound.
        if ((dirtyFlags & 0x5L) != 0) {


            if (adapterModel != null) {
                // The description goes to subtitleText and the price to priceText below;
                // detailText receives no text here, only a click listener.
                adapterModelMTitle = adapterModel.getTitle();
                adapterModelMPrice = adapterModel.getPrice();
                adapterModelMDescription = adapterModel.getDescription();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            if (presenterClickListener != null) {
                // reuse one listener that forwards to the presenter
                if (cachedClickListener == null) {
                    cachedClickListener = new ClickListener();
                }
                cachedClickListener.handler = presenterClickListener;
                androidDatabindingAndroidViewViewOnClickListener = cachedClickListener;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passing null when there is no presenter removes click handling from all three views
            // at once.
            this.button.setOnClickListener(androidDatabindingAndroidViewViewOnClickListener);
            this.imageView.setOnClickListener(androidDatabindingAndroidViewViewOnClickListener);
            this.detailText.setOnClickListener(androidDatabindingAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, adapterModelMTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, adapterModelMDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, adapterModelMPrice);
        }
    }

    /**
     * Forwards each click, with the clicked View, to the handler field, which executeBindings sets
     * to the current presenter.
     */
    public static final class ClickListener
            implements View.OnClickListener {
        public app.location.ClickListener handler;

        @Override
        public final void onClick(android.view.View arg0) {
            this.handler.onClick(arg0);
        }
    }

}
