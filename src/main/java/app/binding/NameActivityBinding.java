/*
 * Binds the sign-up name screen to a NameActivity presenter. It keeps the submit button's
 * background and enabled state in step with the presenter's name and gender observable fields, and
 * sends clicks, text edits and gender selection back to the presenter. Setters and field-change
 * callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views the bits touch. The three listener
 * classes are created once, kept in fields, and pointed at the current presenter on each rebind
 * that involves it.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.tms.tada.R;
import com.tms.tada.login.sign_up.NameActivity;

import adapters.TextBindingAdapter;
import resources.DrawableLoader;

public final class NameActivityBinding extends NameInputBinding {

    /**
     * Maps layout ids to slots 5–13 of the array that mapBindings fills; slots 0–4 hold the root
     * layout, clear button, name input, gender group and submit button, matching the casts in the
     * private constructor.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.finish_bar, 5);
        viewIds.put(R.id.un_finish_bar, 6);
        viewIds.put(R.id.tv_name_title, 7);
        viewIds.put(R.id.tv_name_hint, 8);
        viewIds.put(R.id.layout_name, 9);
        viewIds.put(R.id.image_name, 10);
        viewIds.put(R.id.layout_gender, 11);
        viewIds.put(R.id.rb_male, 12);
        viewIds.put(R.id.rb_female, 13);
    }

    /**
     * Pending-work bits, read and written under the lock on this: 1 = name field changed, 2 =
     * gender field changed, 4 = presenter replaced, 8 = full invalidation; executeBindings ORs
     * further derived bits (16/32, 64/128, 256/512) into its local copy to steer its later steps.
     */
    public long dirtyFlags;
    /**
     * These handler objects are reused across rebinds; each pass that involves the presenter only
     * swaps their value to the current presenter.
     */
    public NameCheckedHandler checkedHandler;
    public NameClickHandler clickHandler;
    public NameTextWatcher textWatcher;

    public NameActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 14 is the slot count: five tagged views plus the nine ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIds));
    }

    // The views are mapped once and handed to the superclass constructor.
    private NameActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[4], (EditText) bindings[2], (ImageButton) bindings[1], (RadioGroup) bindings[3]);
        // invalidateAll at the end of the constructor replaces this all-ones value with the single
        // full-rebind bit 8.
        this.dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        // The view tags that mapBindings matched are cleared once the views are held in fields.
        this.submitButton.setTag((Object) null);
        this.nameInput.setTag((Object) null);
        this.clearButton.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.genderGroup.setTag((Object) null);
        // Storing this under R.id.dataBinding lets the binding be looked up from its root view.
        root.setTag(R.id.dataBinding, (Object) this);
        // Schedules the first executeBindings, which with bit 8 set wires every listener and
        // computes the button state.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 8 alone falls inside every mask
            // executeBindings tests (0xf and 0xc), so one full pass refreshes everything.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2, the presenter, is accepted; any other id returns false, and a value
        // of the wrong type for id 2 fails the cast with ClassCastException.
        if ((2 == variableId)) {
            this.setPresenter(((NameActivity) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(NameActivity Activity) {
        this.presenter = Activity;
        synchronized (this) {
            // Bit 4 is inside mask 0xc, so the next pass points the listeners at the new presenter
            // and re-reads its fields.
            this.dirtyFlags = dirtyFlags | 4;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the name field and 1 is the gender field, matching the
        // updateRegistration slots in executeBindings; only fieldId 0 marks them dirty, and a true
        // return makes the caller request a rebind.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = dirtyFlags | 1;
                    }
                    return true;
                }
                return false;
            case 1:
                return this.onGenderChanged(fieldId);
        }
        return false;
    }

    public boolean onGenderChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = dirtyFlags | 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a change that arrives during this pass
            // sets fresh bits and causes another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NameActivity activity = this.presenter;
        long nameDirtyFlags = dirtyFlags & 0xfL;
        NameTextWatcher activityTextWatcher;
        NameClickHandler activityClickHandler;
        NameCheckedHandler activityCheckedHandler;
        boolean name_stringEmpty;
        boolean name_stringNotEmpty;

        if (nameDirtyFlags != 0L) {
            // Listeners are rebuilt only when the presenter changed or everything was invalidated;
            // with a null presenter they stay null, and the setters below then detach them.
            if ((dirtyFlags & 0xcL) != 0L && activity != null) {
                activityTextWatcher = this.textWatcher;
                if (activityTextWatcher == null) {
                    activityTextWatcher = new NameTextWatcher();
                    this.textWatcher = activityTextWatcher;
                }
                activityTextWatcher.value = activity;
                activityClickHandler = this.clickHandler;
                if (activityClickHandler == null) {
                    activityClickHandler = new NameClickHandler();
                    this.clickHandler = activityClickHandler;
                }
                activityClickHandler.value = activity;
                activityCheckedHandler = this.checkedHandler;
                if (activityCheckedHandler == null) {
                    activityCheckedHandler = new NameCheckedHandler();
                    this.checkedHandler = activityCheckedHandler;
                }
                activityCheckedHandler.value = activity;
            } else {
                activityTextWatcher = null;
                activityClickHandler = null;
                activityCheckedHandler = null;
            }

            ObservableField name;
            if (activity != null) {
                // read activity::name
                name = activity.name;
            } else {
                name = null;
            }
            // Slot 0 now observes whatever name field the current presenter holds, so its later
            // changes arrive in onFieldChange as local field 0.
            this.updateRegistration(0, name);
            String nameValue;
            if (name != null) {
                nameValue = (String) name.get();
            } else {
                nameValue = null;
            }
            if (nameValue != null) {
                // Only an actual empty string counts as empty; a null field or null value leaves
                // name_stringEmpty false, and the later steps then treat it like a filled-in name.
                name_stringEmpty = nameValue.equals("");
            } else {
                name_stringEmpty = false;
            }
            if (nameDirtyFlags != 0L) {
                // Example: name "Ann" adds bit 16 here and 512 below, which lets the gender step
                // run; name "" adds 32 and 256, and the gender step is skipped.
                dirtyFlags |= name_stringEmpty ? 32L : 16L;
            }
            name_stringNotEmpty = !name_stringEmpty;
            if ((dirtyFlags & 0xfL) != 0L) {
                if (name_stringNotEmpty) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
        } else {
            activityTextWatcher = null;
            activityClickHandler = null;
            name_stringEmpty = false;
            name_stringNotEmpty = false;
            activityCheckedHandler = null;
        }

        boolean gender_stringEmpty;
        boolean btnNextButtonEnabled;
        // 0x210 is bits 16 and 512, which are both set only for a non-empty name, so gender is
        // read and registered in slot 1 only then.
        if ((dirtyFlags & 0x210L) != 0L) {
            ObservableField gender;
            if (activity != null) {
                // read activity::gender
                gender = activity.gender;
            } else {
                gender = null;
            }
            this.updateRegistration(1, gender);
            String genderValue;
            if (gender != null) {
                genderValue = (String) gender.get();
            } else {
                genderValue = null;
            }
            if (genderValue != null) {
                gender_stringEmpty = genderValue.equals("");
            } else {
                gender_stringEmpty = false;
            }
            if ((0x200L & dirtyFlags) != 0L) {
                // With a non-empty name, the button is enabled exactly when gender is not the
                // empty string; for example, gender "" gives false.
                btnNextButtonEnabled = !gender_stringEmpty;
            } else {
                btnNextButtonEnabled = false;
            }
        } else {
            gender_stringEmpty = false;
            btnNextButtonEnabled = false;
        }

        long buttonDirtyFlags = dirtyFlags & 0xfL;
        Drawable btnNextButtonBackground;
        if (buttonDirtyFlags != 0L) {
            // the button is disabled while either the name or the gender is empty
            if (name_stringEmpty) {
                // Folding an empty name into this flag lets the single test below pick the
                // disabled drawable even when gender was never read.
                gender_stringEmpty = true;
            }
            if (!name_stringNotEmpty) {
                btnNextButtonEnabled = false;
            }
            if (buttonDirtyFlags != 0L) {
                dirtyFlags |= gender_stringEmpty ? 128L : 64L;
            }
            // gender_stringEmpty true picks the disable shape and false picks the enable shape;
            // the lookup repeats on every pass whose bits fall in 0xf.
            btnNextButtonBackground = DrawableLoader.getDrawable(this.submitButton.getContext(),
                    gender_stringEmpty ? R.drawable.shape_register_button_disable : R.drawable.shape_register_button_enable);
        } else {
            btnNextButtonBackground = null;
            btnNextButtonEnabled = false;
        }

        if ((dirtyFlags & 0xfL) != 0L) {
            this.submitButton.setBackground(btnNextButtonBackground);
            this.submitButton.setEnabled(btnNextButtonEnabled);
        }
        // One click handler serves both the submit and the clear button, and the presenter
        // receives the clicked view.
        if ((dirtyFlags & 0xcL) != 0L) {
            this.submitButton.setOnClickListener(activityClickHandler);
            TextBindingAdapter.setAfterTextChanged(this.nameInput, activityTextWatcher);
            this.clearButton.setOnClickListener(activityClickHandler);
            this.genderGroup.setOnCheckedChangeListener(activityCheckedHandler);
        }
    }

    /**
     * value must be set by executeBindings before the first callback, otherwise afterTextChanged
     * throws NullPointerException.
     */
    public static final class NameTextWatcher implements TextBindingAdapter.TextChangeListener {
        public NameActivity value;

        @Override
        public void afterTextChanged(Editable editable) {
            this.value.afterTextChanged(editable);
        }
    }

    public static final class NameCheckedHandler implements RadioGroup.OnCheckedChangeListener {
        public NameActivity value;

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Only the group is forwarded and checkedId is dropped, so the presenter reads the
            // selection from the group itself.
            this.value.onCheckedChanged(group);
        }
    }

    public static final class NameClickHandler implements View.OnClickListener {
        public NameActivity value;

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
