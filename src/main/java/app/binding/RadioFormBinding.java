/*
 * Abstract binding for a form with a confirm button, a close button, three EditTexts, a load
 * layout, three radio groups with their buttons and a TextView named radioVehicle. It carries two
 * variables, a ClickListener and a RadioGroupListener, each set through its own abstract setter.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import app.location.RadioGroupListener;

public abstract class RadioFormBinding extends ViewDataBinding {
    public ClickListener mViewModel1;
    public RadioGroupListener mViewModel2;
    public final Button confirmButton;
    public final EditText editChinese;
    public final EditText editEnglish;
    public final EditText editEnglishAGW;
    public final ImageButton imageClose;
    public final ConstraintLayout layoutLoad;
    public final RadioButton radioAluminium;
    public final RadioButton radioChoice1;
    public final RadioButton radioChoice2;
    public final RadioGroup radioGroup;
    public final RadioGroup radioGroupCDW;
    public final RadioGroup radioGroupMiano;
    public final TextView radioVehicle;
    /**
     * Subclasses must pass views in exactly this declared order; swapping two arguments of the
     * same type, such as the three EditTexts or the three RadioGroups, still compiles but stores
     * the wrong view in each field.
     */
    public RadioFormBinding(Object _bindingComponent, View _root
        , Button confirmButton
        , EditText editChinese
        , EditText editEnglish
        , EditText editEnglishAGW
        , ImageButton imageClose
        , ConstraintLayout layoutLoad
        , RadioButton radioAluminium
        , RadioButton radioChoice1
        , RadioButton radioChoice2
        , RadioGroup radioGroup
        , RadioGroup radioGroupCDW
        , RadioGroup radioGroupMiano
        , TextView radioVehicle
    ) {
        // Passes zero observed-field slots to ViewDataBinding.
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
        this.editChinese = editChinese;
        this.editEnglish = editEnglish;
        this.editEnglishAGW = editEnglishAGW;
        this.imageClose = imageClose;
        this.layoutLoad = layoutLoad;
        this.radioAluminium = radioAluminium;
        this.radioChoice1 = radioChoice1;
        this.radioChoice2 = radioChoice2;
        this.radioGroup = radioGroup;
        this.radioGroupCDW = radioGroupCDW;
        this.radioGroupMiano = radioGroupMiano;
        this.radioVehicle = radioVehicle;
    }
    public abstract void setViewModel1(ClickListener ViewModel1);
    public abstract void setViewModel2(RadioGroupListener ViewModel2);
}
