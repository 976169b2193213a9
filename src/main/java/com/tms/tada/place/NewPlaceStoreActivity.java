/*
 * Takes the picked place from the intent, offers its name as the default label and, on confirm,
 * posts the label with the place's name and coordinates through PlacesApiClient. On success the
 * returned id builds a Place that is added to PlaceStore's primary store. RESULT_OK then closes
 * this screen, which lets NewPlaceActivity close too. On failure only a message shows and the form
 * stays open.
 */
package com.tms.tada.place;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;

import app.binding.NewPlaceStoreBinding;
import app.model.Place;
import app.model.PlaceStore;
import geo.LocationData;
import places.PlacesApiClient;
import request.FavoriteRequest;

/**
 * Names a picked place and saves it as a favourite (POST MyLocation); the saved place joins the
 * stored list.
 */
public class NewPlaceStoreActivity extends AppCompatActivity implements View.OnClickListener {

    public NewPlaceStoreBinding binding;
    public LocationData place;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_place_store);
        binding.setActivity(this);
        place = (LocationData) getIntent().getSerializableExtra("PLACE_RESULT");
        // The editable label starts as the place's own name, so the user can save without typing.
        binding.editPlaceName.setText(place.name);
        binding.textPlaceNameTitle.setText(place.name);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.imageButtonClear) {
            finish();
        } else if (view == binding.buttonSure) {
            final String name = binding.editPlaceName.getText().toString().trim();
            // A blank or whitespace-only label is refused before any request is sent.
            if (name.isEmpty()) {
                Toast.makeText(this, R.string.notify_info_requirement, Toast.LENGTH_SHORT).show();
                return;
            }
            // Both the typed label and the place's own name are sent, so the saved favourite keeps
            // the original name beside the label.
            FavoriteRequest request = new FavoriteRequest(name, place.name, place.latitude, place.longitude);
            new PlacesApiClient(this).submitReport(request, new PlacesApiClient.ActionCallback() {
                @Override
                public void onSuccess(String message, String placeId) {
                    PlaceStore.getPrimary().addPlaces(new Place(placeId, name, place.name, place.latitude, place.longitude));
                    Toast.makeText(NewPlaceStoreActivity.this, message, Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(String message) {
                    Toast.makeText(NewPlaceStoreActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
