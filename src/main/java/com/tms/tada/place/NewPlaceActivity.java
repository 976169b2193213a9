/*
 * Lets the user pick the spot for a new favourite place. The right button opens
 * SearchPlaceActivity, whose result is kept in place and drawn on a WebView map page through its
 * JavaScript functions. The action button passes place on to NewPlaceStoreActivity. When that
 * screen reports RESULT_OK this one does too and closes, so the whole add flow ends together.
 * place stays null until a search returns, which blocks the action button.
 */
package com.tms.tada.place;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;

import app.binding.AbstractNewPlaceBinding;
import geo.LocationData;

/**
 * Picks the spot of a new favourite place: the search button finds it by keyword and the map
 * shows it; the action button goes on to naming and saving it.
 */
public class NewPlaceActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int REQUEST_SEARCH = 0;
    public static final int REQUEST_STORE = 1;

    public AbstractNewPlaceBinding binding;
    public LocationData place;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_place);
        binding.setActivity(this);
        // JavaScript must be on before the page loads, since addEnd and moveCamera are page
        // functions reached through javascript: URLs.
        binding.mapView.getSettings().setJavaScriptEnabled(true);
        binding.mapView.loadUrl("file:///android_asset/map.html");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.left_button) {
            finish();
        } else if (id == R.id.right_button) {
            startActivityForResult(new Intent(this, SearchPlaceActivity.class), REQUEST_SEARCH);
        } else if (id == R.id.action_button) {
            if (place == null) {
                Toast.makeText(this, R.string.notify_place_requirement, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, NewPlaceStoreActivity.class);
            intent.putExtra("PLACE_RESULT", place);
            startActivityForResult(intent, REQUEST_STORE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search or store changes nothing; data is read only after RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_SEARCH) {
            place = (LocationData) data.getSerializableExtra("PLACE_RESULT");
            binding.titleView.setText(place.name);
            // Coordinates go in as Java number text, e.g. addEnd(1.5, 2.5); the marker is added
            // before the camera moves to it.
            binding.mapView.loadUrl("javascript:addEnd(" + place.latitude + ", " + place.longitude + ")");
            binding.mapView.loadUrl("javascript:moveCamera(" + place.latitude + ", " + place.longitude + ")");
        } else if (requestCode == REQUEST_STORE) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
