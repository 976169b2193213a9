package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import app.location.ItemSelectedListener;
import app.location.RadioGroupListener;
import app.road.ExpresswayListFragment;

/**
 * Form bound to an ItemSelectedListener, a RadioGroupListener and an ExpresswayListFragment, with
 * two spinners, a logo radio group and a plate input.
 */
public abstract class SettingsFormBinding extends ViewDataBinding {
    public ItemSelectedListener mViewModel;
    public RadioGroupListener mViewModel2;
    public ExpresswayListFragment mViewModel3;
    public final Button buttonSubmit;
    public final EditText editPlate;
    public final ImageView imageLogo;
    public final RadioButton optionHotHeaded;
    public final RadioButton optionTeeHee;
    public final RadioButton optionToothy;
    public final RadioButton optionWelFun;
    public final RadioGroup radioLogo;
    public final Spinner spinnerBrand;
    public final Spinner spinnerFuel;
    public SettingsFormBinding(Object _bindingComponent, View _root
        , Button buttonSubmit
        , EditText editPlate
        , ImageView imageLogo
        , RadioButton optionHotHeaded
        , RadioButton optionTeeHee
        , RadioButton optionToothy
        , RadioButton optionWelFun
        , RadioGroup radioLogo
        , Spinner spinnerBrand
        , Spinner spinnerFuel
    ) {
        // 3 is the count of observed local fields given to ViewDataBinding, so subclasses may use
        // local field ids 0 to 2.
        super(_bindingComponent, _root, 3);
        this.buttonSubmit = buttonSubmit;
        this.editPlate = editPlate;
        this.imageLogo = imageLogo;
        this.optionHotHeaded = optionHotHeaded;
        this.optionTeeHee = optionTeeHee;
        this.optionToothy = optionToothy;
        this.optionWelFun = optionWelFun;
        this.radioLogo = radioLogo;
        this.spinnerBrand = spinnerBrand;
        this.spinnerFuel = spinnerFuel;
    }
    public abstract void setViewModel(ItemSelectedListener ViewModel);
    public abstract void setViewModel2(RadioGroupListener ViewModel2);
    public abstract void setViewModel3(ExpresswayListFragment ViewModel3);
}
