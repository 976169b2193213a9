/*
 * Binds a declaration screen whose confirm and back buttons both forward clicks to one
 * ClickListener view model. setViewModel, also reached through setVariable with id 9, stores the
 * model, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings
 * swaps the bits out under the lock, and when either is set it hands both buttons the same
 * DeclareClickListener. It passes null instead when no model is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tms.tada.R;

import app.location.ClickListener;

public final class DeclareBinding extends ActionBarBinding2
{
    public DeclareClickListener clickListener;
    /**
     * Starts at -1, with all bits set, until invalidateAll in the constructor sets it to 2.
     */
    public long dirtyFlags = -1L;

    /**
     * Only the two text views are mapped by id; slots 0 to 2 hold the root, the back button and
     * the confirm button.
     */
    public static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.text_declare, 4);
    }

    public DeclareBinding(DataBindingComponent _bindingComponent, View _root)
    {
        // Five slots: root, back button, confirm button, title text and declare text.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, sViewsWithIds));
    }

    private DeclareBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings)
    {
        super(_bindingComponent, _root, (Button) bindings[2],
                (ImageButton) bindings[1]);
        final TextView textDeclare = (TextView) bindings[4];
        final TextView textTitle = (TextView) bindings[3];
        // Clears the layout tags on the bound views, then registers this binding on the root view.
        this.confirmButton.setTag(null);
        this.backButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        long _flags;
        synchronized(this)
        {
            _flags = dirtyFlags;
            dirtyFlags = 0;
        }
        
        ClickListener viewModel = this.viewModel;
        DeclareClickListener clickListener = null;

        // A single DeclareClickListener is kept across rebinds, and only its target is updated
        // each time.
        if ((_flags & 3) != 0 && viewModel != null)
        {
            clickListener = this.clickListener;

            if (clickListener == null)
            {
                clickListener = new DeclareClickListener();
                this.clickListener = clickListener;
            }

            clickListener.viewModel = viewModel;
        }

        // Both buttons share one listener, so the view model can tell them apart only by the View
        // passed to onClick. Example: flags 2 from invalidateAll with no model set clears both
        // buttons' listeners.
        if ((_flags & 3) != 0)
        {
            this.confirmButton.setOnClickListener(clickListener);
            this.backButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if (dirtyFlags != 0)
                return true;
        }

        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // Bit 2 alone satisfies the mask-3 test, so any earlier pending bit 1 does not need to
            // be kept.
            dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int _localFieldId, Object _observableObj, int _fieldId)
    {
        return false;
    }

    @Override
    public boolean setVariable(int _variableId, Object _variable)
    {
        boolean _variableSet = true;

        // Returns false for any id other than 9, without touching the binding.
        if (9 == _variableId)
        {
            setViewModel((ClickListener)_variable);
            return _variableSet;
        }

        _variableSet = false;
        return _variableSet;
    }

    @Override
    public void setViewModel(ClickListener _viewModel)
    {
        this.viewModel = _viewModel;

        synchronized(this)
        {
            dirtyFlags |= 1;
        }

        // Notifies observers under the same variable id 9 that setVariable routes here, then
        // schedules executeBindings.
        notifyPropertyChanged(9);
        requestRebind();
    }

    public static final class DeclareClickListener implements View.OnClickListener
    {
        public ClickListener viewModel;

        @Override
        public void onClick(View v)
        {
            // Reached only after executeBindings has assigned a non-null view model.
            viewModel.onClick(v);
        }
    }
}
