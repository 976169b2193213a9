/*
 * Binds a donation input form that includes an item_preset layout as its header SwitchBinding. A
 * preset click handler and a DonationReceipt profile arrive through setters or setVariable, and
 * each one ORs in a dirty bit and requests a rebind. executeBindings wires one shared forwarding
 * listener onto the submit button, the input field and the back button. It also copies the
 * profile's checked flag into the header and always flushes the header's own pending bindings.
 * hasPendingBindings and invalidateAll both reach into the header too, so the two layouts rebind
 * together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

import invoice.DonationReceipt;

public final class DonationBinding extends InputFormBinding {
    /**
     * Describes the item_preset include inside the layout of slot 0, whose binding is placed in
     * slot 4 of the 12-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIndexes;

    public ClickListener clickHandler;
    /**
     * Starts with every bit set until the constructor's invalidateAll sets the full-rebind bit 8.
     */
    public long dirtyFlags = -1;

    static {
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(0, new String[]{"item_preset"}, new int[]{4}, new int[]{R.layout.item_preset});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.title_bar, 5);
        viewIndexes.put(R.id.text_title, 6);
        viewIndexes.put(R.id.recommend_container, 7);
        viewIndexes.put(R.id.layout_specified_donation, 8);
        viewIndexes.put(R.id.text_specified_title, 9);
        viewIndexes.put(R.id.text_specified_donation, 10);
        viewIndexes.put(R.id.image_preset, 11);
    }

    public DonationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIndexes));
    }

    private DonationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (Button) bindings[3], (EditText) bindings[2], (ImageView) bindings[11], (ImageButton) bindings[1], (SwitchBinding) bindings[4], (LinearLayout) bindings[7]);
        submitButton.setTag(null);
        inputField.setTag(null);
        backButton.setTag(null);
        // Linking the header to this binding as its container lets the included layout's rebind
        // requests go through this binding.
        if (header != null) {
            header.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Forces a first full pass, so the listeners and the header state are set before any
        // setter runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter racing with this pass keeps its bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.location.ClickListener preset = this.preset;
        DonationReceipt profile = this.profile;

        // Stays false when profile is null, so a missing profile unchecks the header on the next
        // pass.
        boolean profileChecked = false;
        ClickListener clickHandler = null;
        // Mask 10 is the preset bit 2 plus the full bit 8; with a null preset, all three views get
        // a null listener.
        if ((dirtyFlags & 10) != 0 && preset != null) {
            clickHandler = this.clickHandler;
            if (clickHandler == null) {
                clickHandler = new ClickListener();
                this.clickHandler = clickHandler;
            }
            clickHandler.presenter = preset;
        }
        // Mask 12 is the profile bit 4 plus bit 8. Example: after only setProfile the flags are 4,
        // so 4 & 12 updates the header and 4 & 10 is zero, leaving the listeners as they were.
        if ((dirtyFlags & 12) != 0 && profile != null) {
            profileChecked = profile.checked;
        }
        if ((dirtyFlags & 10) != 0) {
            submitButton.setOnClickListener(clickHandler);
            inputField.setOnClickListener(clickHandler);
            backButton.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 12) != 0) {
            header.setChecked(profileChecked);
        }
        // Runs on every pass whatever the bits, so changes set on the header directly are flushed
        // along with this binding.
        header.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending for this binding as well.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((SwitchBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 1 on a whole-object change; since 1 & 10 and 1 & 12 are both zero, such a pass only
     * reaches header.executePendingBindings.
     */
    private boolean onChangeHeader(SwitchBinding Header, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 9 routes to setPreset and 13 to setProfile; any other id returns false.
        if (9 == variableId) {
            setPreset((app.location.ClickListener) variable);
        } else if (13 == variableId) {
            setProfile((DonationReceipt) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPreset(app.location.ClickListener Preset) {
        this.preset = Preset;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setProfile(DonationReceipt Profile) {
        this.profile = Profile;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    /**
     * A single instance serves the submit button, input field and back button, so the View
     * argument is the only thing that tells presenter which one was clicked.
     */
    public static final class ClickListener implements View.OnClickListener {
        public app.location.ClickListener presenter;

        @Override
        public void onClick(View arg0) {
            presenter.onClick(arg0);
        }
    }
}
