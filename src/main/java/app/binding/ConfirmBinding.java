/*
 * Binds a confirmation layout with two buttons and two texts, and routes both buttons' clicks to
 * one bound ClickListener. setListener and invalidateAll set bits in dirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, then attaches a single
 * reused OnClickListenerImpl to both buttons.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

import com.tms.tada.R;

public final class ConfirmBinding extends TwoButtonBinding {

    /**
     * Views found by id rather than by binding tag: the title goes to slot 3 and the content to
     * slot 4 of the mapBindings array.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.text_title, 3);
        VIEWS_WITH_IDS.put(R.id.text_content, 4);
    }


    public OnClickListenerImpl clickListener;
    /**
     * Bit 1 means the listener changed and bit 2 means a full refresh; the -1 start value is
     * replaced by invalidateAll at the end of the constructor.
     */
    public long dirtyFlags = -1L;

    public ConfirmBinding(DataBindingComponent mBindingComponent, View root) {
        // mapBindings fills a 5-slot array: slot 0 is the root LinearLayout, 1 and 2 are the
        // buttons, and 3 and 4 are the texts.
        this(mBindingComponent, root, ViewDataBinding.mapBindings(mBindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private ConfirmBinding(DataBindingComponent mBindingComponent, View root, Object[] bindings) {
        super(mBindingComponent, root,
                (Button) bindings[1],
                (Button) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[3]
        );

        ((Button) bindings[1]).setTag(null);
        ((Button) bindings[2]).setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        // No observables are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long currentFlag;
        ClickListener listener;
        OnClickListenerImpl clickListenerAndListener = null;

        synchronized (this) {
            currentFlag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        listener = this.listener;

        // Mask 3 covers both bits, so either a new listener or a full refresh rebuilds the
        // wrapper. With a null listener the wrapper stays null, and both buttons below get a null
        // click listener.
        if ((currentFlag & 3) != 0) {
            if ((currentFlag & 3) != 0) {
                if (listener != null) {

                    if(clickListener == null) {
                        clickListenerAndListener = new OnClickListenerImpl();
                        clickListener = clickListenerAndListener;
                    } else {
                        clickListenerAndListener = this.clickListener;
                    }

                    // Only the handler is swapped, so both buttons keep the same wrapper instance
                    // across rebinds.
                    clickListenerAndListener.handler = listener;
                }
            }
        }
        if ((currentFlag & 3) != 0) {
            this.leftButton.setOnClickListener(clickListenerAndListener);
            this.rightButton.setOnClickListener(clickListenerAndListener);
        }
    }

    @Override
    public void setListener(ClickListener object) {
        this.listener = object;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // 9 is the listener's data-binding variable id; any other id is rejected with false.
        if (9 == variableId) {
            setListener((ClickListener) value);
            return true;
        }
        return false;
    }

    public static final class OnClickListenerImpl implements android.view.View.OnClickListener {

        public ClickListener handler;

        @Override
        public final void onClick(android.view.View view) {
            this.handler.onClick(view);
        }
    }
}
