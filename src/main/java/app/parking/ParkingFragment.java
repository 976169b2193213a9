/*
 * Lets the user pick one car-park kind from a radio group and sends it on as a place-type choice.
 * The layout reaches onCheckedChanged and onClick through the bound model. The checked button's
 * text lands in textSearch, and the send button wraps that text with the parking label in a
 * PlaceTypeChoice.
 */
package app.parking;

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

import app.binding.RadioOptionsBinding;
import app.location.RadioGroupListener;
import app.road.PlaceTypeChoice;

/**
 * Car in a car park: asks whether it is a flat or a multi-storey one.
 */
public class ParkingFragment extends Fragment implements View.OnClickListener, RadioGroupListener {

    public RadioOptionsBinding binding;
    /** The chosen car-park kind; empty keeps the send button disabled. */
    public final ObservableField<String> textSearch = new ObservableField<>("");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_parking, container, false);
        // The layout's check and click bindings call into this fragment, so the model must be set
        // before the view is returned.
        binding.setModel(this);
        return binding.getRoot();
    }

    @Override
    public void onCheckedChanged(RadioGroup group) {
        RadioButton button = group.findViewById(group.getCheckedRadioButtonId());
        // With nothing checked the id is -1, findViewById gives null, and the choice falls back to
        // empty.
        textSearch.set(button == null ? "" : button.getText().toString());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.button_send) {
            PlaceTypeChoice.choose(this, new PlaceTypeChoice(getString(R.string.place_type_parking), textSearch.get()));
        } else if (id == R.id.button_back || id == R.id.button_close) {
            ((PlaceTypeActivity) requireActivity()).showFragment(this);
        }
    }
}
