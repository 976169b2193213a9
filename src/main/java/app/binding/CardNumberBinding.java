/*
 * Binds an EditText to a CouponFormFragment and installs a text watcher that rewrites the entered
 * text into digits grouped in blocks of four separated by dashes. setViewModel marks a dirty bit
 * and requests a rebind. executeBindings creates or reuses the CardNumberTextWatcher, stores the
 * fragment in it and hands it to TextBindingAdapter.setTextWatcher.
 */
package app.binding;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;
import app.coupon.CouponFormFragment;

public final class CardNumberBinding extends EditTextBinding  {

    public CardNumberTextWatcher mViewModelAfterTextChangedListener;
    public long mDirtyFlags = -1L;

    public CardNumberBinding(
            DataBindingComponent bindingComponent, View root) {
        // No id map is passed: the two slots are the root LinearLayout at 0 and the EditText at 1.
        this(
                bindingComponent,
                root,
                mapBindings(
                    bindingComponent,
                    root,
                    2,
                    null,
                    null));
    }

    private CardNumberBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                (EditText) bindings[1]);
        this.inputText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setViewModel((CouponFormFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(CouponFormFragment ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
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
        CouponFormFragment viewModel = this.viewModel;
        CardNumberTextWatcher viewModelAfterTextChangedListener = null;

        // With a null view model the watcher passed to setTextWatcher is null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelAfterTextChangedListener = mViewModelAfterTextChangedListener;
            if (viewModelAfterTextChangedListener == null) {
                viewModelAfterTextChangedListener = new CardNumberTextWatcher();
                mViewModelAfterTextChangedListener = viewModelAfterTextChangedListener;
            }
            viewModelAfterTextChangedListener.value = viewModel;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setTextWatcher(this.inputText, viewModelAfterTextChangedListener);
        }
    }
    // Listener Stub Implementations
    public final static class CardNumberTextWatcher implements TextBindingAdapter.TextChangeListener{
        public CouponFormFragment value;
        @Override
        public final void afterTextChanged(Editable arg0) {
            // well formed: at most 19 characters, a dash at every fifth place and digits elsewhere
            boolean wellFormed;
            // Text longer than 19 characters is never kept as it stands, since sixteen digits plus
            // three dashes make 19.
            if (arg0.length() <= 19) {
                wellFormed = true;
            } else {
                wellFormed = false;
            }
            for (int i = 0; i < arg0.length(); i++) {
                // The conditional binds looser than &&, so the test is whether i > 0 && (i + 1) %
                // 5 == 0. Indexes 4, 9 and 14 must be dashes and all others digits. Example:
                // 1234-5678 passes; 12345 fails at index 4.
                wellFormed &= i > 0 && (i + 1) % 5 == 0 ? '-' == arg0.charAt(i) : Character.isDigit(arg0.charAt(i));
            }
            // replace runs this watcher again. The rebuilt text always passes the check above, so
            // the second pass changes nothing and the recursion stops.
            if (!wellFormed) {
                // keep up to 16 digits and regroup them in blocks of four
                int length = arg0.length();
                // Starts zero-filled, and a zero char marks an unused slot. Digits after the
                // sixteenth are dropped. Character.isDigit also accepts digits of other scripts,
                // so those are kept.
                char[] digits = new char[16];
                int digitCount = 0;
                for (int i = 0; i < arg0.length() && digitCount < 16; i++) {
                    char charAt = arg0.charAt(i);
                    if (Character.isDigit(charAt)) {
                        digits[digitCount] = charAt;
                        digitCount++;
                    }
                }
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 16; i++) {
                    char digit = digits[i];
                    if (digit != '\0') {
                        builder.append(digit);
                        // A dash follows indexes 3, 7 and 11 but not 15. Example: 12345678 becomes
                        // 1234-5678-, and typing 9 then gives 1234-5678-9, which is already well
                        // formed.
                        if (i > 0 && i < 15 && (i + 1) % 4 == 0) {
                            builder.append('-');
                        }
                    }
                }
                // Replaces the whole original text; input with no digits becomes empty.
                arg0.replace(0, length, builder.toString());
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
