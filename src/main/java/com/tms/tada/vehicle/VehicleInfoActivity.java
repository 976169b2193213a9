/*
 * Shows one vehicle received in the `BUNDLE_VEHICLE_INFO` extra. It adds a car section or a
 * scooter section depending on whether the object is a `CarVehicle` or a `DetailState`. The
 * `VEHICLE_VIEW_ONLY` extra hides the action button in those sections. Removal is refused with a
 * toast while the session holds a vehicle; otherwise a confirm dialog is shown, and
 * `VehicleOptionClickListener` acts on it. `ErrorCallback` is an inner class, so it closes this
 * activity's loading dialog and shows the error reason.
 */
package com.tms.tada.vehicle;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;

import app.api.AuthSession;
import app.binding.ActionBaseBinding;
import app.binding.ButtonPairBinding;
import app.binding.SummaryBinding;
import dialog.ConfirmDialog;
import dialog.LoadingDialog;
import app.location.ClickListener;
import vehicle.CarPlate;
import vehicle.CarVehicle;
import vehicle.DetailState;
import session.AppSession;
import app.vehicle.VehicleOptionClickListener;

public class VehicleInfoActivity extends AppCompatActivity implements ClickListener
{
    public ButtonPairBinding binding;
    /**
     * Created when the activity is constructed. It uses `loadingDialog`, which stays null until
     * `onCreate` runs.
     */
    public final ErrorCallback errorCallback = new ErrorCallback();
    public LoadingDialog loadingDialog;
    public long lastClickTime = 0;
    public CarPlate vehicle;

    @Override
    public void onClick(View view)
    {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
        {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        switch (view.getId())
        {
            case R.id.btn_remove:

                // Removal is blocked while a vehicle is set in `AppSession`.
                if(AppSession.getInstance().getVehicle() != null){

                    Toast.makeText(this, R.string.alert_service_required_vehicle, Toast.LENGTH_SHORT).show();

                }else{

                    final ConfirmDialog cd = new ConfirmDialog(this,
                            this.getString(R.string.alert_remove_title_vehicle),
                            this.getString(R.string.alert_remove_content),
                            this.getString(R.string.action_cancel),
                            this.getString(R.string.action_remove));
                    cd.clickListener = new VehicleOptionClickListener(this, cd);
                    cd.show();
                }
                break;
            // Back is the last case, so it needs no `break`.
            case R.id.imb_back:
                finish();
        }
    }

    @Override
    public final void onCreate(Bundle state)
    {
        super.onCreate(state);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_info);
        binding.setViewModel(this);
        loadingDialog = new LoadingDialog(this);

        final LayoutInflater inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A missing extra gives null, and then only the bare layout is shown.
        vehicle =(CarPlate)this.getIntent().getSerializableExtra("BUNDLE_VEHICLE_INFO");
        // The default is false, so buttons stay visible unless the caller asks otherwise.
        boolean viewOnly = this.getIntent().getBooleanExtra("VEHICLE_VIEW_ONLY", false);

        if (vehicle != null)
        {
            binding.setItemModel(vehicle);

            // These two type checks are separate, not `else-if`. An object that is both types gets
            // both sections, with the car section first.
            if (vehicle instanceof CarVehicle)
            {
                // Inflated with attach set to false, then added explicitly with `addView`.
                final SummaryBinding b1 = DataBindingUtil.inflate(inflater, R.layout.layout_vehicle_car, binding.container, false);
                b1.setViewModel((CarVehicle) vehicle);
                b1.setClickHandler(this);
                if (viewOnly) {
                    b1.actionButton.setVisibility(View.GONE);
                }
                binding.container.addView(b1.getRoot());
            }

            if (vehicle instanceof DetailState)
            {
                final ActionBaseBinding b2 = DataBindingUtil.inflate(inflater, R.layout.layout_vehicle_scooter, binding.container, false);
                b2.setDetail((DetailState) vehicle);
                b2.setClickHandler(this);
                if (viewOnly) {
                    b2.button.setVisibility(View.GONE);
                }
                binding.container.addView(b2.getRoot());
            }
        }
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_vehicle_info, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    private class ErrorCallback extends AuthSession.Callback
    {
        @Override
        public final void onError(String reason)
        {
            loadingDialog.dismiss();
            Toast.makeText(VehicleInfoActivity.this, reason, Toast.LENGTH_SHORT).show();
        }
    }
}
