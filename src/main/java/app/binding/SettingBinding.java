/*
 * Binds a settings screen to its activity. setActivity stores the activity, sets bit 0x2 and
 * requests a rebind. executeBindings then sends clicks on five views to the activity's onClick
 * through one reused listener, and shows the activity's observable app version in versionText.
 * That observable is registered in slot 0, so when its value changes onFieldChange sets 0x1 and
 * the next pass rewrites only the version text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.tms.tada.R;
import com.tms.tada.setting.MySettingActivity;

public final class SettingBinding extends MySettingBinding{

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public SettingClickListener clickListener;

    /**
     * Bits: 0x1 version observable, 0x2 activity and 0x4 full rebind. invalidateAll replaces the
     * initial all-ones value with 0x4.
     */
    public long dirtyFlags = -1L;

    public SettingBinding(DataBindingComponent bindingComponent, View view) {
        // Uses 19 slots: the root and bound views fill 0 to 6, and id-mapped views fill 7 to 18.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, null, viewIdToIndex));
    }

    private SettingBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (ConstraintLayout) views[5], (ImageButton) views[1],
                (ConstraintLayout) views[2], (ConstraintLayout) views[3], (ConstraintLayout) views[6],
                (TextView) views[4]);
        root.setTag(null);
        backButton.setTag(null);

        ConstraintLayout _0 = (ConstraintLayout) views[0];
        _0.setTag(null);
        menuItemOne.setTag(null);
        menuItemTwo.setTag(null);
        menuItemThree.setTag(null);
        versionText.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MySettingActivity activity = this.activity;
        SettingClickListener myActivityListenerTypeClickListenerActivityMySettingActivity = null;
        String activityAppVersionValue;

        // Mask 0x7 matches any bit, so the version is re-read and re-registered on every pass,
        // even one triggered only by 0x1.
        if ((dirtyFlags & 0x7L) != 0L) {

            // The listener is built only for a new activity or a full rebind with a non-null
            // activity. A version change alone leaves it null here, but the 0x6 check below then
            // skips the listener assignments, so the attached listeners stay.
            if ((dirtyFlags & 0x6L) != 0L && activity != null) {
                myActivityListenerTypeClickListenerActivityMySettingActivity = this.clickListener;
                if (myActivityListenerTypeClickListenerActivityMySettingActivity == null) {
                    myActivityListenerTypeClickListenerActivityMySettingActivity = new SettingClickListener();
                    this.clickListener = myActivityListenerTypeClickListenerActivityMySettingActivity;
                }
                myActivityListenerTypeClickListenerActivityMySettingActivity.activity = activity;
            }

                ObservableField activityAppVersion = activity != null ? activity.appVersion : null;
                // Slot 0 links the observable to onFieldChange; a null activity clears that
                // registration and leaves the version text null.
                updateRegistration(0, activityAppVersion);

                activityAppVersionValue = activityAppVersion != null ? (String) activityAppVersion.get() : null;
        } else {
            activityAppVersionValue = null;
        }

        if ((dirtyFlags & 0x6L) != 0L) {
            // On a 0x6 pass with a null activity, all five views lose their click listener.
            this.root.setOnClickListener(myActivityListenerTypeClickListenerActivityMySettingActivity);
            this.backButton.setOnClickListener(myActivityListenerTypeClickListenerActivityMySettingActivity);
            this.menuItemOne.setOnClickListener(myActivityListenerTypeClickListenerActivityMySettingActivity);
            this.menuItemTwo.setOnClickListener(myActivityListenerTypeClickListenerActivityMySettingActivity);
            this.menuItemThree.setOnClickListener(myActivityListenerTypeClickListenerActivityMySettingActivity);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            TextBindingAdapter.setText(this.versionText, activityAppVersionValue);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 is registered. fieldId 0 means a whole-value change, and returning true lets
        // the base class schedule the rebind.
        if (localFieldId != 0) {
            return false;
        }
        ObservableField activityAppVersion = (ObservableField) object;
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks, so a full pass refreshes the listeners and the
                // version.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 2 is accepted; any other id returns false, and a value of the wrong type fails
        // with a ClassCastException.
        if (2 == variableId) {
            setActivity((MySettingActivity) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setActivity(MySettingActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    public static final class SettingClickListener implements android.view.View.OnClickListener{
        public MySettingActivity activity;
        @Override
        public final void onClick(View arg0) {
            // The activity is set before this listener is attached, because the listener is built
            // only for a non-null activity.
            this.activity.onClick(arg0);
        }
    }
    // views without a binding expression, found by id
    static {
        // Slots 7 to 18 follow the seven views, root included, that are filled by their tags.
        viewIdToIndex.put(R.id.title_bar, 7);
        viewIdToIndex.put(R.id.image_notification, 8);
        viewIdToIndex.put(R.id.text_notification, 9);
        viewIdToIndex.put(R.id.image_notification_arrow, 10);
        viewIdToIndex.put(R.id.image_policy, 11);
        viewIdToIndex.put(R.id.text_user_policy, 12);
        viewIdToIndex.put(R.id.image_policy_arrow, 13);
        viewIdToIndex.put(R.id.layout_app_version, 14);
        viewIdToIndex.put(R.id.text_delete_account, 15);
        viewIdToIndex.put(R.id.image_delete_account_arrow, 16);
        viewIdToIndex.put(R.id.image_sign_out, 17);
        viewIdToIndex.put(R.id.text_sign_out, 18);
    }
}
