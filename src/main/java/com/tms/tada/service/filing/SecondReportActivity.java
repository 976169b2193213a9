/*
 * Collects the second step of an accident report: radio choices, three text fields and the damage
 * ids chosen in CarDamageStatusActivity. The next-step button packs them into a SecondReport and
 * starts PhotoRecordActivity with it and the FirstReport received from the previous step. When
 * that screen finishes with RESULT_OK, this one does too, so both close together.
 */
package com.tms.tada.service.filing;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;

import app.binding.RadioFormBinding;

import app.location.ClickListener;
import app.location.RadioGroupListener;

import report.FirstReport;
import report.SecondReport;

import java.util.ArrayList;

public class SecondReportActivity extends AppCompatActivity implements RadioGroupListener,
        ClickListener {

    public RadioFormBinding binding;
    /**
     * The two Boolean answers and injuryText stay null until the matching radio button is picked,
     * and are passed to SecondReport as they are.
     */
    public Boolean causedBySelf;
    public Boolean isDriver;
    public String injuryText;
    /**
     * Damage ids returned by CarDamageStatusActivity; empty until that screen returns RESULT_OK.
     */
    public ArrayList carDamageIds;
    public FirstReport firstReport;
    public long lastClickTime = 0;

    public final void init() {
        firstReport = (FirstReport) getIntent().getSerializableExtra("first_report");

        // Both view-model slots of the layout get this activity, which implements both
        // RadioGroupListener and ClickListener.
        binding.setViewModel1(this);
        binding.setViewModel2(this);

        carDamageIds = new ArrayList();

        // Append an all-caps filter to the existing input filters
        InputFilter[] filters = binding.editEnglishAGW.getFilters();
        // setFilters replaces the whole array, so the existing filters are copied first: with one
        // filter from the layout, temp has length 2 and AllCaps goes at index 1.
        InputFilter[] temp = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, temp, 0, filters.length);
        temp[filters.length] = new InputFilter.AllCaps();
        binding.editEnglishAGW.setFilters(temp);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_second_report);
        init();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    // The returned list replaces the previous selection rather than adding to it,
                    // and its size fills the row title: three ids put "3" into the
                    // vehicle_damage_count string.
                    carDamageIds = intent.getIntegerArrayListExtra("car_damage");
                    String title = String.format(getString(R.string.vehicle_damage_count),
                            carDamageIds.size() + "");
                    binding.radioVehicle.setText(title);
                }
                break;

            case 1:
                // RESULT_OK from PhotoRecordActivity closes this screen as well and passes
                // RESULT_OK on to whichever screen started it.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    public final void onCheckedChanged(RadioGroup group) {
        // One handler serves every radio group; the checked button id tells which answer changed,
        // and the injury answer keeps the label text of the picked option rather than an id.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_caused_by_self_false:
                causedBySelf = false;
                break;
            case R.id.rb_caused_by_self_true:
                causedBySelf = true;
                break;
            case R.id.rb_driver:
                isDriver = true;
                break;
            case R.id.rb_pedestrian:
                isDriver = false;
                break;
            case R.id.rb_injury:
                injuryText = binding.radioAluminium.getText().toString();
                break;
            case R.id.rb_injury_death:
                injuryText = binding.radioChoice1.getText().toString();
                break;
            case R.id.rb_injury_none:
                injuryText = binding.radioChoice2.getText().toString();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Ignore clicks that follow the previous one within a second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return;
        }

        lastClickTime = SystemClock.elapsedRealtime();

        switch (v.getId()) {
            case R.id.imb_back:
                finish();
                break;

            case R.id.layout_car_damage:
                startActivityForResult(new Intent(this, CarDamageStatusActivity.class), 0);
                break;

            case R.id.btn_next_step:
                // Values are read at the moment of the tap, and the FirstReport from the previous
                // step is forwarded alongside the new SecondReport.
                SecondReport secondReport = new SecondReport(causedBySelf, isDriver,
                        binding.editEnglishAGW.getText().toString(),
                        binding.editChinese.getText().toString(),
                        binding.editEnglish.getText().toString(), injuryText, carDamageIds);

                Intent intent = new Intent(this, PhotoRecordActivity.class);
                intent.putExtra("first_report", firstReport);
                intent.putExtra("second_report", secondReport);
                startActivityForResult(intent, 1);
                break;
        }
    }
}
