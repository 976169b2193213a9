/*
 * Lets the user choose a trip origin or destination by typing a query, picking a destination
 * category, or choosing to set the point on the map, and returns the choice to the caller through
 * setResult. searchType ("START" or "END") decides which input drives searches and where a picked
 * place is stored in the shared AppSession; the launching intent and focus changes set it. Each
 * text change clears places and starts a place search, and latestOnly passes on only the newest
 * search's reply, which appends to places and refreshes the list. Tapping a row fetches that
 * place's details, whose callback writes the session and finishes. Category options either finish
 * at once or open another screen and relay its result.
 */
package com.tms.tada.map;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import adapters.TextBindingAdapter;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.tms.tada.R;
import com.tms.tada.place.MyPlaceActivity;

import app.vehicle2.DataBindingListAdapter;
import app.binding.AbstractSearchLocationBinding;
import dialog.LoadingDialog;
import app.model.Place;
import geo.CoordinateLocation;
import geo.LocationData;
import model.PlaceItem;
import places.PlacesApiClient;
import session.AppSession;

import java.util.ArrayList;

public class SearchLocationActivity extends AppCompatActivity implements View.OnClickListener, TextBindingAdapter.TextChangeListener, AdapterView.OnItemClickListener, View.OnFocusChangeListener {

    /**
     * Seeded once in onCreate from the session's loading flag, and exposed to the layout through
     * setActivity.
     */
    public final ObservableField<Boolean> loadingState = new ObservableField<>(false);

    public AbstractSearchLocationBinding binding;
    public AppSession locationViewModel;

    public PlacesApiClient placeSearcher;
    /**
     * Shared by reference with placeAdapter, so rows change by adding to or clearing this list and
     * then calling notifyDataSetChanged.
     */
    public ArrayList<PlaceItem> places;
    public DataBindingListAdapter placeAdapter;
    public LoadingDialog loadingDialog;

    public LatLng centerLatLng;
    public String searchType;

    public final ObservableField<String> startQuery = new ObservableField<>("");
    public final ObservableField<String> endQuery = new ObservableField<>("");

    /**
     * Incremented on every text change; a search reply is delivered only while its number still
     * equals this value.
     */
    private int searchSeq;

    /**
     * Wraps searchCallback so replies to superseded queries are dropped: typing "a" starts search
     * 1 and typing "ab" starts search 2, so when search 1 answers late its seq is 1 but searchSeq
     * is 2, and its results are never appended.
     */
    private PlacesApiClient.PlaceSearchCallback latestOnly(final int seq) {
        return new PlacesApiClient.PlaceSearchCallback() {
            @Override
            public void onSuccess(ArrayList<PlaceItem> result) {
                if (seq == searchSeq) searchCallback.onSuccess(result);
            }
            @Override
            public void onFailure(String error) {
                if (seq == searchSeq) searchCallback.onFailure(error);
            }
        };
    }

    public final PlacesApiClient.PlaceSearchCallback searchCallback = new PlacesApiClient.PlaceSearchCallback(){
        @Override
        public void onSuccess(ArrayList<PlaceItem> places) {
            // Appends rather than replaces; afterTextChanged clears the list before starting each
            // search, so one query's results land in an empty list.
            SearchLocationActivity.this.places.addAll(places);
            if(placeAdapter != null) placeAdapter.notifyDataSetChanged();

        }
        @Override
        public void onFailure(String error) {
            // A failure empties the list so rows from an earlier query do not stay on screen.
            places.clear();
            if(placeAdapter != null) placeAdapter.notifyDataSetChanged();
        }

    };

    public final PlacesApiClient.PlaceDetailCallback placeClickCallback = new PlacesApiClient.PlaceDetailCallback() {
        @Override
        public void onSuccess(String address, String placeId, double lat, double lng) {
            // onItemClick shows this dialog before calling fetchPlaceDetails, so both outcomes
            // must dismiss it.
            loadingDialog.dismiss();
            if("START".equals(searchType)){
                // The stored origin name is the placeId, a space, then the address.
                locationViewModel.origin.set(new LocationData(placeId + ' ' + address ,lat, lng));
            }else{
                locationViewModel.destination.set(new CoordinateLocation(address ,lat, lng));
            }
            Intent intent = new Intent();
            // The caller tells an origin result from a destination result by this extra.
            intent.putExtra("EXTRA_RETURN_TYPE", "START".equals(searchType) ? "搜尋起始點結果" : "搜尋目的地結果");
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onFailure(String error) {
            loadingDialog.dismiss();
            Toast.makeText(SearchLocationActivity.this, error, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_location);
        // Only "click_start" makes this an origin search; any other value, including a missing
        // extra, takes the destination branch below.
        String searchResultType = getIntent().getStringExtra("EXTRA_CHOICE_LOCATION");
        centerLatLng = getIntent().getParcelableExtra("center_LatLng");
        locationViewModel = AppSession.getInstance();

        // Copied once; later changes to the session's flag are not mirrored here.
        loadingState.set(locationViewModel.loadingState.get());

        //透過 API 取得經緯度座標
        placeSearcher = new PlacesApiClient(this);
        loadingDialog = new LoadingDialog(this);

        binding.resultList.setOnItemClickListener(this);
        binding.addressInput.setOnFocusChangeListener(this);
        binding.keywordInput.setOnFocusChangeListener(this);
        
        // On a new activity instance placeAdapter is still null, so the list and adapter are
        // created here and handed to the binding before any search can fill them.
        if(placeAdapter == null){
            places = new ArrayList<>();
            placeAdapter = new DataBindingListAdapter(R.layout.item_place_result, 26, places);
            binding.setAdapter(placeAdapter);
        }

        // Prefills each input with the current session location and sets the matching query field
        // so both hold the same text.
        if (locationViewModel.getOrigin() != null) {
            binding.addressInput.setText(locationViewModel.getOrigin().name);
            startQuery.set(locationViewModel.getOrigin().name);
        }

        if (locationViewModel.getDestination() != null) {
            binding.keywordInput.setText(locationViewModel.getDestination().name);
            endQuery.set(locationViewModel.getDestination().name);
        }

        binding.setActivity(this);

        // Focus is requested after the listeners were attached, so the focus handler runs for the
        // chosen input; for the destination it builds the category options and the map footer.
        if ("click_start".equals(searchResultType)){
            searchType = "START";
            binding.addressInput.requestFocus();
        }else {
            searchType = "END";
            binding.keywordInput.requestFocus();
        }
        // Keeps the soft keyboard hidden when the screen opens, even though one input holds focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Runs on every focus event of either input, whether focus is gained or lost.
        switch (v.getId()){
            case R.id.edt_end_address:
                searchType = "END";

                // Removing old options first keeps repeated focus events from stacking duplicate
                // rows.
                binding.resultLayout.removeAllViews();

                LayoutInflater inflater = LayoutInflater.from(this);
                String[] items = getResources().getStringArray(R.array.destination_type_list);
                for (String item : items) {
                    View itemView = inflater.inflate(R.layout.item_place_dest_option, null);
                    ImageView image = itemView.findViewById(R.id.image_icon);
                    TextView text = itemView.findViewById(R.id.text_destination_type);
                    text.setText(item);
                    // The label doubles as the view tag, which onClick reads to decide what the
                    // option does; a label matching none of the four below keeps the layout's
                    // default image.
                    itemView.setTag(item);
                    itemView.setOnClickListener(this);

                    if ("認證維修廠".equals(item)) {
                        Glide.with(this)
                                .load(R.drawable.ic_sp_thumbs_up)
                                .into(image);
                    }else if ("原廠保養廠".equals(item)){
                        Glide.with(this)
                                .load(R.drawable.ic_sp_diamond)
                                .into(image);
                    }else if("我的地點".equals(item)){
                        Glide.with(this)
                                .load(R.drawable.ic_my_favorite)
                                .into(image);
                    }else if ("暫時還不確定".equals(item)){
                        Glide.with(this)
                                .load(R.drawable.ic_sp_earth)
                                .into(image);
                    }
                    binding.resultLayout.addView(itemView);
                }

                break;
            // The origin has no category options, so only the old ones are removed.
            case R.id.edt_start_address:
                searchType = "START";
                binding.resultLayout.removeAllViews();
                break;
            default:
                // Views other than the two inputs skip refreshList.
                return;
        }
        refreshList();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Clearing the list and bumping searchSeq before searching means a still-pending older
        // search can no longer add rows; the adapter is notified when the new reply arrives or
        // refreshList runs.
        places.clear();
        searchSeq++;

        if(editable.toString().length() > 0 ){
            if ("START".equals(searchType)) {
                startQuery.set(editable.toString());
                placeSearcher.searchPlaces(startQuery.get(), centerLatLng, latestOnly(searchSeq));
            }else {
                // Typing a destination replaces the category options with search results.
                binding.resultLayout.removeAllViews();
                endQuery.set(editable.toString());
                placeSearcher.searchPlaces(endQuery.get(), centerLatLng, latestOnly(searchSeq));
            }
        }else{
            if ("START".equals(searchType)) {
                startQuery.set("");
                // An emptied input restores its panel and footer by replaying the focus handler
                // for that input as if it had just gained focus.
                onFocusChange(binding.addressInput, true);
            }else{
                endQuery.set("");
                onFocusChange(binding.keywordInput, true);
            }
        }
        // Rebinds every binding expression so the layout reflects the updated query fields.
        binding.invalidateAll();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes 0 and 1 are the ones onClick passes to startActivityForResult; a canceled
        // result leaves this screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                // Returned from MyPlaceActivity
                case 0:
                    // Expects data to carry a Place under "PLACE_RESULT"; a missing intent or
                    // extra would throw here.
                    Place place = (Place) data.getSerializableExtra("PLACE_RESULT");
                    locationViewModel.destination.set(new CoordinateLocation(place.getAddress(), place.getLatitude(), place.getLongitude()));

                    Intent intent = new Intent();
                    intent.putExtra("EXTRA_RETURN_TYPE", "我的地點");
                    setResult(RESULT_OK, intent);
                    finish();
                    break;

                // Returned from DecideLaterActivity
                case 1:
                    // The address arrives under a key equal to the option label and is forwarded
                    // under that same key, with the label also as the return type.
                    String address = data.getStringExtra("暫時還不確定");
                    Intent decideLaterIntent = new Intent();
                    decideLaterIntent.putExtra("EXTRA_RETURN_TYPE", "暫時還不確定");
                    decideLaterIntent.putExtra("暫時還不確定", address);
                    setResult(RESULT_OK, decideLaterIntent);
                    finish();
                    break;
            }
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The map footer row has no adapter id
        if(id == -1){
            Intent intent = new Intent();
            intent.putExtra("EXTRA_RETURN_TYPE", "START".equals(searchType) ? "在地圖上設置起始點" : "在地圖上設置目的地");
            setResult(RESULT_OK, intent);
            finish();
        }else {
            loadingDialog.show();
            // The footer comes after all place rows, so any other position indexes directly into
            // places.
            placeSearcher.fetchPlaceDetails( places.get(position).placeId, placeClickCallback);
        }
    }

    public final void refreshList(){
        if(placeAdapter != null)placeAdapter.notifyDataSetChanged();
        
        //在地圖上設置
        if(binding.resultList.getFooterViewsCount() == 0){
            View footer = LayoutInflater.from(this).inflate(R.layout.item_place_map, null);
            binding.resultList.addFooterView(footer);
        }
    }

    @Override
    public void onClick(View v) {
        // This switch is not exclusive with the tag check below: after it, any clicked view that
        // carries a tag also goes through the option handling.
        switch (v.getId()){
            case R.id.imb_back :
                finish();
                break;

            case R.id.btn_cancel_start:
                startQuery.set("");
                binding.addressInput.getText().clear();
                break;

            case R.id.btn_cancel_end:
                endQuery.set("");
                binding.keywordInput.getText().clear();
                break;
        }

        // Tags are set only on the destination option rows built in onFocusChange.
        if(v.getTag() != null) {
            String type = (String) v.getTag();
            // The two workshop options finish at once and differ only in their label and the
            // numeric type id they return.
            if ("認證維修廠".equals(type)) {
                Intent intent = new Intent();
                intent.putExtra("EXTRA_RETURN_TYPE", "認證維修廠");
                intent.putExtra("EXTRA_MAINTENANCE_TYPE_ID", 2);
                setResult(RESULT_OK, intent);
                finish();

            } else if ("原廠保養廠".equals(type)) {
                Intent intent = new Intent();
                intent.putExtra("EXTRA_RETURN_TYPE", "原廠保養廠");
                intent.putExtra("EXTRA_MAINTENANCE_TYPE_ID", 1);
                setResult(RESULT_OK, intent);
                finish();

            } else if ("我的地點".equals(type)) {
                // The remaining two options open another screen, and its reply is handled in
                // onActivityResult under request code 0 or 1.
                Intent intent = new Intent(this, MyPlaceActivity.class);
                intent.putExtra("EXTRA_PLACE_PAGE", "ENTER_FROM_SERVICE");
                startActivityForResult(intent, 0);

            } else if ("暫時還不確定".equals(type)) {
                Intent intent = new Intent(this, DecideLaterActivity.class);
                startActivityForResult(intent, 1);
            }
        }
    }
}
