/*
 * Binds a donation preset row so that clicks on its root layout go to a ClickListener given
 * through setImageTextHandler or setVariable id 9. The setter records a dirty bit and requests a
 * rebind. executeBindings later reads and clears those bits and installs a forwarding listener on
 * the root that is reused across passes. The dirtyFlags field, guarded by the instance lock, is
 * the state shared between the setter path and the binding pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.location.ClickListener;

import com.tms.tada.R;

public final class DonatePresetBinding extends AbstractImageTextBinding  {

    /**
     * Starts with every bit set, but the constructor's invalidateAll at once narrows it to 0x2,
     * the full-rebind bit.
     */
    public long dirtyFlags = -1L;

    public DonatePresetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    /**
     * Kept across passes so that a handler change only retargets the existing forwarder instead of
     * allocating a new one.
     */
    public DonatePresetClickListener clickHandler2;

    /**
     * Maps layout view ids to slots in the array that mapBindings fills; slot 0 is the root, so
     * the three-slot array holds root, text (1) and image (2).
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.text_donate_agency, 1);
        VIEW_IDS.put(R.id.image_preset, 2);
    }

    public final ConstraintLayout root;

    private DonatePresetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setImageTextHandler((ClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so a setter that runs during binding keeps its bit
            // for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ClickListener clickHandler = this.imageTextHandler;
        DonatePresetBinding.DonatePresetClickListener clickHandler2 = null;

        // Mask 3 covers the handler bit 0x1 and the full-rebind bit 0x2; when the handler is null,
        // clickHandler2 stays null.
        if ((dirtyFlags & 3) != 0 && clickHandler != null) {
            if (this.clickHandler2 == null) {
                clickHandler2 = new DonatePresetBinding.DonatePresetClickListener();
                this.clickHandler2 = clickHandler2;
            } else {
                clickHandler2 = this.clickHandler2;
            }

            clickHandler2.preset = clickHandler;
        }

        if ((dirtyFlags & 3) != 0) {
            // Passing null here removes any earlier click listener from the root when no handler
            // is set.
            this.root.setOnClickListener(clickHandler2);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public final void setImageTextHandler(ClickListener clickHandler) {
        this.imageTextHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    public static final class DonatePresetClickListener implements View.OnClickListener {
        public ClickListener preset;

        @Override
        public final void onClick(View v) {
            this.preset.onClick(v);
        }
    }



    // 관찰하는 필드가 없으므로 변경을 처리하지 않습니다.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

}
