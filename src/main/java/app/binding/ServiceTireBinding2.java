/*
 * Binds a tire-service screen to a ServiceTireActivity and a RadioGroupListener, and drives six
 * included question layouts through their own child bindings. It observes three fields of the
 * activity (damage text, accident flag, backup flag) and uses them to show or hide three of the
 * included layouts. It also routes the confirm and back buttons to the activity and passes the
 * listener down to the included bindings. Setters and field callbacks OR bits into dirtyFlags;
 * executeBindings clears them under the lock, updates only the views whose masks are hit, then
 * flushes every child binding. invalidateAll and hasPendingBindings likewise cascade to all six
 * children.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;
import com.tms.tada.homepage.main_service.ServiceTireActivity;

import app.location.RadioGroupListener;

public final class ServiceTireBinding2 extends ServiceTireBinding {

    /**
     * Slot 2, the LinearLayout, holds six includes whose bindings go into slots 4–9 in the order
     * of the given names and layout ids; slots 10–13 come from viewIds, giving 14 slots in all.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(2, new String[] {"item_ask_tire_damage", "item_ask_tire_backup", "item_ask_tire_tools", "item_ask_accident_confirm", "item_ask_accident_report", "item_ask_block"}, new int[] {4, 5, 6, 7, 8, 9}, new int[] {R.layout.item_ask_tire_damage, R.layout.item_ask_tire_backup, R.layout.item_ask_tire_tools, R.layout.item_ask_accident_confirm, R.layout.item_ask_accident_report, R.layout.item_ask_block});

        viewIds = new SparseIntArray();
        viewIds.put(R.id.title_bar, 10);
        viewIds.put(R.id.text_service_title, 11);
        viewIds.put(R.id.text_tire_title, 12);
        viewIds.put(R.id.scroll_container, 13);
    }

    public long dirtyFlags;
    public ServiceTireClickHandler clickHandler;

    public ServiceTireBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIds));
    }

    // The views are mapped once and handed to the superclass constructor.
    private ServiceTireBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4–9 arrive as binding objects rather than views because they were declared as
        // includes above.
        super(bindingComponent, root, (Button) bindings[3], (ImageButton) bindings[1], (RadioGroupBinding) bindings[7], (RadioGroupBinding2) bindings[8], (RadioBinding) bindings[9], (RadioGroupBinding5) bindings[5], (AbstractRadioChoiceBinding) bindings[4], (RadioGroupBinding7) bindings[6]);
        this.dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        this.confirmButton.setTag((Object) null);
        this.backButton.setTag((Object) null);
        // Each child gets this as its containing binding, so a rebind that a child requests is
        // routed through this binding; a null child is skipped.
        if (this.tireRotateSelection != null) {
            this.tireRotateSelection.mContainingBinding = this;
        }
        if (this.tirePressureCheckSelection != null) {
            this.tirePressureCheckSelection.mContainingBinding = this;
        }
        if (this.tireCheckSelection != null) {
            this.tireCheckSelection.mContainingBinding = this;
        }
        if (this.frontTireGroupInfo != null) {
            this.frontTireGroupInfo.mContainingBinding = this;
        }
        if (this.backTireGroupInfo != null) {
            this.backTireGroupInfo.mContainingBinding = this;
        }
        if (this.tireSpareSelection != null) {
            this.tireSpareSelection.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        ((LinearLayout) bindings[2]).setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first under the lock, then each child outside it,
        // stopping at the first child with pending work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.backTireGroupInfo.hasPendingBindings()) {
            return true;
        }
        if (this.frontTireGroupInfo.hasPendingBindings()) {
            return true;
        }
        if (this.tireSpareSelection.hasPendingBindings()) {
            return true;
        }
        if (this.tireRotateSelection.hasPendingBindings()) {
            return true;
        }
        if (this.tirePressureCheckSelection.hasPendingBindings()) {
            return true;
        }
        if (this.tireCheckSelection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2048 is in every mask executeBindings tests, so the next pass re-reads all three
            // fields, rewires both buttons and re-sends the listener; each child is invalidated as
            // well.
            this.dirtyFlags = 2048L;
        }
        this.backTireGroupInfo.invalidateAll();
        this.frontTireGroupInfo.invalidateAll();
        this.tireSpareSelection.invalidateAll();
        this.tireRotateSelection.invalidateAll();
        this.tirePressureCheckSelection.invalidateAll();
        this.tireCheckSelection.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 1, 3 and 4 match the updateRegistration slots in executeBindings (damage text,
        // accident, backup); the bits set for ids 0, 2 and 5–8 fall outside every mask
        // executeBindings tests, so such a change only leads to a pass that flushes the children.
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
                return this.onDamageDescriptionChanged(fieldId);
            case 2:
                return this.onTermsCheckChanged(fieldId);
            case 3:
                return this.onAccidentOptionChanged(fieldId);
            case 4:
                return this.onBackupOptionChanged(fieldId);
            case 5:
                return this.onItemDamageChanged(fieldId);
            case 6:
                return this.onTermsTiresChanged(fieldId);
            case 7:
                return this.onTermsRotateChanged(fieldId);
            case 8:
                return this.onItemSpareChanged(fieldId);
        }
        return false;
    }

    /**
     * Each onXChanged method reacts only to fieldId 0 and ORs one distinct bit: 4 here, then 128,
     * 64, 16, 8, 2, 32 and 256 in the methods that follow.
     */
    public boolean onTermsCheckChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = dirtyFlags | 4;
            }
            return true;
        }
        return false;
    }

    public boolean onTermsRotateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = dirtyFlags | 128;
            }
            return true;
        }
        return false;
    }

    public boolean onTermsTiresChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = dirtyFlags | 64;
            }
            return true;
        }
        return false;
    }

    public boolean onBackupOptionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = dirtyFlags | 16;
            }
            return true;
        }
        return false;
    }

    public boolean onAccidentOptionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = dirtyFlags | 8;
            }
            return true;
        }
        return false;
    }

    public boolean onDamageDescriptionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = dirtyFlags | 2;
            }
            return true;
        }
        return false;
    }

    public boolean onItemDamageChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = dirtyFlags | 32;
            }
            return true;
        }
        return false;
    }

    public boolean onItemSpareChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = dirtyFlags | 256;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 sets the activity and id 27 the listener; any other id returns false, and a
        // wrong-typed value fails the cast.
        if ((2 == variableId)) {
            this.setActivity(((ServiceTireActivity) variable));
        } else if ((27 == variableId)) {
            this.setListener(((RadioGroupListener) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(ServiceTireActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 512 is in masks 0xa1a and 0xa00 but not 0xc00, so a new activity re-reads its
            // fields and rewires both buttons while the children keep their current listener.
            this.dirtyFlags = dirtyFlags | 512;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public void setListener(RadioGroupListener Presenter) {
        this.listener = Presenter;
        synchronized (this) {
            // Bit 1024 is only in mask 0xc00, so a new listener is pushed to all six children
            // without re-reading the activity's fields.
            this.dirtyFlags = dirtyFlags | 1024;
        }
        this.notifyPropertyChanged(27);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ServiceTireActivity activity = this.activity;
        RadioGroupListener presenter = this.listener;
        int viewVisibilityActivityDamageDescription;
        ServiceTireClickHandler presenterOnClickActivityServiceTireClickHandler;
        int viewVisibilityActivityAccidentOption;
        int viewVisibilityActivityBackupOption;

        // 0xa1a covers full invalidation, the activity, and the damage, accident and backup
        // fields. Example: a backup change alone (bit 16) enters here, but of the three field
        // steps only the backup step's mask 0xa10 is hit.
        if ((dirtyFlags & 0xa1aL) != 0L) {
            long damageDirtyFlags = dirtyFlags & 0xa02L;
            if (damageDirtyFlags != 0L) {
                ObservableField activityDamageDescription;
                if (activity != null) {
                    // read activity::damageDescription
                    activityDamageDescription = activity.tireDamage;
                } else {
                    activityDamageDescription = null;
                }
                this.updateRegistration(1, activityDamageDescription);
                String damageDescriptionValue;
                if (activityDamageDescription != null) {
                    damageDescriptionValue = (String) activityDamageDescription.get();
                } else {
                    damageDescriptionValue = null;
                }
                boolean activityDamageDescriptionSingle;
                if (damageDescriptionValue != null) {
                    // The damage text is compared case-insensitively with the string resource
                    // tire_damage_single; only a match makes the layout visible, and null text
                    // counts as no match.
                    activityDamageDescriptionSingle = damageDescriptionValue.equalsIgnoreCase(this.mRoot.getResources().getString(R.string.tire_damage_single));
                } else {
                    activityDamageDescriptionSingle = false;
                }
                if (damageDirtyFlags != 0L) {
                    dirtyFlags |= activityDamageDescriptionSingle ? 32768L : 16384L;
                }
                if (!activityDamageDescriptionSingle) {
                    viewVisibilityActivityDamageDescription = View.GONE;
                } else {
                    viewVisibilityActivityDamageDescription = View.VISIBLE;
                }
            } else {
                // This 0 equals View.VISIBLE but is never applied, because the setVisibility call
                // below is guarded by the same mask as this step.
                viewVisibilityActivityDamageDescription = 0;
            }

            // With a null activity the buttons get a null listener; the stored handler object is
            // kept for later reuse.
            if ((dirtyFlags & 0xa00L) != 0L && activity != null) {
                presenterOnClickActivityServiceTireClickHandler = this.clickHandler;
                if (presenterOnClickActivityServiceTireClickHandler == null) {
                    presenterOnClickActivityServiceTireClickHandler = new ServiceTireClickHandler();
                    this.clickHandler = presenterOnClickActivityServiceTireClickHandler;
                }
                presenterOnClickActivityServiceTireClickHandler.value = activity;
            } else {
                presenterOnClickActivityServiceTireClickHandler = null;
            }

            long accidentDirtyFlags = dirtyFlags & 0xa08L;
            if (accidentDirtyFlags != 0L) {
                ObservableField activityAccidentOption;
                if (activity != null) {
                    // read activity::accidentOption
                    activityAccidentOption = activity.accident;
                } else {
                    activityAccidentOption = null;
                }
                // Slot 3 now observes the accident field of the current activity, so its changes
                // come back through onAccidentOptionChanged.
                this.updateRegistration(3, activityAccidentOption);
                // safeUnbox turns a null Boolean into false, so a missing field or value hides the
                // layout.
                boolean accidentOptionChecked = ViewDataBinding.safeUnbox(activityAccidentOption != null ? (Boolean) activityAccidentOption.get() : null);
                if (accidentDirtyFlags != 0L) {
                    dirtyFlags |= accidentOptionChecked ? 131072L : 65536L;
                }
                if (!accidentOptionChecked) {
                    viewVisibilityActivityAccidentOption = View.GONE;
                } else {
                    viewVisibilityActivityAccidentOption = View.VISIBLE;
                }
            } else {
                viewVisibilityActivityAccidentOption = 0;
            }

            long backupDirtyFlags = dirtyFlags & 0xa10L;
            if (backupDirtyFlags != 0L) {
                ObservableField activityBackupOption;
                if (activity != null) {
                    // read activity::backupOption
                    activityBackupOption = activity.tireBackup;
                } else {
                    activityBackupOption = null;
                }
                this.updateRegistration(4, activityBackupOption);
                boolean backupOptionChecked = ViewDataBinding.safeUnbox(activityBackupOption != null ? (Boolean) activityBackupOption.get() : null);
                if (backupDirtyFlags != 0L) {
                    dirtyFlags |= backupOptionChecked ? 8192L : 4096L;
                }
                if (!backupOptionChecked) {
                    viewVisibilityActivityBackupOption = View.GONE;
                } else {
                    viewVisibilityActivityBackupOption = View.VISIBLE;
                }
            } else {
                viewVisibilityActivityBackupOption = 0;
            }
        } else {
            presenterOnClickActivityServiceTireClickHandler = null;
            viewVisibilityActivityDamageDescription = 0;
            viewVisibilityActivityAccidentOption = 0;
            viewVisibilityActivityBackupOption = 0;
        }

        final boolean dirtyDiffNeZero = (dirtyFlags & 0xc00L) != 0;
        // When only a field bit is set, the handler local is null here, but this guard keeps the
        // buttons' existing listener.
        if ((dirtyFlags & 0xa00L) != 0L) {
            this.confirmButton.setOnClickListener(presenterOnClickActivityServiceTireClickHandler);
            this.backButton.setOnClickListener(presenterOnClickActivityServiceTireClickHandler);
        }
        if (dirtyDiffNeZero) {
            // The listener is handed to each child through that child's own setter; the children
            // bind it in the flush at the end.
            this.tireRotateSelection.setRadioGroupHandler(presenter);
            this.tirePressureCheckSelection.setViewModel(presenter);
            this.tireCheckSelection.setViewModel(presenter);
            this.frontTireGroupInfo.setChoices(presenter);
            this.backTireGroupInfo.setViewModel(presenter);
            this.tireSpareSelection.setModel(presenter);
        }
        // The backup flag controls the pressure-check layout, the damage text the front-tire
        // layout and the accident flag the spare layout.
        if ((dirtyFlags & 0xa10L) != 0L) {
            this.tirePressureCheckSelection.mRoot.setVisibility(viewVisibilityActivityBackupOption);
        }
        if ((dirtyFlags & 0xa02L) != 0L) {
            this.frontTireGroupInfo.mRoot.setVisibility(viewVisibilityActivityDamageDescription);
        }
        if ((dirtyFlags & 0xa08L) != 0L) {
            this.tireSpareSelection.mRoot.setVisibility(viewVisibilityActivityAccidentOption);
        }
        // Children are flushed last so they bind with the listener and visibility just applied;
        // this runs on every pass, whatever bits were set.
        this.backTireGroupInfo.executePendingBindings();
        this.frontTireGroupInfo.executePendingBindings();
        this.tireSpareSelection.executePendingBindings();
        this.tireRotateSelection.executePendingBindings();
        this.tirePressureCheckSelection.executePendingBindings();
        this.tireCheckSelection.executePendingBindings();
    }

    public static final class ServiceTireClickHandler implements View.OnClickListener {
        public ServiceTireActivity value;

        @Override
        public void onClick(View arg0) {
            // value is the activity from the last pass that hit 0xa00; both buttons share this
            // handler, and the clicked view is passed through.
            this.value.onClick(arg0);
        }
    }
}
