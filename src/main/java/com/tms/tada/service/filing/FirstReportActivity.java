/*
 * Collects the first part of an accident report and passes it on to SecondReportActivity. init
 * fills the name and phone from ReportModel and the place from the session's service address, and
 * loads the two spinners from string arrays. The car damage row opens CarDamageStatusActivity as
 * request 0, whose returned part list is stored and counted on screen, and the radio group sets
 * injuryLevel. Next step packs these values into a FirstReport for request 1; when that screen
 * returns RESULT_OK, this one passes RESULT_OK on and closes too.
 */
package com.tms.tada.service.filing;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import app.binding.FirstReportBinding;
import report.FirstReport;
import session.AppSession;
import app.report.ReportModel;
import app.location.ClickListener;
import app.location.RadioGroupListener;

import com.tms.tada.R;

import java.util.ArrayList;

public class FirstReportActivity extends AppCompatActivity implements ClickListener, RadioGroupListener {

    public final ObservableField<String> nameObservable = new ObservableField<>();
    public final ObservableField<String> phoneObservable = new ObservableField<>();
    public final ObservableField<String> placeObservable = new ObservableField<>();

    public AppSession session;
    public String injuryLevel;
    public ReportModel userProfile;

    /**
     * Raw list of damaged part numbers; it is empty after init and is replaced as a whole each
     * time the damage screen returns OK.
     */
    public ArrayList carDamageIds;

    public FirstReportBinding binding;

    /**
     * Time of the last accepted click in milliseconds since boot; the starting 0 lets the first
     * click through.
     */
    public long lastClickTime = 0;

    @Override
    public final void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        binding = DataBindingUtil.setContentView( this, R.layout.activity_first_report );

        init();
    }

    @Override
    public void onClick( View v ) {
        // Drops clicks that come within one second of the last accepted one. Example: after a
        // click accepted at 5000 ms, a click at 5600 gives 600 < 1000 and is ignored, while one at
        // 6100 is accepted and becomes the new reference.
        if ( SystemClock.elapsedRealtime() - lastClickTime < 1000 )
            return;

        lastClickTime = SystemClock.elapsedRealtime();

        EditText editText;

        switch ( v.getId() ) {
            case R.id.layout_car_damage :
                // No extras are sent, so the damage screen starts with nothing marked each time,
                // and a confirm replaces any earlier selection.
                Intent intent = new Intent( this, CarDamageStatusActivity.class );

                startActivityForResult( intent, 0 );
                break;
            case R.id.btn_next_step :
                // injuryLevel stays null until a radio button is checked, and carDamageIds is the
                // empty list if the damage screen never returned OK.
                FirstReport report = new FirstReport( session.getServiceInfo().orderId, nameObservable.get(), phoneObservable.get(),
                        placeObservable.get(), binding.secondSpinner.getSelectedItem().toString(),
                        binding.firstSpinner.getSelectedItem().toString(), injuryLevel, carDamageIds );

                intent = new Intent( this, SecondReportActivity.class );
                intent.putExtra( "first_report", report );

                startActivityForResult( intent, 1 );

                break;
            case R.id.imb_back :
                finish();

                break;
            case R.id.imb_clear_name :
                editText = binding.secondInput;
                editText.getText().clear();

                break;
            case R.id.imb_clear_phone :
                editText = binding.thirdInput;
                editText.getText().clear();

                break;
            case R.id.imb_clear_place :
                editText = binding.firstInput;
                editText.getText().clear();

                break;
        }
    }

    @Override
    public final void onCheckedChanged( RadioGroup group ) {
        TextView textView;

        switch ( group.getCheckedRadioButtonId() ) {
            case R.id.rb_injury_none :
                textView = binding.radioThree;

                break;
            case R.id.rb_injury :
                textView = binding.radioOne;

                break;
            case R.id.rb_injury_death :
                textView = binding.radioTwo;

                break;
            default :
                return;
        }

        injuryLevel = textView.getText().toString();
    }

    @Override
    public final void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );

        TextView textView;

        switch ( requestCode ) {
            case 0 : // car damage status
                // Leaving the damage screen with back gives RESULT_CANCELED, so the earlier list
                // and label stay as they were.
                if ( resultCode == RESULT_OK ) {
                    carDamageIds = data.getIntegerArrayListExtra( "car_damage" );

                    textView = binding.labelOne;
                    // Example: three marked parts give "3", formatted into the
                    // vehicle_damage_count string.
                    textView.setText( String.format( getString( R.string.vehicle_damage_count ),
                            carDamageIds.size() + "" ) );
                }

                break;
            case 1 : // second report
                if ( resultCode == RESULT_OK ) {
                    // Reports success to whatever started this screen, so it can close as well.
                    setResult( RESULT_OK );

                    finish();
                }

                break;
        }
    }

    // initialize
    public final void init() {
        session = AppSession.getInstance();
        userProfile = ReportModel.getInstance();

        binding.setActivity( this );
        binding.setCallback( this );
        binding.setViewModel( session );
        binding.setModel( userProfile );
        binding.setReportHandler( this );

        // Starts empty so that a report can be built before any damage has been chosen.
        carDamageIds = new ArrayList<>();

        nameObservable.set( userProfile.name );
        phoneObservable.set( userProfile.phone );
        placeObservable.set( session.getServiceInfo().detail.address );

        ArrayAdapter< String > adapter = new ArrayAdapter<>( this,
                android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray( R.array.accident_type ) );
        binding.secondSpinner.setAdapter( adapter );

        adapter = new ArrayAdapter<>( this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray( R.array.accident_situation ) );
        binding.firstSpinner.setAdapter( adapter );
    }
}
