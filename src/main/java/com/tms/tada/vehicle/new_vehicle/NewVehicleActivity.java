package com.tms.tada.vehicle.new_vehicle;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tms.tada.R;

import app.binding.VehicleTypeBinding;
import app.location.ClickListener;
import app.vehicle2.CarFragment;
import app.vehicle2.ScooterFragment;

/**
 * Adds a vehicle: the user picks car or scooter, and the form for that type opens below the
 * list. The form sets RESULT_OK and closes this screen once the server has stored the vehicle.
 */
public class NewVehicleActivity extends AppCompatActivity implements ClickListener, AdapterView.OnItemClickListener
{
    public VehicleTypeBinding binding;
    public FragmentManager fragmentManager;

    @Override
    public final void onCreate(Bundle state)
    {
        super.onCreate(state);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_vehicle);
        binding.setViewModel(this);
        fragmentManager = getSupportFragmentManager();

        // Row 0 is a car, row 1 a scooter.
        binding.listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                new String[] {getString(R.string.car), getString(R.string.scooter)}));
        binding.listView.setOnItemClickListener(this);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Fragment form = position == 0 ? new CarFragment() : new ScooterFragment();
        Bundle args = new Bundle();
        args.putString("VEHICLE_TYPE", position == 0 ? "Car" : "Scooter");
        form.setArguments(args);
        fragmentManager.beginTransaction().replace(R.id.vehicle_container, form).commit();

        // The form's close button shows the type list again.
        binding.vehicleTypeLayout.setVisibility(View.GONE);
    }

    /** The back button. */
    @Override
    public void onClick(View view)
    {
        finish();
    }
}
