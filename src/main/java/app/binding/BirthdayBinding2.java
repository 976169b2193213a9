/*
 * Binds a birthday sign-up layout to a BirthdayActivity. On each rebind it copies the activity's
 * observable birthday text into the title view and sends clicks on the next button, back button
 * and root layout to the activity. Work is driven by the synchronized pendingFlags mask:
 * setActivity sets bit 2, a birthday change sets bit 1 and invalidateAll sets bit 4.
 * executeBindings takes and clears the mask, then does only the work those bits call for.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import adapters.TextBindingAdapter;
import com.tms.tada.R;
import com.tms.tada.login.sign_up.BirthdayActivity;

public final class BirthdayBinding2 extends BirthdayBinding {

    /**
     * Gives untagged views slots 5 to 8 in the 9-slot array that mapBindings fills; slots 0 to 4
     * are the tagged views passed to the superclass.
     */
    public static final SparseIntArray viewIdMap;
    public BirthdayClickListener clickListener;
    public long pendingFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.finish_bar, 5);
        viewIdMap.put(R.id.tv_birthday_title, 6);
        viewIdMap.put(R.id.tv_birthday_hint, 7);
        viewIdMap.put(R.id.iv_calendar, 8);
    }

    public BirthdayBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private BirthdayBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[4], (ImageButton) bindings[1],
                (ConstraintLayout) bindings[2], (TextView) bindings[3]);
        // Starts with every bit set; the invalidateAll call at the end of the constructor then
        // sets the mask to 4 and schedules the first bind.
        this.pendingFlags = -1;
        this.nextButton.setTag(null);
        this.backButton.setTag(null);
        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String birthdayText = null;
        BirthdayClickListener clickListener2 = null;
        long _flags;
        // Reads and clears the mask under the lock in one step, so a bit set by another thread
        // after this point causes a later rebind instead of being lost.
        synchronized (this) {
            _flags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        final BirthdayActivity localActivity = this.activity;
        // Any of bits 1, 2 and 4 refreshes the text. For example, a birthday edit alone gives
        // flags 1, so only the text is set again and the listeners are left as they are.
        final long dirtyFlags = _flags & 7;
        if (dirtyFlags != 0) {
            ObservableField birthday;
            if (localActivity != null) {
                birthday = localActivity.birthday;
            } else {
                birthday = null;
            }
            // Points local field 0 at the current activity's birthday field, so that later changes
            // to it reach onFieldChange.
            this.updateRegistration(0, birthday);
            if (birthday != null) {
                birthdayText = (String) birthday.get();
            }
            // Only an activity change (2) or a full invalidate (4) touches the listener. It is
            // created once and reused, with the new activity swapped in; with no activity it stays
            // null, which clears the three click listeners.
            if ((_flags & 6) != 0) {
                if (localActivity != null) {
                    clickListener2 = this.clickListener;
                    if (clickListener2 == null) {
                        clickListener2 = new BirthdayClickListener();
                        this.clickListener = clickListener2;
                    }
                    clickListener2.activity = localActivity;
                }
            }
        }
        if ((_flags & 6) != 0) {
            this.nextButton.setOnClickListener(clickListener2);
            this.backButton.setOnClickListener(clickListener2);
            this.rootLayout.setOnClickListener(clickListener2);
        }
        if (dirtyFlags != 0) {
            TextBindingAdapter.setText(this.titleView, birthdayText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 4;
        }
        this.requestRebind();
    }

    /**
     * Local field 0 is the birthday registration. The parameter named mLocalFieldId in
     * onChangeBirthday receives the property id, and only id 0 marks bit 1 dirty and reports the
     * change as handled.
     */
    @Override
    public final boolean onFieldChange(int mLocalFieldId, final Object mObservable, final int fieldId) {
        switch (mLocalFieldId) {
            case 0: {
                return onChangeBirthday((ObservableField) mObservable, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeBirthday(
            final ObservableField mObservable,
            final int mLocalFieldId
    ) {
        if (mLocalFieldId == 0) {
            synchronized (this) {
                pendingFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 2, which it forwards to setActivity; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, final Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setActivity((BirthdayActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The new activity's text and listeners reach the views only when the scheduled
     * executeBindings runs.
     */
    @Override
    public final void setActivity(final BirthdayActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    /**
     * One listener is reused across rebinds and forwards each click to the activity stored in it
     * at the last rebind.
     */
    public static final class BirthdayClickListener implements View.OnClickListener {
        public BirthdayActivity activity;

        @Override
        public final void onClick(final View view) {
            this.activity.onClick(view);
        }
    }
}
