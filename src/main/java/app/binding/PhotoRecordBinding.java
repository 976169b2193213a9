/*
 * Binds a photo-record screen, made of two buttons and six included layout_photo_record_view
 * sections, to one ClickListener view model. setViewModel sets dirty bit 0x40. executeBindings
 * then installs one cached PhotoRecordClickListener on both buttons and passes the view model to
 * each included binding through setListener. Every pass also runs the six included bindings.
 * hasPendingBindings and invalidateAll visit them after this binding's own flags, so this binding
 * flushes and invalidates its children as their parent.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

import com.tms.tada.R;

public final class PhotoRecordBinding extends SixOptionBinding {

    /**
     * Twenty slots in all. Each of the six includes sits in its own LinearLayout (slots 2 to 7),
     * and its binding object is placed in slots 9 to 14.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(20);
    /**
     * Plain views located by id, taking slots 15 to 19. The constructor only casts them and keeps
     * no reference.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(2, new String[]{"layout_photo_record_view"}, new int[]{9}, new int[]{R.layout.layout_photo_record_view});
        includes.setIncludes(3, new String[]{"layout_photo_record_view"}, new int[]{10}, new int[]{R.layout.layout_photo_record_view});
        includes.setIncludes(4, new String[]{"layout_photo_record_view"}, new int[]{11}, new int[]{R.layout.layout_photo_record_view});
        includes.setIncludes(5, new String[]{"layout_photo_record_view"}, new int[]{12}, new int[]{R.layout.layout_photo_record_view});
        includes.setIncludes(6, new String[]{"layout_photo_record_view"}, new int[]{13}, new int[]{R.layout.layout_photo_record_view});
        includes.setIncludes(7, new String[]{"layout_photo_record_view"}, new int[]{14}, new int[]{R.layout.layout_photo_record_view});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_bar, 15);
        viewsWithIds.put(R.id.text_record, 16);
        viewsWithIds.put(R.id.text_title, 17);
        viewsWithIds.put(R.id.text_sub_title, 18);
        viewsWithIds.put(R.id.scroll_view, 19);
    }

    public PhotoRecordClickListener clickListener;
    /**
     * Bits 0x1 to 0x20 record changes reported for local ids 0 to 5. Bit 0x40 marks a new view
     * model and 0x80 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public PhotoRecordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }

    private PhotoRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (Button) bindings[8],
            (ImageButton) bindings[1],
            (ButtonLayoutBinding) bindings[14],
            (ButtonLayoutBinding) bindings[13],
            (ButtonLayoutBinding) bindings[11],
            (ButtonLayoutBinding) bindings[9],
            (ButtonLayoutBinding) bindings[12],
            (ButtonLayoutBinding) bindings[10]);
        // views without a binding field are still type-checked
        final ScrollView scrollView = (ScrollView) bindings[19];
        final TextView textRecord = (TextView) bindings[16];
        final TextView textSubTitle = (TextView) bindings[18];
        final TextView textTitle = (TextView) bindings[17];
        final ConstraintLayout titleBar = (ConstraintLayout) bindings[15];
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        // Registering each included binding as contained ties it to this parent, so it rebinds
        // together with the parent rather than on its own.
        setContainedBinding(this.option6);
        setContainedBinding(this.option5);
        setContainedBinding(this.option3);
        setContainedBinding(this.option1);
        setContainedBinding(this.option4);
        setContainedBinding(this.option2);
        final ConstraintLayout _old = (ConstraintLayout) bindings[0];
        _old.setTag(null);
        final LinearLayout _old2 = (LinearLayout) bindings[2];
        _old2.setTag(null);
        final LinearLayout _old3 = (LinearLayout) bindings[3];
        _old3.setTag(null);
        final LinearLayout _old4 = (LinearLayout) bindings[4];
        _old4.setTag(null);
        final LinearLayout _old5 = (LinearLayout) bindings[5];
        _old5.setTag(null);
        final LinearLayout _old6 = (LinearLayout) bindings[6];
        _old6.setTag(null);
        final LinearLayout _old7 = (LinearLayout) bindings[7];
        _old7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ClickListener viewModel = this.viewModel;
        // Mask 0xc0 is a view model change or invalidation. Changes reported by the options (bits
        // 0x1 to 0x20) never reset any listener.
        long viewModelDirty = dirtyFlags & 0xc0L;
        PhotoRecordClickListener javaViewModelClickListener;
        // A null view model yields a null wrapper. That detaches both buttons' click handlers and
        // passes null to every option, so no view keeps the previous model.
        if (viewModelDirty != 0L && viewModel != null) {
            javaViewModelClickListener = clickListener;
            if (javaViewModelClickListener == null) {
                javaViewModelClickListener = new PhotoRecordClickListener();
                clickListener = javaViewModelClickListener;
            }
            javaViewModelClickListener.value = viewModel;
        } else {
            javaViewModelClickListener = null;
        }
        if (viewModelDirty != 0L) {
            // Both buttons share one wrapper. The view model's onClick receives the clicked view,
            // which is how the two buttons can be told apart.
            this.confirmButton.setOnClickListener(javaViewModelClickListener);
            this.cancelButton.setOnClickListener(javaViewModelClickListener);
            this.option6.setListener(viewModel);
            this.option5.setListener(viewModel);
            this.option3.setListener(viewModel);
            this.option1.setListener(viewModel);
            this.option4.setListener(viewModel);
            this.option2.setListener(viewModel);
        }
        // Included bindings are flushed on every pass, whatever this binding's flags say. A
        // listener set above therefore reaches their views right away.
        executeBindingsOn(this.option1);
        executeBindingsOn(this.option2);
        executeBindingsOn(this.option3);
        executeBindingsOn(this.option4);
        executeBindingsOn(this.option5);
        executeBindingsOn(this.option6);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is handled inline and ids 1 to 5 through the onChangeItem methods. Each sets
        // one bit, from 0x1 to 0x20, only when the whole object changed (field id 0). Any other
        // local id returns false.
        switch (localFieldId) {
            case 0: {
                final ButtonLayoutBinding itemOne = (ButtonLayoutBinding) object;
                boolean changed = false;
                // field id 0 stands for every property
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                final ButtonLayoutBinding itemTwo = (ButtonLayoutBinding) object;
                return onChangeItemTwo(fieldId);
            }
            case 2: {
                final ButtonLayoutBinding itemFour = (ButtonLayoutBinding) object;
                return onChangeItemFour(fieldId);
            }
            case 3: {
                final ButtonLayoutBinding itemThree = (ButtonLayoutBinding) object;
                return onChangeItemThree(fieldId);
            }
            case 4: {
                final ButtonLayoutBinding itemFive = (ButtonLayoutBinding) object;
                return onChangeItemFive(fieldId);
            }
            case 5: {
                final ButtonLayoutBinding itemSix = (ButtonLayoutBinding) object;
                return onChangeItemSix(fieldId);
            }
        }
        return false;
    }

    /**
     * Handles local field id 1 and marks bit 0x2. A specific property id returns false and leaves
     * the flags alone.
     */
    public final boolean onChangeItemTwo(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field id 2; sets bit 0x4.
     */
    public final boolean onChangeItemFour(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field id 3; sets bit 0x8.
     */
    public final boolean onChangeItemThree(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field id 4; sets bit 0x10.
     */
    public final boolean onChangeItemFive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field id 5; sets bit 0x20.
     */
    public final boolean onChangeItemSix(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first under the lock, then each option in turn. The
        // first one with pending work ends the check.
        if (this.option1.hasPendingBindings()) {
            return true;
        }
        if (this.option2.hasPendingBindings()) {
            return true;
        }
        if (this.option3.hasPendingBindings()) {
            return true;
        }
        if (this.option4.hasPendingBindings()) {
            return true;
        }
        if (this.option5.hasPendingBindings()) {
            return true;
        }
        if (this.option6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR replaces any earlier bits with the single invalidation
            // bit, which the 0xc0 mask in executeBindings includes. The options are invalidated
            // too, so the whole tree rebinds.
            mDirtyFlags = 0x80L;
        }
        this.option1.invalidateAll();
        this.option2.invalidateAll();
        this.option3.invalidateAll();
        this.option4.invalidateAll();
        this.option5.invalidateAll();
        this.option6.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted. It goes through setViewModel, so the dirty bit and the
        // change notification for id 9 happen too. Other ids return false.
        if (9 == variableId) {
            setViewModel((ClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(ClickListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    /**
     * Adapts a button click to the view model's onClick. executeBindings sets value before
     * attaching the wrapper and detaches the wrapper when the model is null.
     */
    public static final class PhotoRecordClickListener implements View.OnClickListener {
        public ClickListener value;

        @Override
        public final void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    
}
