/*
 * Lets the user say where the car stands relative to a bridge and sends that as a road place-type
 * choice. The radio group reports each change through the standard listener. The checked label
 * fills textField, and submit hands it with the road label to PlaceTypeChoice.choose.
 */
package app.road;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.tms.tada.R;
import com.tms.tada.map.place_type.PlaceTypeActivity;

import app.binding.RadioChoiceBinding2;

/**
 * Car on an ordinary road: asks whether it stands at, under or on a bridge.
 */
public class RoadFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    public RadioChoiceBinding2 binding;
    /** The chosen answer; empty keeps the submit button disabled. */
    public final ObservableField<String> textField = new ObservableField<>("");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_road, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton button = group.findViewById(checkedId);
        // checkedId is -1 when the group is cleared, so the button is null and the answer goes
        // back to empty.
        textField.set(button == null ? "" : button.getText().toString());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_submit) {
            // textField is read at tap time, so this sends the last checked label.
            PlaceTypeChoice.choose(this, new PlaceTypeChoice(getString(R.string.place_type_road), textField.get()));
        } else if (view.getId() == R.id.image_logo) {
            ((PlaceTypeActivity) requireActivity()).showFragment(this);
        }
    }
}
