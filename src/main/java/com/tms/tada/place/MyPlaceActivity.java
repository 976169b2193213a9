/*
 * Lists the favourite places in PlaceStore's primary store, with a footer row that opens
 * NewPlaceActivity. Opened from the booking flow, a tap on a place returns it to the caller. From
 * anywhere else, taps on places do nothing. The adapter is given store.items, and after
 * NewPlaceActivity returns RESULT_OK it is told to redraw.
 */
package com.tms.tada.place;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;

import java.util.ArrayList;

import app.binding.ListToolbarBinding;
import app.location.ClickListener;
import app.model.Place;
import app.model.PlaceStore;
import app.vehicle2.DataBindingListAdapter;

/**
 * The user's favourite places. From the booking flow (EXTRA_PLACE_PAGE = ENTER_FROM_SERVICE) a tap
 * returns the place under PLACE_RESULT; the footer row adds a new place.
 */
public class MyPlaceActivity extends AppCompatActivity implements ClickListener, AdapterView.OnItemClickListener {

    public static final int REQUEST_NEW_PLACE = 0;

    public ListToolbarBinding binding;
    public DataBindingListAdapter adapter;
    public String placePage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_place);
        binding.setViewModel(this);
        placePage = getIntent().getStringExtra("EXTRA_PLACE_PAGE");

        PlaceStore store = PlaceStore.getPrimary();
        // A missing list is replaced by an empty one so the adapter always has a list to show.
        if (store.items == null) {
            store.items = new ArrayList<>();
        }
        // The footer sits right after the last place, so its position equals the adapter's count,
        // e.g. position 3 with three places.
        View footer = LayoutInflater.from(this).inflate(R.layout.item_create_new, binding.listView, false);
        ((TextView) footer.findViewById(R.id.text_create_title)).setText(R.string.new_place);
        binding.listView.addFooterView(footer);
        adapter = new DataBindingListAdapter(R.layout.item_my_place, 24, store.items);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close_button) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With three places, positions 0 to 2 are places and 3 is the footer, so any position at
        // or past getCount() is the footer.
        if (position >= adapter.getCount()) {
            startActivityForResult(new Intent(this, NewPlaceActivity.class), REQUEST_NEW_PLACE);
        } else if ("ENTER_FROM_SERVICE".equals(placePage)) {
            Intent result = new Intent();
            result.putExtra("PLACE_RESULT", (Place) adapter.getItem(position));
            setResult(RESULT_OK, result);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a saved place redraws the list; a cancelled add leaves it as it is.
        if (requestCode == REQUEST_NEW_PLACE && resultCode == RESULT_OK) {
            adapter.notifyDataSetChanged();
        }
    }
}
