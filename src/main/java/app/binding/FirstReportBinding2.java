/*
 * Binds the first-report form to five variables: a click presenter, a session that supplies label
 * text, the activity with three observable text fields, a report model and a radio-group handler.
 * Each setter ORs its own bit into dirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits, then refreshes only the views whose masks they hit. The
 * activity's name, phone and place observables are registered so that their changes set bits 0x2,
 * 0x1 and 0x4, which decide whether three buttons are shown. Text typed into the three inputs is
 * written back to those observables through numbered callbacks.
 */
package app.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.callback.ClickCallback;
import app.location.ClickListener;
import app.location.RadioGroupListener;
import app.report.ReportModel;
import service.ServiceInfo;
import session.AppSession;
import com.tms.tada.R;
import com.tms.tada.service.filing.FirstReportActivity;

public final class FirstReportBinding2 extends FirstReportBinding implements ClickCallback.ClickCallbackHandler {

    /**
     * Maps the layout ids of views that carry no binding expression to their slot in the array
     * that mapBindings returns. The static block at the end of the class fills it, and that block
     * runs before any constructor can.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /**
     * Created lazily in executeBindings and then reused; when the callback changes only its
     * presenter is swapped, so the buttons keep the same listener object.
     */
    public FirstReportClickListener clickListener;

    /**
     * Follows the same lazy, reused pattern for the radio group; its handler is replaced on each
     * pass that carries 0x80 or a full rebind.
     */
    public FirstReportCheckedListener checkedListener;

    /**
     * The three callbacks are final and built once in the constructor, so every full rebind hands
     * the same objects to the inputs.
     */
    public final ClickCallback firstCallback;

    public final ClickCallback secondCallback;

    public final ClickCallback thirdCallback;

    /**
     * Bits of pending change: 0x1 phone, 0x2 name and 0x4 place observable; 0x8 callback, 0x10
     * viewModel, 0x20 activity, 0x40 model and 0x80 reportHandler; 0x100 a full rebind. It starts
     * with every bit set, but the constructor's invalidateAll overwrites it with 0x100.
     */
    public long dirtyFlags = -1L;

    public FirstReportBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree and fills a 25-slot array: tagged views go to slots 0 to
        // 13 and the id-mapped views to slots 14 to 24.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 25, null, viewIdToIndex));
    }

    private FirstReportBinding2(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Each cast depends on its slot holding that widget type; if a view moves to another
        // index, this line fails with a ClassCastException.
        super(bindingComponent, view, (Button) views[13], (EditText) views[9], (EditText) views[3],
                (EditText) views[5], (ImageButton) views[1], (ImageButton) views[4], (ImageButton) views[6],
                (ImageButton) views[10], (ConstraintLayout) views[12], (RadioButton) views[21],
                (RadioButton) views[22], (RadioButton) views[20], (RadioGroup) views[11], (Spinner) views[17],
                (Spinner) views[16], (TextView) views[7], (TextView) views[23], (TextView) views[8],
                (TextView) views[2]);
        // Clearing the tags drops the markers the layout used to place these views in the array.
        nextButton.setTag(null);
        firstInput.setTag(null);
        secondInput.setTag(null);
        thirdInput.setTag(null);
        firstButton.setTag(null);
        secondButton.setTag(null);
        thirdButton.setTag(null);
        fourthButton.setTag(null);
        formLayout.setTag(null);

        ConstraintLayout _0 = (ConstraintLayout) views[0];
        _0.setTag(null);
        radioGroup.setTag(null);
        titleText.setTag(null);
        labelTwo.setTag(null);
        labelThree.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding so that it can be found from
        // the view.
        view.setTag(R.id.dataBinding, this);
        // Each id is handed back to this handler when its input's text changes. In d() they
        // cross: id 1 serves secondInput, id 3 firstInput and id 2 thirdInput.
        firstCallback = new ClickCallback(this, 1);
        secondCallback = new ClickCallback(this, 3);
        thirdCallback = new ClickCallback(this, 2);

        // Runs last, after the callbacks exist, so that the first pass (flag 0x100) can hand them
        // to the inputs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: a setter or observable change that lands while this
        // pass runs sets fresh bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ClickListener callback = this.callback;
        AppSession activityViewModel = viewModel;
        FirstReportActivity activity = this.activity;
        ReportModel model = this.model;
        RadioGroupListener myActivityReportHandlerFirstReportRadioGroupHandlerActivity = reportHandler;

        FirstReportClickListener myActivityListenerTypeClickListenerActivityMyActivity;
        // Mask 0x108 means a new callback or a full rebind. With a null callback the listener
        // stays null, so the button assignments below remove any listener already attached.
        if ((dirtyFlags & 0x108L) != 0L && callback != null) {
            myActivityListenerTypeClickListenerActivityMyActivity = this.clickListener;
            if (myActivityListenerTypeClickListenerActivityMyActivity == null) {
                myActivityListenerTypeClickListenerActivityMyActivity = new FirstReportClickListener();
                this.clickListener = myActivityListenerTypeClickListenerActivityMyActivity;
            }
            myActivityListenerTypeClickListenerActivityMyActivity.presenter = callback;
        } else {
            myActivityListenerTypeClickListenerActivityMyActivity = null;
        }

        String titleText;
        String activityOutResultLabelDeathOrInjureAt;
        String activityOutResultLabelPhone;
        String activityOutResultLabelWorkerPlace;
        ServiceInfo.DetailRecord activityFirstReportOutJsonDetail = null;
        // Mask 0x110 means a new viewModel or a full rebind. The chain runs from the session to
        // ServiceInfo to its detail, and a null link at any step leaves the detail null.
        if ((dirtyFlags & 0x110L) != 0L) {
            ServiceInfo activityFirstReportOut = activityViewModel != null ? activityViewModel.getServiceInfo() : null;
            activityFirstReportOutJsonDetail = activityFirstReportOut != null ? activityFirstReportOut.detail : null;
        }
        // With no detail, all four label strings stay null; under 0x110 they are still written to
        // the views, which blanks them.
        if (activityFirstReportOutJsonDetail != null) {
            titleText = activityFirstReportOutJsonDetail.title;
            activityOutResultLabelDeathOrInjureAt = activityFirstReportOutJsonDetail.deathOrInjureAt;
            activityOutResultLabelPhone = activityFirstReportOutJsonDetail.phone;
            activityOutResultLabelWorkerPlace = activityFirstReportOutJsonDetail.workerPlace;
        } else {
            titleText = null;
            activityOutResultLabelDeathOrInjureAt = null;
            activityOutResultLabelPhone = null;
            activityOutResultLabelWorkerPlace = null;
        }

        int activityPhoneViewModelIsEmpty1 = 0;
        int activityNamePlaceViewModelIsEmpty1 = 0;
        int activityPlaceVisibility = 0;
        // Mask 0x127 covers the three observables, a new activity (0x20) and a full rebind, and
        // each inner block narrows to one observable. For example, setActivity sets only 0x20,
        // which hits 0x121, 0x122 and 0x124, so all three observables are re-registered and all
        // three visibilities recomputed. A change to the phone observable alone sets 0x1, and only
        // the phone block runs.
        if ((dirtyFlags & 0x127L) != 0L) {
            if ((dirtyFlags & 0x121L) != 0L) {
                ObservableField activityPhone = activity != null ? activity.phoneObservable : null;
                // Slot 0 ties this observable to case 0 of onFieldChange; a new activity, or null,
                // replaces the earlier registration in that slot.
                updateRegistration(0, activityPhone);

                String activityPhoneViewModelWorkerPhone = activityPhone != null ? (String) activityPhone.get() : null;
                // Null and an empty string both count as empty: "" gives GONE for thirdButton,
                // while "a" gives VISIBLE.
                boolean activityPhoneViewModelIsEmpty = (activityPhoneViewModelWorkerPhone != null
                        ? activityPhoneViewModelWorkerPhone.length() : 0) == 0;
                if (activityPhoneViewModelIsEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }

                activityPhoneViewModelIsEmpty1 = activityPhoneViewModelIsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x122L) != 0L) {
                ObservableField activityName = activity != null ? activity.nameObservable : null;
                // Slot 1 routes changes of the name observable to onFieldTwoChanged.
                updateRegistration(1, activityName);

                String activityNameViewModelAccidentName = activityName != null ? (String) activityName.get() : null;
                boolean activityNameViewModelIsEmpty = (activityNameViewModelAccidentName != null
                        ? activityNameViewModelAccidentName.length() : 0) == 0;
                if (activityNameViewModelIsEmpty) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }

                activityNamePlaceViewModelIsEmpty1 = activityNameViewModelIsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x124L) != 0L) {
                ObservableField activityActivityPlace = activity != null ? activity.placeObservable : null;
                // Slot 2 routes changes of the place observable to onFieldThreeChanged.
                updateRegistration(2, activityActivityPlace);

                String activityActivityPlaceActivityPlace = activityActivityPlace != null
                        ? (String) activityActivityPlace.get() : null;
                boolean activityPlaceViewModelIsEmpty = (activityActivityPlaceActivityPlace != null
                        ? activityActivityPlaceActivityPlace.length() : 0) == 0;
                if (activityPlaceViewModelIsEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }

                activityPlaceVisibility = activityPlaceViewModelIsEmpty ? View.GONE : View.VISIBLE;
            }
        }

        String modelService;
        String modelAddress;
        // Mask 0x140 means a new model or a full rebind; a null model blanks the text of both
        // inputs.
        if ((dirtyFlags & 0x140L) != 0L && model != null) {
            modelService = model.service;
            modelAddress = model.address;
        } else {
            modelService = null;
            modelAddress = null;
        }

        FirstReportCheckedListener myActivityReportHandler2FirstReportRadioGroupHandlerActivity;
        // Mask 0x180 means a new reportHandler or a full rebind; a null handler leaves the
        // listener null, so the group's listener is removed.
        if ((dirtyFlags & 0x180L) != 0L && myActivityReportHandlerFirstReportRadioGroupHandlerActivity != null) {
            myActivityReportHandler2FirstReportRadioGroupHandlerActivity = this.checkedListener;
            if (myActivityReportHandler2FirstReportRadioGroupHandlerActivity == null) {
                myActivityReportHandler2FirstReportRadioGroupHandlerActivity = new FirstReportCheckedListener();
                this.checkedListener = myActivityReportHandler2FirstReportRadioGroupHandlerActivity;
            }
            myActivityReportHandler2FirstReportRadioGroupHandlerActivity.handler =
                    myActivityReportHandlerFirstReportRadioGroupHandlerActivity;
        } else {
            myActivityReportHandler2FirstReportRadioGroupHandlerActivity = null;
        }

        if ((dirtyFlags & 0x108L) != 0L) {
            // All six views share one listener, so the presenter can tell them apart only by the
            // view it receives.
            this.nextButton.setOnClickListener(myActivityListenerTypeClickListenerActivityMyActivity);
            this.firstButton.setOnClickListener(myActivityListenerTypeClickListenerActivityMyActivity);
            this.secondButton.setOnClickListener(myActivityListenerTypeClickListenerActivityMyActivity);
            this.thirdButton.setOnClickListener(myActivityListenerTypeClickListenerActivityMyActivity);
            this.fourthButton.setOnClickListener(myActivityListenerTypeClickListenerActivityMyActivity);
            this.formLayout.setOnClickListener(myActivityListenerTypeClickListenerActivityMyActivity);
        }
        if ((dirtyFlags & 0x110L) != 0L) {
            // firstInput gets the session's phone label, while titleText, labelTwo and labelThree
            // get the title, workerPlace and deathOrInjureAt labels.
            TextBindingAdapter.setText(this.firstInput, activityOutResultLabelPhone);
            TextBindingAdapter.setText(this.titleText, titleText);
            TextBindingAdapter.setText(this.labelTwo, activityOutResultLabelWorkerPlace);
            TextBindingAdapter.setText(this.labelThree, activityOutResultLabelDeathOrInjureAt);
        }
        // only on a full rebind
        if ((dirtyFlags & 0x100L) != 0L) {
            TextBindingAdapter.setOnClick(this.firstInput, secondCallback);
            TextBindingAdapter.setOnClick(this.secondInput, firstCallback);
            TextBindingAdapter.setOnClick(this.thirdInput, thirdCallback);
        }
        if ((dirtyFlags & 0x140L) != 0L) {
            // secondInput shows the model's address and thirdInput shows its service.
            TextBindingAdapter.setText(this.secondInput, modelAddress);
            TextBindingAdapter.setText(this.thirdInput, modelService);
        }
        if ((dirtyFlags & 0x122L) != 0L) {
            // Visibility follows the observables: secondButton tracks name, thirdButton tracks
            // phone and fourthButton tracks place.
            this.secondButton.setVisibility(activityNamePlaceViewModelIsEmpty1);
        }
        if ((dirtyFlags & 0x121L) != 0L) {
            this.thirdButton.setVisibility(activityPhoneViewModelIsEmpty1);
        }
        if ((dirtyFlags & 0x124L) != 0L) {
            this.fourthButton.setVisibility(activityPlaceVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            this.radioGroup.setOnCheckedChangeListener(myActivityReportHandler2FirstReportRadioGroupHandlerActivity);
        }
    }

    @Override
    public final void setReportHandler(RadioGroupListener reportHandler) {
        // Every setter follows this pattern: store the field, OR its bit in under the lock, notify
        // with the same id that setVariable uses, then call requestRebind to schedule
        // executeBindings.
        this.reportHandler = reportHandler;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids map as follows: 9 callback, 32 viewModel, 2 activity, 33 model and 27 reportHandler.
        // Any other id returns false, and a value of the wrong type fails with a
        // ClassCastException.
        boolean variableSet = true;
        if (9 == variableId) {
            setCallback((ClickListener) variable);
        }
        else if (32 == variableId) {
            setViewModel((AppSession) variable);
        }
        else if (2 == variableId) {
            setActivity((FirstReportActivity) variable);
        }
        else if (33 == variableId) {
            setModel((ReportModel) variable);
        }
        else if (27 == variableId) {
            setReportHandler((RadioGroupListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCallback(ClickListener callback) {
        this.callback = callback;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
    @Override
    public final void setViewModel(AppSession viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }
    @Override
    public final void setActivity(FirstReportActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
    @Override
    public final void setModel(ReportModel Model) {
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x100. That is
                // enough because every mask in executeBindings includes 0x100.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is still waiting for executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and fieldId 0 means the
        // observable's whole value changed; other field ids are ignored. Returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 : {
                ObservableField activityPhone = (ObservableField) object;
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                ObservableField activityName = (ObservableField) object;
                return onFieldTwoChanged(fieldId);
            }
            case 2 : {
                ObservableField activityPlace = (ObservableField) object;
                return onFieldThreeChanged(fieldId);
            }
        }
        return false;
    }
    /** An input's text goes to the activity's field that its callback stands for: 1 name, 2 phone, 3 place. */
    @Override
    public final void onCallbackTextChanged(int callbackId, Editable text) {
        // Reads the activity at the moment of typing, so with no activity bound the text is
        // dropped. Any id other than 1 or 2 falls through to the place observable.
        FirstReportActivity activity = this.activity;
        if (activity != null) {
            (callbackId == 1 ? activity.nameObservable : callbackId == 2 ? activity.phoneObservable
                    : activity.placeObservable).set(text.toString());
        }
    }

    /**
     * Handles the name observable (slot 1): it sets 0x2, which only the 0x122 block reads.
     */
    public final boolean onFieldTwoChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Handles the place observable (slot 2): it sets 0x4, which only the 0x124 block reads.
     */
    public final boolean onFieldThreeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    public static final class FirstReportCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener
    {
        public RadioGroupListener handler;

        @Override
        public final void onCheckedChanged(RadioGroup group, int checkedId)
        {
            // Forwards only the group and drops checkedId, so the handler gets the selection only
            // through the group. executeBindings attaches this listener only with a non-null
            // handler.
            this.handler.onCheckedChanged(group);
        }
    }

    public static final class FirstReportClickListener implements android.view.View.OnClickListener{
        public ClickListener presenter;
        @Override
        public final void onClick(View arg0) {
            // executeBindings builds this listener only for a non-null callback, so presenter is
            // set before the listener is ever attached.
            this.presenter.onClick(arg0);
        }
    }
    // views without a binding expression, found by id
    static {
        // Slots 14 to 24 follow the fourteen views that carry expressions (slots 0 to 13).
        viewIdToIndex.put(R.id.title_bar, 14);
        viewIdToIndex.put(R.id.scroll_view, 15);
        viewIdToIndex.put(R.id.sp_accident_type, 16);
        viewIdToIndex.put(R.id.sp_accident_situation, 17);
        viewIdToIndex.put(R.id.text_injury, 18);
        viewIdToIndex.put(R.id.layout_injury, 19);
        viewIdToIndex.put(R.id.rb_injury_none, 20);
        viewIdToIndex.put(R.id.rb_injury, 21);
        viewIdToIndex.put(R.id.rb_injury_death, 22);
        viewIdToIndex.put(R.id.text_car_damage, 23);
        viewIdToIndex.put(R.id.imb_car_damage, 24);
    }
}
