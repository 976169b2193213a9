/*
 * Data-binding implementation for the new-card screen. It casts the layout's mapped views into the
 * base-class fields and marks changes in a bit mask. On executeBindings it points the save and
 * scan buttons at one shared listener that forwards to the activity. Each setter marks its bit and
 * requests a rebind, and the pass clears the mask under the lock before applying it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;
import com.tms.tada.payment.pay.NewCardActivity;

/**
 * Binds a NewCardActivity as the click target of the save and scan buttons. Dirty bits: 1 the
 * activity and 2 a full rebind.
 */
public final class ActivityNewCardBinding extends NewCardBinding {

    /**
     * Created on first need and then reused; later passes only change its target.
     */
    public OnClickListenerImpl clickListenerImpl;
    /**
     * Starts at -1 with every bit set, so the binding counts as pending even before invalidateAll;
     * it is guarded by this object's lock.
     */
    public long dirtyFlags = -1L;

    public ActivityNewCardBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root and the seven views tagged binding_1 to binding_7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private ActivityNewCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes must match the layout's binding tags and the order of the base
        // constructor's parameters.
        super(bindingComponent, root, (Button) bindings[1], (EditText) bindings[2], (EditText) bindings[3],
                (EditText) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageButton) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding markers that mapBindings read from these views.
        this.saveButton.setTag(null);
        this.numberInput.setTag(null);
        this.expiryInput.setTag(null);
        this.cvcInput.setTag(null);
        this.cardIcon.setTag(null);
        this.brandIcon.setTag(null);
        this.scanButton.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: bit 2 alone passes the mask-3 check in executeBindings, so other
            // pending bits add nothing.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 9 is the activity, as in the other payment screens' bindings.
        if (9 == variableId) {
            setActivity((NewCardActivity) variable);
            return true;
        }
        // Any other id is refused and nothing is stored.
        return false;
    }

    @Override
    public void setActivity(NewCardActivity activity) {
        // Only the mask is written under the lock, not this field.
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Property 9 matches the variable id that setVariable accepts.
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is read and reset together, so a setter running during this pass sets fresh
            // bits and gets another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewCardActivity activity = this.activity;
        OnClickListenerImpl clickListener = null;
        // A null activity clears both buttons' listeners.
        if ((dirtyFlags & 3) != 0) {
            if (activity != null) {
                if (clickListenerImpl == null) {
                    clickListenerImpl = new OnClickListenerImpl();
                }
                clickListener = clickListenerImpl;
                // One shared instance serves both buttons, so retargeting it here moves both to
                // the new activity.
                clickListener.activity = activity;
            }
            this.saveButton.setOnClickListener(clickListener);
            this.scanButton.setOnClickListener(clickListener);
        }
    }

    public static final class OnClickListenerImpl implements View.OnClickListener {
        public NewCardActivity activity;

        @Override
        public void onClick(View view) {
            // Both buttons reach the same activity method; only the view passed tells them apart.
            activity.onClick(view);
        }
    }
}
