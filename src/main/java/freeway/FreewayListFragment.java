/*
 * Collects where a car is on a freeway. The freeway comes from a spinner fed by the freeway_list
 * argument, and an optional county from a second spinner. The direction comes from a radio group,
 * and the mileage from a text field. The selection callbacks keep these in fields. The submit
 * button checks them and hands one joined description to PlaceTypeChoice, while the image button
 * asks the host PlaceTypeActivity to show this fragment.
 */
package freeway;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tms.tada.R;
import com.tms.tada.map.place_type.PlaceTypeActivity;

import java.util.ArrayList;
import java.util.List;

import app.binding.RadioFormBinding2;
import app.location.ItemSelectedListener;
import app.location.RadioGroupListener;
import app.road.PlaceTypeChoice;
import model.FreewayItem;

/**
 * Car on a freeway: which one (from the list loaded by PlaceTypeActivity), the direction of travel
 * and the mileage.
 */
public class FreewayListFragment extends Fragment implements View.OnClickListener, ItemSelectedListener,
        RadioGroupListener {

    public RadioFormBinding2 binding;
    /**
     * Stays empty without the argument; the spinner then has no rows, freeway stays empty and
     * submit stays blocked.
     */
    public List<FreewayItem> freeways = new ArrayList<>();
    /**
     * Selection state, empty until the user picks; an empty county means none was chosen.
     */
    public String freeway = "";
    public String county = "";
    public String direction = "";

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_freeway, container, false);
        if (requireArguments().getSerializable("freeway_list") != null) {
            freeways = (List<FreewayItem>) requireArguments().getSerializable("freeway_list");
        }
        List<String> names = new ArrayList<>();
        for (FreewayItem item : freeways) {
            names.add(item.name);
        }
        binding.firstSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, names));
        binding.secondSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.county_list)));
        binding.setSpinnerItem(this);
        binding.setSpinnerModel(this);
        binding.setRadioModel(this);
        return binding.getRoot();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.first_spinner) {
            // The freeway spinner's rows were built from freeways in order, so position indexes
            // that list.
            freeway = freeways.get(position).name;
        } else {
            // Row 0 of the county list means no county and is stored as empty.
            county = position == 0 ? "" : (String) parent.getItemAtPosition(position);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group) {
        RadioButton button = group.findViewById(group.getCheckedRadioButtonId());
        // With nothing checked the id is -1, findViewById returns null and direction is cleared.
        direction = button == null ? "" : button.getText().toString();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_submit) {
            String mileage = binding.nameField.getText().toString();
            // Freeway, direction and mileage are all needed to find the car.
            if (freeway.isEmpty() || direction.isEmpty() || mileage.isEmpty()) {
                Toast.makeText(requireContext(), R.string.notify_info_requirement, Toast.LENGTH_SHORT).show();
                return;
            }
            // County is optional. For example, with county "", freeway "N1", direction "North" and
            // mileage "12", trim drops the leading space and the text is "N1 North 12".
            PlaceTypeChoice.choose(this, new PlaceTypeChoice(getString(R.string.place_type_freeway),
                    (county + " " + freeway + " " + direction + " " + mileage).trim()));
        } else if (view.getId() == R.id.image_view) {
            ((PlaceTypeActivity) requireActivity()).showFragment(this);
        }
    }
}
