/*
 * Abstract binding for a screen with a logo, a submit button and a radio group of three options
 * (expressway, Japanese, national), holding a RoadFragment as its view model, assigned by
 * subclasses through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import app.road.RoadFragment;

public abstract class RadioChoiceBinding2 extends ViewDataBinding {
    public RoadFragment mViewModel;
    public final Button buttonSubmit;
    public final ImageView imageLogo;
    public final RadioButton optionExpressway;
    public final RadioButton optionJapanese;
    public final RadioButton optionNational;
    public final RadioGroup radioGroup;
    public RadioChoiceBinding2(Object _bindingComponent, View _root
        , Button buttonSubmit
        , ImageView imageLogo
        , RadioButton optionExpressway
        , RadioButton optionJapanese
        , RadioButton optionNational
        , RadioGroup radioGroup
    ) {
        // One observed-field slot is reserved for a subclass to watch an observable value.
        super(_bindingComponent, _root, 1);
        this.buttonSubmit = buttonSubmit;
        this.imageLogo = imageLogo;
        this.optionExpressway = optionExpressway;
        this.optionJapanese = optionJapanese;
        this.optionNational = optionNational;
        this.radioGroup = radioGroup;
    }
    public abstract void setViewModel(RoadFragment ViewModel);
}
