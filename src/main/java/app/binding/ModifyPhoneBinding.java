/*
 * Binds a phone-editing screen to a ModifyPhoneActivity. setActivity marks bit 0x2.
 * executeBindings registers the activity's phoneField observable, so onFieldChange can mark bit
 * 0x1 when the number changes. Each pass recomputes the confirm button's enabled state and
 * background from whether the number is empty. Click and text forwarders are rebuilt only when the
 * activity changes or everything is invalidated. The forwarders are kept in fields and reused, and
 * all state moves through dirtyFlags under the instance lock.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.tms.tada.R;
import com.tms.tada.mypage.ModifyPhoneActivity;

import resources.DrawableLoader;
import adapters.TextBindingAdapter;

public final class ModifyPhoneBinding extends AbstractModifyPhoneBinding {

    public long dirtyFlags = -1L;

    public ModifyPhoneBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 root, 1 back button, 2 phone input, 3 confirm button, and 4 to 8 from
        // VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    public ModifyPhoneClickListener clickHandler;

    /**
     * Reused between passes; only its activity reference is replaced.
     */
    public ModifyPhoneTextWatcher textWatcher;

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title_bar, 4);
        VIEW_IDS.put(R.id.tv_phone_title, 5);
        VIEW_IDS.put(R.id.tv_phone_content, 6);
        VIEW_IDS.put(R.id.layout_edit_phone, 7);
        VIEW_IDS.put(R.id.iv_phone, 8);
    }

    private ModifyPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[3], (EditText) bindings[2], (ImageButton) bindings[1]);
        // These views are fetched only so the slot array is fully consumed; no field keeps them.
        ImageView phoneIcon = (ImageView) bindings[8];
        ConstraintLayout editPhoneLayout = (ConstraintLayout) bindings[7];
        ConstraintLayout titleBar = (ConstraintLayout) bindings[4];
        TextView phoneContent = (TextView) bindings[6];
        TextView phoneTitle = (TextView) bindings[5];
        this.confirmButton.setTag(null);
        this.phoneInput.setTag(null);
        this.backButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Variable id 2 is the activity; any other id returns false.
        if (2 == variableId) {
            setActivity((ModifyPhoneActivity) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and reset under the lock so a field change during binding schedules another
            // pass rather than vanishing.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ModifyPhoneActivity activity = this.activity;

        ObservableField phoneValueField = null;
        boolean enabled = false;
        boolean phoneEmpty = false;
        Drawable background = null;
        ModifyPhoneClickListener clickListener = null;
        ModifyPhoneTextWatcher textChangeListener = null;

        // Mask 7 is the phone field bit 0x1, the activity bit 0x2 and the full-rebind bit 0x4, so
        // the button state is refreshed for any of them.
        if ((dirtyFlags & 7) != 0) {
            if (activity != null) {
                phoneValueField = activity.phoneField;
            }
            // Registering slot 0 each pass keeps observation pointed at the current activity's
            // field; with a null activity the slot gets null.
            updateRegistration(0, phoneValueField);
            String phoneValue = phoneValueField != null ? (String) phoneValueField.get() : null;
            // Only an empty string counts as empty; a null value gives false, so the button is
            // enabled. For example, "" disables it, while "12345" or null enables it.
            phoneEmpty = phoneValue != null ? phoneValue.equals("") : false;

            if ((dirtyFlags & 7) != 0) {
                if (phoneEmpty) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            enabled = !phoneEmpty;
            // The drawable follows the same test as the enabled flag, so the look and the state
            // cannot disagree.
            background = DrawableLoader.getDrawable(this.confirmButton.getContext(), phoneEmpty ? R.drawable.shape_button_full_big_disable : R.drawable.shape_button_full_big_enable);
        }

        // Mask 6 excludes the phone bit, so typing never rebuilds the listeners; a null activity
        // leaves both listeners null.
        if ((dirtyFlags & 6) != 0 && activity != null) {
            if (this.textWatcher == null) {
                textChangeListener = new ModifyPhoneBinding.ModifyPhoneTextWatcher();
                this.textWatcher = textChangeListener;
            } else {
                textChangeListener = this.textWatcher;
            }

            textChangeListener.activity = activity;
            if (this.clickHandler == null) {
                clickListener = new ModifyPhoneBinding.ModifyPhoneClickListener();
                this.clickHandler = clickListener;
            } else {
                clickListener = this.clickHandler;
            }

            clickListener.activity = activity;
        }

        if ((dirtyFlags & 7) != 0) {
            this.confirmButton.setBackground(background);
            this.confirmButton.setEnabled(enabled);
        }

        if ((dirtyFlags & 6) != 0) {
            // The same click forwarder serves the confirm and back buttons, so
            // ModifyPhoneActivity.onClick receives both views.
            this.confirmButton.setOnClickListener(clickListener);
            TextBindingAdapter.setTextWatcher(this.phoneInput, textChangeListener);
            this.backButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit, which every mask in executeBindings includes.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // 전화번호 필드 전체가 바뀐 경우에만 다시 바인딩합니다.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    // Returning true lets the base class request a rebind for the bit just set.
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setActivity(ModifyPhoneActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 2, the same id setVariable accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    public static final class ModifyPhoneClickListener implements View.OnClickListener {
        public ModifyPhoneActivity activity;

        @Override
        public final void onClick(View v) {
            // Assumes executeBindings has already set activity; it is only attached after that
            // assignment.
            this.activity.onClick(v);
        }
    }

    public static final class ModifyPhoneTextWatcher implements TextBindingAdapter.TextChangeListener {
        public ModifyPhoneActivity activity;

        @Override
        public final void afterTextChanged(Editable s) {
            this.activity.afterTextChanged(s);
        }
    }

}
