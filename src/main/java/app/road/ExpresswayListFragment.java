/*
 * Collects where on an expressway the car stands and sends it as one place-type choice.
 * onCreateView fills two spinners: one with the names of the records passed under expressway_list,
 * and one with the county_list array. The spinner, radio group and mileage text callbacks each
 * fill one field. Submit joins those fields with the expressway label through
 * PlaceTypeChoice.choose.
 */
package app.road;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.tms.tada.R;
import com.tms.tada.map.place_type.PlaceTypeActivity;

import java.util.ArrayList;
import java.util.List;

import adapters.TextBindingAdapter;
import app.binding.SettingsFormBinding;
import app.location.ItemSelectedListener;
import app.location.RadioGroupListener;
import model.AddressRecord;

/**
 * Car on an expressway: which one (from the list loaded by PlaceTypeActivity), the direction of
 * travel and the mileage.
 */
public class ExpresswayListFragment extends Fragment implements View.OnClickListener, ItemSelectedListener,
        RadioGroupListener, TextBindingAdapter.TextChangeListener {

    public SettingsFormBinding binding;
    public List<AddressRecord> expressways = new ArrayList<>();
    public String county = "";
    /** Mileage, direction and expressway name; the submit button waits for all three. */
    public final ObservableField<String> textField = new ObservableField<>("");
    public final ObservableField<String> statusField = new ObservableField<>("");
    public final ObservableField<String> storeCodeField = new ObservableField<>("");

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_expressway, container, false);
        // Without this argument the list stays empty, so the expressway spinner has no rows.
        if (requireArguments().getSerializable("expressway_list") != null) {
            expressways = (List<AddressRecord>) requireArguments().getSerializable("expressway_list");
        }
        List<String> names = new ArrayList<>();
        for (AddressRecord record : expressways) {
            names.add(record.name);
        }
        binding.spinnerBrand.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, names));
        binding.spinnerFuel.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.county_list)));
        binding.setViewModel(this);
        binding.setViewModel2(this);
        binding.setViewModel3(this);
        return binding.getRoot();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.spinner_brand) {
            // A spinner position indexes expressways directly, which holds because the adapter's
            // names were built from the same list in the same order.
            storeCodeField.set(expressways.get(position).name);
        } else {
            // Position 0 of the county list counts as no county and clears it. Any other row's
            // text becomes the county.
            county = position == 0 ? "" : (String) parent.getItemAtPosition(position);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group) {
        RadioButton button = group.findViewById(group.getCheckedRadioButtonId());
        // An unchecked group gives id -1 and a null button, which clears the direction.
        statusField.set(button == null ? "" : button.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {
        textField.set(editable.toString());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_submit) {
            // The four parts are joined with single spaces and trimmed only at the ends. With no
            // county, expressway A, direction North and mileage 12, the text " A North 12" becomes
            // "A North 12". An empty middle part still leaves a double space.
            PlaceTypeChoice.choose(this, new PlaceTypeChoice(getString(R.string.place_type_expressway),
                    (county + " " + storeCodeField.get() + " " + statusField.get() + " " + textField.get()).trim()));
        } else if (view.getId() == R.id.image_logo) {
            ((PlaceTypeActivity) requireActivity()).showFragment(this);
        }
    }
}
