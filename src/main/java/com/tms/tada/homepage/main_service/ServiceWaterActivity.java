/*
 * Collects one answer for a water service request, the block option, and stores a
 * WaterServiceRequest in the shared AppSession. The radio group writes blockOption, and the
 * next-step button requires it only while its section is visible. On success the screen opens
 * MyVehicleActivity or returns RESULT_OK, depending on the EXTRA_SERVICE_PAGE extra. Leaving goes
 * through goBack, which asks for confirmation only when the screen was entered from settings.
 */
package com.tms.tada.homepage.main_service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import app.binding.ServiceWaterBinding;
import app.location.ClickListener;
import app.location.RadioGroupListener;
import com.tms.tada.R;
import session.AppSession;
import servicerequest.WaterServiceRequest;
import com.tms.tada.vehicle.MyVehicleActivity;
import dialog.ConfirmDialog;

public class ServiceWaterActivity extends AppCompatActivity
        implements View.OnClickListener, RadioGroupListener {


    public ServiceWaterBinding binding;
    public AppSession repository;
    public String servicePage;


    /**
     * Null until a block choice is made; the next-step check reads null as unanswered.
     */
    public final ObservableField<Boolean> blockOption = new ObservableField<>();

    /**
     * Time of the last accepted click in elapsedRealtime milliseconds, used to drop clicks that
     * follow within one second.
     */
    public long lastClickTime = 0L;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_water);
        binding.setActivity(this);
        binding.setViewModel(this);
        repository = AppSession.getInstance();
        Intent intent = getIntent();
        // Null when the extra is absent; then goBack cancels without a dialog, and a completed
        // form is stored but leads to no other screen.
        servicePage = intent.getStringExtra("EXTRA_SERVICE_PAGE");
    }


    @Override
    public final void onCheckedChanged(RadioGroup radioGroup) {
        // A group with nothing checked reports -1, which matches neither case.
        int ID = radioGroup.getCheckedRadioButtonId();
        switch (ID) {
            case R.id.rb_block_true:
                blockOption.set(true);
                break;

            case R.id.rb_block_false:
                blockOption.set(false);
                break;
        }

    }

    /**
     * Asks first when entered from settings; any other page value, including null, finishes at
     * once with RESULT_CANCELED.
     */
    public final void goBack() {
        if ("ENTER_FROM_SETTING".equals(servicePage)) {

            ConfirmDialog confirmDialog = new ConfirmDialog(ServiceWaterActivity.this,
                    getString(R.string.alert_undone_title),
                    getString(R.string.alert_undone_content),
                    getString(R.string.action_service_continue_write),
                    getString(R.string.action_back));

            confirmDialog.clickListener = new ClickListener() {
                @Override
                public final void onClick(View cb) {
                    int id = cb.getId();
                    switch (id) {
                        case R.id.btn_option_1:
                            // turn back
                            confirmDialog.cancel();
                            break;
                        case R.id.btn_option_2:
                            // leave
                            confirmDialog.cancel();
                            // Leaving discards the session data through repository.clear() before
                            // finishing, and sets no result.
                            repository.clear();
                            finish();
                            break;
                        default:
                            break;
                    }
                }
            };
            confirmDialog.show();
        } else {
            this.setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        goBack();
    }


    @Override
    public void onClick(View cb) {
        // Clicks less than 1000 ms after the last accepted one are dropped without moving
        // lastClickTime; with one accepted at 5000, a click at 5800 is ignored and one at 6000 is
        // accepted.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        switch (cb.getId()) {
            case R.id.btn_next_step:
                boolean requirementFinish = true;

                // While the block section is hidden the form always passes, and the request
                // carries a null block option.
                if (binding.askBlock.getRoot().getVisibility() == View.VISIBLE && blockOption.get() == null)
                    requirementFinish = false;

                if (requirementFinish) {
                    WaterServiceRequest serviceData = new WaterServiceRequest(
                            getResources().getString(R.string.service_water),
                            blockOption.get()
                    );

                    // The request is stored in the shared session and the session's service flag
                    // is set to false before any navigation.
                    repository.setService(serviceData);
                    repository.setServiceFlag(false);

                    // From settings the flow moves on to the vehicle screen while this one stays
                    // open; in modify mode it returns RESULT_OK and finishes; any other page value
                    // stores the request and stays.
                    if ("ENTER_FROM_SETTING".equals(servicePage)) {
                        Intent intent = new Intent(this, MyVehicleActivity.class);
                        intent.putExtra("EXTRA_VEHICLE_PAGE", "ENTER_FROM_SERVICE");
                        startActivity(intent);
                    } else if ("ENTER_FROM_SERVICE_MODIFY".equals(servicePage)) {
                        this.setResult(Activity.RESULT_OK);
                        finish();
                    }

                } else {
                    Toast.makeText(ServiceWaterActivity.this, R.string.notify_info_requirement, Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.imb_back:
                goBack();
                break;

            default:
                break;
        }
    }

}
