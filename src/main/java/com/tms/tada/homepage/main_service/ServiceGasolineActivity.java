/*
 * Collects the answers for a fuel service request through radio groups and a remark box, and turns
 * them into a GasolineServiceRequest stored in the shared AppSession. Each radio choice writes an
 * ObservableField, where null means not yet answered, and some choices reset the answers that
 * depend on them. The next-step button accepts the form only when every visible section has an
 * answer. It then either opens MyVehicleActivity or returns RESULT_OK, depending on the
 * EXTRA_SERVICE_PAGE extra read at creation. Leaving goes through goBack, which asks for
 * confirmation only when the screen was entered from settings.
 */
package com.tms.tada.homepage.main_service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import app.binding.ServiceGasolineBinding;
import app.location.ClickListener;
import app.location.RadioGroupListener;
import com.tms.tada.R;
import dialog.ConfirmDialog;
import servicedialog.GasolineOptionClickListener;
import servicerequest.GasolineServiceRequest;
import session.AppSession;
import com.tms.tada.vehicle.MyVehicleActivity;

public class ServiceGasolineActivity extends AppCompatActivity implements RadioGroupListener, View.OnClickListener, TextWatcher {

    public ServiceGasolineBinding binding;
    public AppSession repository;
    public String servicePage;

    /**
     * Each answer starts as null, which the next-step check reads as unanswered; choices that make
     * other answers invalid set those back to null.
     */
    public final ObservableField<String> fuelType = new ObservableField<>();
    public final ObservableField<Boolean> truckOption = new ObservableField<>();
    public final ObservableField<Boolean> pressureRelief = new ObservableField<>();
    public final ObservableField<Boolean> taxOption = new ObservableField<>();
    public final ObservableField<String> remark = new ObservableField<>();
    public final ObservableField<Boolean> blockOption = new ObservableField<>();

    /**
     * Time of the last accepted click in elapsedRealtime milliseconds, used to drop clicks that
     * follow within one second.
     */
    public long lastClickTime = 0L;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_gasoline);
        binding.setActivity(this);
        binding.setItemHandler(this);
        // Typing in the remark box reaches afterTextChanged, which copies the whole text into
        // remark.
        binding.timeView.searchInput.addTextChangedListener(this);
        repository = AppSession.getInstance();
        Intent intent = getIntent();
        // Null when the extra is absent; then goBack cancels without a dialog, and a completed
        // form is stored but leads to no other screen.
        servicePage = intent.getStringExtra("EXTRA_SERVICE_PAGE");
    }


    @Override
    public final void onCheckedChanged(RadioGroup radioGroup) {
        // A group with nothing checked reports -1, which matches no case below.
        int ID = radioGroup.getCheckedRadioButtonId();

        switch (ID) {
            case R.id.rb_gasoline_92:
            case R.id.rb_gasoline_95:
            case R.id.rb_gasoline_98:

                // A new gasoline grade clears the truck and pressure-relief groups and their
                // answers, so they must be chosen again; picking 95 after truck yes leaves
                // truckOption null, and next step fails while the info section is visible.
                binding.infoView.radioGroup.clearCheck();
                binding.bannerView.optionGroup.clearCheck();
                RadioButton fuelButton = this.findViewById(ID);
                CharSequence text = fuelButton.getText();
                fuelType.set(text.toString());
                truckOption.set(null);
                pressureRelief.set(null);
                break;

            // Diesel only records the fuel type and keeps the truck and pressure-relief answers as
            // they were.
            case R.id.rb_diesel: // DIESEL
                RadioButton dieselButton = this.findViewById(ID);
                fuelType.set(dieselButton.getText().toString());
                break;

            case R.id.rb_gasoline_tax_true:
                taxOption.set(true);
                break;

            case R.id.rb_gasoline_tax_false:
                // The text is cleared first because that reaches afterTextChanged and sets remark
                // to an empty string; the null set two lines later then replaces it.
                binding.timeView.searchInput.getText().clear();
                taxOption.set(false);
                remark.set(null);
                break;

            case R.id.rb_truck_true:
                truckOption.set(true);
                break;

            case R.id.rb_truck_false:
                // Answering no for truck clears the pressure-relief group and its answer, since
                // that question only applies after a yes.
                binding.bannerView.optionGroup.clearCheck();
                truckOption.set(false);
                pressureRelief.set(null);
                break;

            case R.id.rb_pressure_relief_true:
                pressureRelief.set(true);
                break;

            case R.id.rb_pressure_relief_false:
                // This choice is never written to pressureRelief; with the first banner option
                // checked it only opens a dialog whose buttons GasolineOptionClickListener
                // handles.
                if(binding.bannerView.firstOption.isChecked()){
                    ConfirmDialog confirmDialog = new ConfirmDialog(ServiceGasolineActivity.this, getString(R.string.alert_service_unsupported), getString(R.string.alert_service_gasoline_truck_pr), getString(R.string.action_cancel), getString(R.string.action_service_changed));
                    confirmDialog.clickListener = new GasolineOptionClickListener(ServiceGasolineActivity.this, confirmDialog);
                    confirmDialog.show();
                }
                break;

            case R.id.rb_block_true:
                blockOption.set(true);
                break;

            case R.id.rb_block_false:
                blockOption.set(false);
                break;
        }
    }

    /**
     * Asks first when the screen was entered from settings; any other page value, including null,
     * finishes at once with RESULT_CANCELED.
     */
    public final void goBack() {
        if ("ENTER_FROM_SETTING".equals(servicePage)) {

            ConfirmDialog confirmDialog = new ConfirmDialog(ServiceGasolineActivity.this,
                    getString(R.string.alert_undone_title),
                    getString(R.string.alert_undone_content),
                    getString(R.string.action_service_continue_write),
                    getString(R.string.action_back));

            confirmDialog.clickListener  = new ClickListener() {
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
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 0 ends this screen too, reporting RESULT_OK to its own
        // caller.
        if(requestCode == 0){
            setResult(Activity.RESULT_OK);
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

                // A section is required only while visible; a hidden section's answer may stay
                // null and goes into the request as null.
                if (binding.stationView.getRoot().getVisibility() == View.VISIBLE && fuelType.get() == null)
                    requirementFinish = false;
                if (binding.infoView.getRoot().getVisibility() == View.VISIBLE && truckOption.get() == null)
                    requirementFinish = false;
                // The banner section is judged by the checked state of its two buttons rather than
                // by an observable field.
                if (binding.bannerView.getRoot().getVisibility() == View.VISIBLE && !(binding.bannerView.secondOption.isChecked() || binding.bannerView.firstOption.isChecked()))
                    requirementFinish = false;
                if (binding.fuelView.getRoot().getVisibility() == View.VISIBLE && taxOption.get() == null)
                    requirementFinish = false;
                // Remark counts as filled only when it holds text; deleting all text leaves it
                // empty, which is treated as not filled.
                if (binding.timeView.getRoot().getVisibility() == View.VISIBLE && (remark.get() == null || remark.get().isEmpty()))
                    requirementFinish = false;
                if (binding.priceView.getRoot().getVisibility() == View.VISIBLE && blockOption.get() == null)
                    requirementFinish = false;

                if (requirementFinish) {
                    // Answers are read at this moment; the first argument is the service name from
                    // string resources.
                    GasolineServiceRequest serviceData = new GasolineServiceRequest(
                            getResources().getString(R.string.service_gasoline),
                            fuelType.get(),
                            truckOption.get(),
                            pressureRelief.get(),
                            taxOption.get(),
                            remark.get(),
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
                    Toast.makeText(ServiceGasolineActivity.this, R.string.notify_info_requirement, Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.imb_back:
                goBack();
                break;

            default:
                break;
        }
    }


    /**
     * The before- and during-edit callbacks do nothing; only afterTextChanged records the text.
     */
    @Override
    public final void beforeTextChanged(CharSequence cs, int position, int a, int b) {
    }

    @Override
    public final void onTextChanged(CharSequence cs, int c, int a, int position) {
    }

    @Override
    public final void afterTextChanged(Editable cs) {
        // remark mirrors the full text, so deleting everything leaves an empty string, which next
        // step rejects just like null.
        String string = cs.toString();
        remark.set(string);
    }

}
