/*
 * Shows a spinner of counties from a string-array resource and records the one the user picks. The
 * next-step button returns it to the calling activity as a RESULT_OK extra, and the back button
 * closes the screen without setting a result.
 */
package com.tms.tada.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.tms.tada.R;

import app.binding.DecideLaterBinding;
import app.location.ClickListener;
import app.location.ItemSelectedListener;

public class DecideLaterActivity extends AppCompatActivity implements ClickListener, ItemSelectedListener {
    public DecideLaterBinding binding;
    /**
     * Stays null until onItemSelected first runs; if next-step is pressed before that, the result
     * carries a null county.
     */
    public String selectedCounty;
    public final ObservableField<Integer> selectedPosition = new ObservableField<>(0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_decide_later);
        binding.setPresenter(this);
        binding.setActivity(this);
        binding.setListItem(this);

        // Items come from the county_list array in resource order, so a spinner position is that
        // array's index.
        final ArrayAdapter<String> countyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.county_list));
        binding.header.setAdapter(countyAdapter);
        binding.header.spinner.setSelection(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_step:
                // Reuses the launching intent, so any extras the caller sent come back alongside
                // the county under this key.
                final Intent intent = getIntent().putExtra("暫時還不確定", selectedCounty);
                setResult(RESULT_OK, intent);
                // falls through: the result is returned by closing the screen
            case R.id.imb_back:
                // On the back path setResult is never called, so the caller receives the default
                // cancelled result.
                finish();
                break;
        }
    }

    @Override
    public final void onItemSelected(final AdapterView<?> parent, final View etc, final int position, final long id) {
        selectedPosition.set(position);
        selectedCounty = (String) parent.getItemAtPosition(position);
    }
}
