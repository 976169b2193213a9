/*
 * Shows one accident report passed in the "INFO" extra and opens its details: the photos screen,
 * or the damage grid for our party's car or the other party's. Clicks are debounced by one second
 * before the switch runs.
 */
package com.tms.tada.history;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.binding.CarDetailBinding;
import app.location.ClickListener;
import app.order2.AccidentReport;

import com.tms.tada.R;

import java.util.ArrayList;

public class InsuranceRecordInfoActivity extends AppCompatActivity implements ClickListener {

    public CarDetailBinding binding;

    /**
     * Starts at 0, and elapsedRealtime counts from boot, so the first click normally passes the
     * debounce.
     */
    public long lastClickTime = 0;
    public AccidentReport record;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(InsuranceRecordInfoActivity.this, R.layout.activity_insurance_record_info);
        binding.setOnClickHandler(this);

        if (getIntent()!=null){
            record = (AccidentReport) getIntent().getSerializableExtra("INFO");
            binding.setBrandItem(record);
        }

    }

    @Override
    public void onClick(View v) {
        // ignore clicks within a second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return;
        }
        // Only accepted clicks update the time: for clicks at 0, 600 and 1100 ms, the one at 600
        // is dropped and the one at 1100 passes, since 1100 - 0 >= 1000. elapsedRealtime is not
        // affected by wall-clock changes.
        lastClickTime=SystemClock.elapsedRealtime();

        switch (v.getId()) {
            case R.id.imb_back:
                finish();
                break;
            case R.id.layout_photos:
                // An empty photo list shows a toast instead of opening PhotoViewActivity, whose
                // sections would all stay hidden.
                if (record.getPhotos().size()==0){
                    Toast.makeText(InsuranceRecordInfoActivity.this,
                            R.string.alert_empty_record, Toast.LENGTH_SHORT).show();
                    break;
                }
                Intent photo = new Intent(InsuranceRecordInfoActivity.this, PhotoViewActivity.class);
                photo.putExtra("InsuranceRecord", record);
                startActivity(photo);
                break;
            case R.id.layout_first_car:
                // Both car layouts open the same CarDamageViewActivity; they differ only in which
                // party's accidentCars list is sent under "CarDamage".
                Intent first = new Intent(InsuranceRecordInfoActivity.this, CarDamageViewActivity.class);
                ArrayList<Integer> options = record.getOurParty().getAccidentCars();
                first.putIntegerArrayListExtra("CarDamage",options);
                startActivity(first);
                break;
            case R.id.layout_second_car:
                Intent second = new Intent(InsuranceRecordInfoActivity.this, CarDamageViewActivity.class);
                ArrayList<Integer> list = record.getTheirParty().getAccidentCars();
                second.putIntegerArrayListExtra("CarDamage",list);
                startActivity(second);
                break;
            default:
                break;
        }

    }
}
