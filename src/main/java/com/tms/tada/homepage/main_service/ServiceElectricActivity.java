/*
 * Handles the electric service form: three questions on accident, report and block, saved as a
 * ServiceElectricRequest in the AppSession instance. onCheckedChanged turns radio picks into
 * ObservableField values, and onClick checks the visible panels before saving. A police or
 * ambulance report opens a CallChoiceDialog that logs the choice and dials through callPhone,
 * requesting CALL_PHONE first where required. servicePage, read in onCreate, selects where Next
 * goes and whether leaving needs confirmation.
 */
package com.tms.tada.homepage.main_service;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.tms.tada.R;
import com.tms.tada.vehicle.MyVehicleActivity;

import app.binding.ServiceElectricBinding;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import dialog.ConfirmDialog;
import app.location.RadioGroupListener;
import logger.CallLogger;
import event.CallRecord;
import session.AppSession;
import state.ServiceElectricRequest;

import java.util.Calendar;

public class ServiceElectricActivity extends AppCompatActivity implements View.OnClickListener, RadioGroupListener {

    /**
     * Tags the CALL_PHONE request so that onRequestPermissionsResult can tell its result apart
     * from others.
     */
    public static final int callPermissionRequestCode = 0;
    public AppSession appSession;
    public ServiceElectricBinding binding;
    /**
     * A null value means unanswered; onClick refuses Next while a visible panel's field is null.
     */
    public final ObservableField<Boolean> accidentFlag = new ObservableField<>();
    public final ObservableField<String> reportType = new ObservableField<>();
    public final ObservableField<Boolean> blockFlag = new ObservableField<>();
    public String servicePage;
    /**
     * Latest call dialog, dismissed by choiceListener after the user decides.
     */
    public CallChoiceDialog callDialog;
    /**
     * Dialed by callPhone. It is set when a report is picked and reset to null for a report that
     * needs no call.
     */
    public String phoneNumber;

    /**
     * Time of the last accepted click in elapsed-realtime milliseconds. Starting from 0 means the
     * first click passes once uptime is over a second.
     */
    public long lastClickTime = 0;

    /**
     * Handles the call dialog's answer; when status is false, only the dismissal runs.
     */
    public final CallChoiceDialog.CallChoiceListener choiceListener = (option, status) -> {
        if (status) {
            // The choice is logged with the current time first, so it is kept even if the call is
            // later blocked.
            new CallLogger().log(new CallRecord(
                    Calendar.getInstance().getTime(),
                    CallRecord.typeOf(option)
            ));

            // Below Android M the call is made directly. From M, a missing grant triggers a
            // request, and callPhone then runs from onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{permission.CALL_PHONE}, callPermissionRequestCode);
                } else {
                    callPhone();
                }
            } else {
                callPhone();
            }
        }

        // Runs on every path, so the dialog is gone before any permission prompt is answered.
        callDialog.dismiss();
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_electric);
        binding.setService(this);
        // The activity is bound as both variables, so layout expressions reach its fields and its
        // click and radio handlers.
        binding.setPresenter(this);
        appSession = AppSession.getInstance();
        // Only the two known values change behaviour. Any other value, or a missing extra, saves
        // without navigating and leaves with RESULT_CANCELED.
        servicePage = getIntent().getStringExtra("EXTRA_SERVICE_PAGE");
    }

    @Override
    public final void onBackPressed() {
        // Routes system back through the same exit path as the back button.
        exitWithConfirmation();
    }

    @Override
    public void onClick(View view) {

        // 중복 클릭 방지
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
            return;
        // Skipped clicks leave the timestamp unchanged, so after a click accepted at 8000 ms, a
        // tap at 8900 ms is dropped and one at 9000 ms passes.
        lastClickTime = SystemClock.elapsedRealtime();

        boolean flag;
        final int viewId = view.getId();

        if (viewId == R.id.btn_next_step) {
            // A panel is required only while its root is VISIBLE. Hidden panels let Next through
            // and contribute their null values.
            flag = (binding.firstPanel.getRoot().getVisibility() == View.VISIBLE && accidentFlag.get() == null)
                    || (binding.secondPanel.getRoot().getVisibility() == View.VISIBLE && reportType.get() == null)
                    || (binding.thirdPanel.getRoot().getVisibility() == View.VISIBLE && blockFlag.get() == null);

            if (flag) {
                Toast.makeText(this,
                        R.string.notify_info_requirement,
                        Toast.LENGTH_SHORT).show();
            } else {
                // Built from the three answers, with the service_electric string as the title.
                final ServiceElectricRequest request = new ServiceElectricRequest(
                        getResources().getString(R.string.service_electric),
                        accidentFlag.get(),
                        reportType.get(),
                        blockFlag.get()
                );

                // 서비스 정보를 상태관리자에 저장
                appSession.setState(request);
                // Completion is always stored as false here.
                appSession.setCompleted(false);

                // Settings flow: the vehicle screen opens and this form stays behind it. Modify
                // flow: the form returns RESULT_OK and closes.
                if ("ENTER_FROM_SETTING".equals(servicePage)) {
                    Intent intent = new Intent(this, MyVehicleActivity.class);
                    intent.putExtra("EXTRA_VEHICLE_PAGE", "ENTER_FROM_SERVICE");
                    startActivity(intent);
                } else if ("ENTER_FROM_SERVICE_MODIFY".equals(servicePage)) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        } else if (viewId == R.id.imb_back) {
            exitWithConfirmation();
        }
    }

    /**
     * Asks for confirmation only in the settings flow. Any other entry closes with RESULT_CANCELED
     * and keeps the session.
     */
    public final void exitWithConfirmation() {
        if ("ENTER_FROM_SETTING".equals(servicePage)) {
            final ConfirmDialog confirmDialog = new ConfirmDialog(
                    this,
                    getString(R.string.alert_undone_title),
                    getString(R.string.alert_undone_content),
                    getString(R.string.action_service_continue_write),
                    getString(R.string.action_back)
            );

            // Option 1 returns to the form. Option 2 clears the session, including any saved
            // request, and closes.
            confirmDialog.clickListener = view -> {
                final int id = view.getId();
                if (id == R.id.btn_option_1) {
                    confirmDialog.cancel();
                } else if (id == R.id.btn_option_2) {
                    confirmDialog.cancel();
                    appSession.clear();
                    finish();
                }
            };

            confirmDialog.show();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }


    @Override
    public final void onCheckedChanged(RadioGroup radioGroup) {

        // A cleared group yields -1, which falls through every branch.
        final int id = radioGroup.getCheckedRadioButtonId();

        if (id == R.id.rb_none_report || id == R.id.rb_police_report || id == R.id.rb_ambulance_report) {
            final RadioButton radioButton = (RadioButton) findViewById(id);
            // The report type is stored as the button label, and the same label is compared below
            // to pick a number.
            reportType.set(radioButton.getText().toString());

            // 신고 종류에 따라 전화할 번호 결정 (경찰 110, 구급 119)
            if (getString(R.string.police_report).equals(radioButton.getText().toString()) && radioButton.isChecked()) {
                phoneNumber = "110";
            } else if (getString(R.string.ambulance_report).equals(radioButton.getText().toString()) && radioButton.isChecked()) {
                phoneNumber = "119";
            } else {
                phoneNumber = null;
            }

            // Only police or ambulance opens the call dialog; each one replaces the callDialog
            // reference.
            if (phoneNumber != null) {
                callDialog = CallChoiceDialog.obtain(choiceListener, phoneNumber);
                callDialog.show(getSupportFragmentManager(), "");
            }

        } else if (id == R.id.rb_accident_false) {
            // Clearing the report panel on a "no accident" answer keeps an earlier report choice
            // from being saved.
            binding.secondPanel.optionGroup.clearCheck();
            accidentFlag.set(false);
            reportType.set(null);
        } else if (id == R.id.rb_accident_true) {
            accidentFlag.set(true);
        } else if (id == R.id.rb_block_false) {
            blockFlag.set(false);
        } else if (id == R.id.rb_block_true) {
            blockFlag.set(true);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == callPermissionRequestCode) {
            // On denial with no rationale called for, the system settings page for this app opens;
            // otherwise the form closes. The permission toast is shown in both cases.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission.CALL_PHONE)) {
                    Intent intent = new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    finish();
                }
                Toast.makeText(this, R.string.notify_permission_call, Toast.LENGTH_SHORT).show();
            } else if (grantResults.length > 0) {
                callPhone();
            }
        }
    }

    @SuppressLint("MissingPermission")
    public final void callPhone() {
        // ACTION_CALL dials phoneNumber straight away. Lint's missing-permission warning is
        // suppressed because the callers handle the check.
        startActivity(new Intent(
                Intent.ACTION_CALL,
                Uri.parse("tel:" + phoneNumber)
        ));
    }
}
