/*
 * Concrete binding for a row with two text views and two images that shows an AccidentReport: the
 * first text gets the client name, or a fixed label when that name is null, and the second text
 * gets the date and time. setVariable for id 15 stores the report and sets bit 0. executeBindings
 * snapshots and clears the flags and, when the model or full-rebind bit is set, reads both values
 * and writes them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.order2.AccidentReport;

import com.tms.tada.R;

public final class UserTypeBinding extends app.binding.TextPairBinding4  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The two images are found by id into slots 3 and 4 and kept only as constructor locals;
        // the text views come from tagged slots 1 and 2.
        sViewsWithIds.put(R.id.image_icon, 3);
        sViewsWithIds.put(R.id.image_right, 4);
    }

    public UserTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private UserTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((TextView) bindings[1])
            , ((TextView) bindings[2])
            );
        ImageView imageIcon = (ImageView) bindings[3];
        ImageView imageRight = (ImageView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone forces the first full pass, since every section of executeBindings
                // tests mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The report is assigned directly to the inherited field; ids other than 15 return false
        // and change nothing.
        if (15 == variableId) {
            this.mViewModel = (AccidentReport) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(15);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccidentReport viewModel = mViewModel;
        java.lang.String viewModelClientName = null;
        java.lang.String viewModelClientNameViewModelInt0Androi = null;
        java.lang.String viewModelDateTime = null;
        boolean viewModelClientNameViewModelInt0AndroidDatabindingInverseAdaptersStringToInt = false;
        if ((dirtyFlags & 0x3L) != 0) {


                // A null report leaves both strings null, so the first text still shows the label
                // and the second is cleared.
                if (viewModel != null) {
                    viewModelClientName = viewModel.getClientName();
                    viewModelDateTime = viewModel.getDateTime();
                }

                viewModelClientNameViewModelInt0AndroidDatabindingInverseAdaptersStringToInt = viewModelClientName == null;
            // Bit 3 records a null name and bit 2 a present one; they are set only on the local
            // copy, and the later checks test just mask 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelClientNameViewModelInt0AndroidDatabindingInverseAdaptersStringToInt) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Example: a report whose getClientName returns null and getDateTime returns a value puts
        // the label in firstText and that value in secondText.
        if ((dirtyFlags & 0x3L) != 0) {
            // fall back to a fixed label when the report has no client name
            viewModelClientNameViewModelInt0Androi = viewModelClientNameViewModelInt0AndroidDatabindingInverseAdaptersStringToInt ? "\u7121\u5ba2\u6236\u5225" : viewModelClientName;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, viewModelClientNameViewModelInt0Androi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, viewModelDateTime);
        }
    }
    // bit 0: viewModel, bit 1: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
