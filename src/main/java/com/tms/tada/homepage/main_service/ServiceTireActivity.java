/*
 * Collects the answers for a tire service request and turns them into a TireServiceRequest stored
 * in the shared AppSession. Radio choices write ObservableFields, where null means unanswered, and
 * some choices clear the answers that depend on them. Choosing a police or ambulance report opens
 * the shared CallChoiceDialog with a number. Confirming in that dialog logs the call, asks for
 * CALL_PHONE when needed, and dials through dialPhone, directly or from the permission result. The
 * next-step check, navigation and goBack follow the same rules as the other service screens, keyed
 * by the EXTRA_SERVICE_PAGE extra.
 */
package com.tms.tada.homepage.main_service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import app.binding.ServiceTireBinding;
import app.location.ClickListener;
import app.location.RadioGroupListener;
import com.tms.tada.R;
import logger.CallLogger;
import event.CallRecord;
import dialog.ConfirmDialog;
import servicedialog.TireOptionClickListener;
import servicerequest.TireServiceRequest;
import session.AppSession;
import com.tms.tada.vehicle.MyVehicleActivity;

import java.util.Calendar;

public class ServiceTireActivity extends
        AppCompatActivity implements View.OnClickListener, RadioGroupListener {


    public ServiceTireBinding binding;
    public AppSession repository;
    public String servicePage;


    /**
     * Set when a report choice picks a number; dialPhone reads phoneNumber later, including after
     * the permission answer arrives.
     */
    public CallChoiceDialog callDialog;
    public String phoneNumber;

    public final ObservableField<String> tireDamage = new ObservableField<>();
    public final ObservableField<Boolean> tireBackup = new ObservableField<>();
    public final ObservableField<Boolean> tireTools = new ObservableField<>();
    public final ObservableField<Boolean> accident = new ObservableField<>();
    public final ObservableField<String> reportType = new ObservableField<>();
    public final ObservableField<Boolean> blockOption = new ObservableField<>();
    public long lastClickTime = 0L;
    /**
     * Request code passed with the CALL_PHONE request and matched again in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CALL_PERMISSION = 0;


    /**
     * One handler per activity, handed to CallChoiceDialog.obtain each time the dialog is opened.
     */
    public final CallChoiceHandler callChoiceHandler = new CallChoiceHandler();
    private final class CallChoiceHandler implements CallChoiceDialog.CallChoiceListener {
        @Override
        public final void onChoice(String number, boolean choice) {
            // Only a confirm choice logs and dials; the record holds the current time and the
            // number as parsed by CallRecord.parseNumber.
            if (choice) {
                CallLogger callLogger = new CallLogger();
                CallRecord callRecord = new CallRecord(Calendar.getInstance().getTime(), CallRecord.parseNumber(number));
                // The call is logged before the permission check, so it is recorded even when
                // permission is then refused.
                callLogger.log(callRecord);

                // Below Android 6.0 the permission comes with installation, so dialing starts at
                // once; from 6.0 a missing grant is requested and answered in
                // onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int permissionState = ContextCompat.checkSelfPermission(ServiceTireActivity.this, "android.permission.CALL_PHONE");
                    if (permissionState != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ServiceTireActivity.this, new String[]{"android.permission.CALL_PHONE"}, REQUEST_CALL_PERMISSION);
                    } else {
                        dialPhone();
                    }
                } else {
                    dialPhone();
                }
            }
            // The dialog closes on either choice; callDialog is assigned before the dialog is
            // shown, so it is set by the time a choice arrives.
            callDialog.dismiss();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_tire);


        binding.setActivity(this);
        binding.setListener(this);
        repository = AppSession.getInstance();
        Intent intent = getIntent();
        // Null when the extra is absent; then goBack cancels without a dialog, and a completed
        // form is stored but leads to no other screen.
        servicePage = intent.getStringExtra("EXTRA_SERVICE_PAGE");
    }


    @Override
    public final void onCheckedChanged(RadioGroup radioGroup) {
        int ID = radioGroup.getCheckedRadioButtonId();
        
        switch (ID) {
            case R.id.rb_police_report:
            case R.id.rb_ambulance_report:
            case R.id.rb_none_report:
                RadioButton reportButton = this.findViewById(ID);
                CharSequence text = reportButton.getText();
                // The report type stored is the button's own text.
                reportType.set(text.toString());
                
                // The number is chosen by comparing the button text with the police and ambulance
                // string resources: police gives "110", ambulance gives "119", and the no-report
                // choice gives null, which opens no dialog.
                if (getString(R.string.police_report).equals(reportButton.getText().toString()) && reportButton.isChecked()) {
                    phoneNumber = "110";
                } else if (getString(R.string.ambulance_report).equals(reportButton.getText().toString()) && reportButton.isChecked()) {
                    phoneNumber = "119";
                } else {
                    phoneNumber = null;
                }

                if (phoneNumber != null) {
                    // obtain overwrites the dialog's shared listener and number and returns the
                    // living instance if there is one, so repeated choices reuse the same sheet.
                    callDialog = CallChoiceDialog.obtain(callChoiceHandler, phoneNumber);
                    callDialog.show(this.getSupportFragmentManager(), "");
                }
                break;
            
            case R.id.rb_accident_true:
                accident.set(true);
                break;
            
            case R.id.rb_accident_false:
                // No accident clears the report group and answer, since a report only follows an
                // accident.
                binding.backTireGroupInfo.optionGroup.clearCheck();
                accident.set(false);
                reportType.set(null);
                break;
            
            
            case R.id.rb_tire_backup_true:
                tireBackup.set(true);
                break;
            
            case R.id.rb_tire_backup_false:
                // No spare tire clears the tools group and answer, since that question only
                // follows a yes.
                binding.tirePressureCheckSelection.radioGroup.clearCheck();
                tireBackup.set(false);
                tireTools.set(null);
                break;

            
            case R.id.rb_tire_tools_true:
                tireTools.set(true);
                break;
            
            case R.id.rb_tire_tools_false:
                tireTools.set(false);
                break;
            
            case R.id.rb_block_true:
                blockOption.set(true);
                break;
            
            case R.id.rb_block_false:
                blockOption.set(false);
                break;

            case R.id.rb_tire_damage_single:
                RadioButton damageButton = this.findViewById(ID);
                CharSequence damageText = damageButton.getText();
                // The damage answer stored is the button's own text.
                tireDamage.set(damageText.toString());
                break;

            case R.id.rb_tire_damage_multiple:
                // The multiple-damage choice is never stored, so tireDamage is cleared. A dialog
                // offers to change the service instead.
                tireDamage.set(null);
                // The dialog appears only while the tire rotate section's option button is
                // checked; its buttons are handled by TireOptionClickListener.
                if(binding.tireRotateSelection.optionButton.isChecked()) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(ServiceTireActivity.this, getString(R.string.alert_service_unsupported), getString(R.string.alert_service_tire_only_one), getString(R.string.action_cancel), getString(R.string.action_service_changed));
                    confirmDialog.clickListener = new TireOptionClickListener(ServiceTireActivity.this, confirmDialog);
                    confirmDialog.show();
                }

                break;
        }
    }

    /**
     * Asks first when entered from settings; any other page value, including null, finishes at
     * once with RESULT_CANCELED.
     */
    public final void goBack() {
        if ("ENTER_FROM_SETTING".equals(servicePage)) {

            ConfirmDialog confirmDialog = new ConfirmDialog(ServiceTireActivity.this,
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
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CALL_PERMISSION) {
            // an empty result neither dials nor counts as a denial
            boolean permissionGranted = false;
            if (grantResults.length > 0) {
                permissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            }
            if (permissionGranted) {
                dialPhone();
            } else if (grantResults.length > 0) {
                // A denial with no rationale to show sends the user to this app's settings page in
                // a new task; a denial that still allows a rationale finishes this screen; both
                // show the permission toast.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CALL_PHONE")) {
                    Intent intent = new Intent(
                            "android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.fromParts("package", this.getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.startActivity(intent);
                } else {
                    this.finish();
                }
                Toast.makeText(this, R.string.notify_permission_call, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Dials the number chosen by the last report selection; reached only after the permission
     * check in onChoice or a grant in onRequestPermissionsResult.
     */
    @SuppressLint("MissingPermission")
    public final void dialPhone() {

            // ACTION_CALL places the call directly rather than opening the dialer with the number
            // filled in.
            Intent intent = new Intent(Intent.ACTION_CALL,

                    Uri.parse("tel:" + phoneNumber));

            startActivity(intent);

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
                if (binding.tireRotateSelection.getRoot().getVisibility() == View.VISIBLE && tireDamage.get() == null)
                    requirementFinish = false;
                if (binding.tireCheckSelection.getRoot().getVisibility() == View.VISIBLE && tireBackup.get() == null)
                    requirementFinish = false;
                if (binding.tirePressureCheckSelection.getRoot().getVisibility() == View.VISIBLE && tireTools.get() == null)
                    requirementFinish = false;
                if (binding.frontTireGroupInfo.getRoot().getVisibility() == View.VISIBLE && accident.get() == null)
                    requirementFinish = false;
                if (binding.backTireGroupInfo.getRoot().getVisibility() == View.VISIBLE && reportType.get() == null)
                    requirementFinish = false;
                if (binding.tireSpareSelection.getRoot().getVisibility() == View.VISIBLE && blockOption.get() == null)
                    requirementFinish = false;

                if (requirementFinish) {
                    TireServiceRequest serviceData = new TireServiceRequest(
                            getResources().getString(R.string.service_tire),
                            tireDamage.get(),
                            tireBackup.get(),
                            tireTools.get(),
                            accident.get(),
                            reportType.get(),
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
                    Toast.makeText(ServiceTireActivity.this, R.string.notify_info_requirement, Toast.LENGTH_SHORT).show();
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
