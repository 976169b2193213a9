/*
 * Declares the abstract binding for a report form. It holds the form's next button, three text
 * inputs, four image buttons, a radio group with three radio buttons, two spinners and four text
 * views, plus five bound variables. The constructor only stores the views it is given. Subclasses
 * supply the variable setters and the binding logic. The views are final and assigned once, while
 * the variables are mutable fields that are left to the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import app.location.RadioGroupListener;
import app.report.ReportModel;
import session.AppSession;

import com.tms.tada.service.filing.FirstReportActivity;

public abstract class FirstReportBinding extends ViewDataBinding {
    public final Button nextButton;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final ImageButton firstButton;
    public final ImageButton secondButton;
    public final ImageButton thirdButton;
    public final ImageButton fourthButton;
    public final ConstraintLayout formLayout;
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final RadioButton radioThree;
    public final RadioGroup radioGroup;
    public final Spinner firstSpinner;
    public final Spinner secondSpinner;
    public final TextView titleText;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    /**
     * Variables of the layout, null until set; how each one reaches the views is decided by the
     * concrete subclass.
     */
    public ClickListener callback;
    public ReportModel model;
    public RadioGroupListener reportHandler;
    public FirstReportActivity activity;
    public AppSession viewModel;

    public FirstReportBinding(final Object _bindingComponent, final View root, final Button nextButton,
            final EditText firstInput, final EditText secondInput, final EditText thirdInput,
            final ImageButton firstButton, final ImageButton secondButton, final ImageButton thirdButton,
            final ImageButton fourthButton, final ConstraintLayout formLayout, final RadioButton radioOne,
            final RadioButton radioTwo, final RadioButton radioThree, final RadioGroup radioGroup,
            final Spinner firstSpinner, final Spinner secondSpinner, final TextView titleText,
            final TextView labelOne, final TextView labelTwo, final TextView labelThree) {
        // The 3 is the number of local fields that the base ViewDataBinding observes for this
        // layout.
        super(_bindingComponent, root, 3);
        this.nextButton = nextButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.formLayout = formLayout;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioGroup = radioGroup;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.titleText = titleText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    /**
     * Each setter is implemented by a concrete binding; this class calls none of them.
     */
    public abstract void setCallback(ClickListener callback);

    public abstract void setModel(ReportModel model);

    public abstract void setReportHandler(RadioGroupListener reportHandler);

    public abstract void setActivity(FirstReportActivity activity);

    public abstract void setViewModel(AppSession viewModel);
}
