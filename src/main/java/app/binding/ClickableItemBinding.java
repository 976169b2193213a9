/*
 * Binds a row made of an image and a text: the title goes into the text view, and image clicks
 * reach the presenter through an ItemClickHandler that wraps this binding. Each setter stores its
 * value, ORs a bit into dirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the views whose bits are set. Bit 1 marks the
 * presenter, 2 the title and 4 a full invalidation.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.handler.ItemClickHandler;
import app.location.ViewClickHandler;
import com.tms.tada.R;

public final class ClickableItemBinding extends ItemDetailBinding implements ItemClickHandler.ItemClickListener {

    public final ItemClickHandler clickHandler;

    /**
     * Starts at -1 so every bit counts as pending until the constructor's invalidateAll narrows it
     * to 4.
     */
    public long dirtyFlags = -1L;

    public ClickableItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 3, null, null));
    }

    private ClickableItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root,
                (ImageView) bindings[2],
                (TextView) bindings[1]
        );
        image.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        text.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created once, so the image's listener only needs attaching on a full invalidation. A
        // presenter change still takes effect because onItemClick reads mPresenter at click time.
        clickHandler = new ItemClickHandler(this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long _flags;
        synchronized (this) {
            _flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String _title = this.mTitle;
        // Mask 6 is title or full invalidation. After setTitle alone the flags are 2, and 2 & 6 =
        // 2, so only the text is rewritten and the click listener is left alone.
        long _titleFlags = _flags & 6L;
        if ((_flags & 4L) != 0) this.image.setOnClickListener(this.clickHandler);
        if (_titleFlags != 0) TextBindingAdapter.setText(this.text, _title);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return (true);
        }
        return (false);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int viewId, Object data, int viewVariable) {
        return (false);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean _set = true;

        if (10 == variableId) {
            setPresenter((ViewClickHandler) variable);
        } else if(31 == variableId) {
            setTitle((String) variable);
        } else {
            _set = false;
        }
        return (_set);
    }

    @Override
    public final void setPresenter(ViewClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    /** Hands a click on the image to the presenter. */
    @Override
    public final void onItemClick(View view) {
        // A click that arrives while no presenter is set is dropped.
        if (mPresenter != null) mPresenter.onClicked(view);
    }
}
