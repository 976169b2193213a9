/*
 * Lists the vehicles held in the secondary `PlaceStore` and adds a footer row for adding a new
 * vehicle. What a tap on a vehicle does depends on the `EXTRA_VEHICLE_PAGE` extra: open its
 * details, pick it for a service or coupon step, or return it to the caller. `onActivityResult`
 * keeps the list in step with the child screens. Request 0 only refreshes, request 1 removes the
 * selected vehicle, and request 2 passes `RESULT_OK` up and closes. `onItemClick` and `onClick`
 * share `lastClickTime`, so one debounce window covers both.
 */
package com.tms.tada.vehicle;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;
import com.tms.tada.coupon.MyCouponActivity;
import com.tms.tada.vehicle.new_vehicle.NewVehicleActivity;

import app.binding.ListBinding2;
import app.location.ClickListener;
import vehicle.CarPlate;
import session.AppSession;
import app.model.PlaceStore;
import app.vehicle.VehicleItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyVehicleActivity extends AppCompatActivity implements ClickListener, AdapterView.OnItemClickListener
{
    public VehicleItemAdapter adapter;
    public ListBinding2 binding;
    public long lastClickTime = 0;
    public List<CarPlate> vehicles;
    public String vehiclePage;
    public PlaceStore vehicleManager;
    public CarPlate selectedVehicle;

    public final void refreshVehicleList()
    {
        // The store's list is created here when absent, so `vehicles` and the store share one list
        // object. Later edits to it reach the adapter through `notifyDataSetChanged`.
        if (vehicleManager.items == null)
        {
            vehicleManager.items = new ArrayList<>();
        }
        this.vehicles = vehicleManager.items;

        if (adapter == null)
        {
            // The adapter is built once, around the list reference. Later refreshes rely on
            // `vehicleManager.items` still being that same object.
            adapter = new VehicleItemAdapter(vehiclePage, vehicles);
            binding.setAdapter(adapter);
        }
        else
        {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onActivityResult(int request, int result, Intent data)
    {
        super.onActivityResult(request, result, data);

        if (result == RESULT_OK)
        {
            switch (request)
            {
                case 0: // add

                    break;

                case 1: // removed
                    // Removes by `equals` from the shared list. The detail screen was opened for
                    // `selectedVehicle`, so that is the vehicle taken out.
                    vehicleManager.items.remove(selectedVehicle);
                    break;

                case 2:
                    setResult(RESULT_OK);
                    finish();
                    return;

                default:
                    // Unknown request codes return before the refresh below.
                    return;
            }

            refreshVehicleList();
        }
    }

    @Override
    public final void onCreate(Bundle state)
    {
        super.onCreate(state);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_vehicle);
        // The caller must supply extras. `getExtras()` returning null would throw here.
        vehiclePage = getIntent().getExtras().getString("EXTRA_VEHICLE_PAGE");
        binding.setListener(this);
        binding.listView.setOnItemClickListener(this);

        if ("ENTER_FROM_SERVICE".equals(this.vehiclePage)
                || "ENTER_FROM_SERVICE_MODIFY".equals(this.vehiclePage))
        {
            binding.emptyText.setVisibility(View.VISIBLE);
        }

        vehicleManager = PlaceStore.getSecondary();
        final LayoutInflater inflater = LayoutInflater.from(this);
        // The footer is inflated without a parent and added to the list before
        // `refreshVehicleList` sets the adapter.
        final View convertView = inflater.inflate(R.layout.item_create_new, null);
        final TextView textTitle =  convertView.findViewById(R.id.text_create_title);
        textTitle.setText(getResources().getString(R.string.vehicle_added));
        binding.listView.addFooterView(convertView);

        refreshVehicleList();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Example: a tap at 5000 ms followed by one at 5600 ms is ignored. A tap at 6000 ms
        // passes, because 6000 minus 5000 is not below 1000.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
        {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // the footer row has no id
        if (id == -1)
        {
            // Request code 0 comes back to `onActivityResult`, which only refreshes the list.
            startActivityForResult(new Intent(this, NewVehicleActivity.class), 0);
        }
        else
        {
            // There is no header view, so `position` equals the index in `vehicles`.
            selectedVehicle = vehicles.get(position);

            if("ENTER_FROM_SETTING".equals(vehiclePage))
            {
                final Intent i = new Intent(this, VehicleInfoActivity.class);
                i.putExtra("BUNDLE_VEHICLE_INFO", selectedVehicle);
                i.putExtra("VEHICLE_VIEW_ONLY", false);
                startActivityForResult(i, 1);
            }
            else if("ENTER_FROM_SERVICE".equals(vehiclePage))
            {
                // In plain service mode the coupon screen is started without waiting for a result,
                // so this screen stays open beneath it.
                AppSession.getInstance().setVehicle(selectedVehicle);
                Intent i2 = new Intent(this, MyCouponActivity.class);
                i2.putExtra("EXTRA_COUPON_PAGE", "ENTER_FROM_SERVICE");
                startActivity(i2);

            }
            else if("ENTER_FROM_SERVICE_MODIFY".equals(vehiclePage))
            {
                AppSession.getInstance().setVehicle(selectedVehicle);
                Intent i2 = new Intent(this, MyCouponActivity.class);
                i2.putExtra("EXTRA_COUPON_PAGE", "ENTER_FROM_SERVICE_MODIFY");
                // Request code 2 makes `onActivityResult` pass `RESULT_OK` back and finish,
                // closing this screen as well.
                startActivityForResult(i2, 2);
            }
            else if("ENTER_FROM_COMBO".equals(vehiclePage))
            {
                // The chosen vehicle goes back to the caller as the result. Page values not
                // matched above only record `selectedVehicle`.
                Intent i = new Intent();
                i.putExtra("BUNDLE_VEHICLE_INFO", selectedVehicle);
                setResult(RESULT_OK, i);
                finish();
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
        {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (view.getId() == R.id.imb_back)
        {
            finish();
        }
    }
}
