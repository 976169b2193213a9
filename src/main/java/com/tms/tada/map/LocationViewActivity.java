/*
 * Hosts a WebView map page and drives it by loading javascript: URLs, while the page calls back
 * into this activity through the interface registered as control. Picked places, search results
 * from SearchLocationActivity and device fixes are written into the shared AppSession singleton as
 * origin and destination. pickMode decides which of the two a reverse-geocoded map centre fills,
 * or whether it fills neither. When the page passes a place's JSON to showMaintenanceInfo, the
 * bottom sheet is filled, a route is drawn and the primary PlaceStore is checked for a matching
 * favourite. Server calls go through PlacesApiClient, and its inner callback classes dismiss the
 * loading dialog and update the map or the favourites list.
 */
package com.tms.tada.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.tms.tada.R;
import com.tms.tada.map.place_type.PlaceTypeActivity;

import app.binding.LocationViewBinding;
import app.location.LocationCallback;
import app.location.LocationTracker;
import app.model.Place;
import app.model.PlaceStore;

import model.BindingModel;
import request.FavoriteRequest;
import geo.CoordinateLocation;
import geo.LocationData;
import geo.OriginLocation;
import geo.PlaceLocation;
import session.AppSession;
import places.PlacesApiClient;
import state.IdleState;
import state.SelectedState;
import mapview.MapWebViewClient;
import mapview.RouteUpdateRunnable;
import dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Iterator;

public class LocationViewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Pick mode in which a settled map centre is reverse-geocoded into the origin; mode 1 fills
     * the destination, and any other mode leaves both untouched (see PlaceCallback).
     */
    public static final int DEFAULT_MODE = 0;

    public LoadingDialog loadingDialog;
    public PlacesApiClient addressService;
    /**
     * Singleton from AppSession.getInstance(); every origin, destination and distance change made
     * here goes through its observable fields.
     */
    public AppSession locationRepository;
    /**
     * Assigned only when location permission result 1000 is granted and stays null otherwise,
     * which is why the my-location button checks it.
     */
    public LocationTracker locationManager;
    public LocationListener locationListener;
    public LocationViewBinding binding;
    /**
     * True when the session state is idle or is a selected state with its enabled flag set;
     * computed once in onCreate.
     */
    public final ObservableField<Boolean> isRouteMode = new ObservableField<>(false);
    /**
     * Last device fix, passed as the search centre for submitLocation; null until
     * onLocationReceived runs.
     */
    public LatLng userLocation;
    /**
     * Map centre last reported by the page or by a device fix; reverse-geocode results are stored
     * at these coordinates, and it is sent to the search screen.
     */
    public LatLng mapCenter;
    public BottomSheetBehavior bottomSheet;
    /**
     * Place parsed from the page's JSON; the favourite and call actions read it, so they expect
     * showMaintenanceInfo to have run first.
     */
    public BindingModel maintenanceInfo;
    /**
     * Server id of the current place's favourite entry, or empty when isFavorite is false.
     */
    public String favoriteId;
    public boolean isFavorite;
    /**
     * 0 and 1 route reverse-geocoded centres to origin or destination; 2 is set after a cluster or
     * saved-place result; 3 after a place is shown or a route is drawn.
     */
    public int pickMode;

    public final ClusterCallback clusterCallback = new ClusterCallback();
    public final FavoriteAddCallback favoriteAddCallback = new FavoriteAddCallback();
    public final FavoriteRemoveCallback favoriteRemoveCallback = new FavoriteRemoveCallback();
    public final PlaceCallback placeCallback = new PlaceCallback();

    /**
     * Handles results from the search screen under request code 0. The return-type extra selects a
     * branch, and each branch compares against a distinct literal, so at most one runs.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs before any result check, so even a cancelled search restores the confirm label.
        binding.backButton.setText(R.string.action_confirm);
        if (resultCode == RESULT_OK && requestCode == 0) {
            if (data != null) {
                String returnType = data.getStringExtra("EXTRA_RETURN_TYPE");
                // Clears the previous layer and both markers so each branch redraws only the ones
                // it needs from AppSession.
                binding.mapView.loadUrl("javascript:removeLayer()");
                binding.mapView.loadUrl("javascript:removeStart()");
                binding.mapView.loadUrl("javascript:removeEnd()");
                // Cluster search: marks and zooms out around the origin, sets pickMode 2 so camera
                // moves stop rewriting either end, and requests places of the returned type near
                // userLocation; clusterCallback draws them and closes the dialog.
                if ("認證維修廠".equals(returnType)) {
                    if (locationRepository.getOrigin() != null) {
                        final LatLng latLng = new LatLng(locationRepository.getOrigin().latitude, locationRepository.getOrigin().longitude);
                        binding.mapView.loadUrl(new StringBuilder().append("javascript:addStart(").append(latLng.latitude).append(", ").append(latLng.longitude).append(")").toString());
                        binding.mapView.loadUrl(new StringBuilder().append("javascript:zoomOut(").append(latLng.latitude).append(", ").append(latLng.longitude).append(")").toString());
                    }
                    pickMode = 2;
                    binding.nameText.setVisibility(View.GONE);
                    binding.rightIcon.setImageDrawable(null);
                    loadingDialog.show();
                    // Falls back to type 2 when the extra is absent; the next branch falls back to
                    // 1.
                    int typeId = data.getIntExtra("EXTRA_MAINTENANCE_TYPE_ID", 2);
                    String categoryId = locationRepository.getVehicle().brandId;
                    String carTypeId = locationRepository.getVehicle().type;
                    PlacesApiClient placesApiClient = new PlacesApiClient(this);
                    placesApiClient.submitLocation(typeId, userLocation, categoryId, carTypeId, clusterCallback);
                }
                // Same flow as the branch above, differing only in the default type id.
                if ("原廠保養廠".equals(returnType)) {
                    if (locationRepository.getOrigin() != null) {
                        final LatLng latLng = new LatLng(locationRepository.getOrigin().latitude, locationRepository.getOrigin().longitude);
                        binding.mapView.loadUrl(new StringBuilder().append("javascript:addStart(").append(latLng.latitude).append(", ").append(latLng.longitude).append(")").toString());
                        binding.mapView.loadUrl(new StringBuilder().append("javascript:zoomOut(").append(latLng.latitude).append(", ").append(latLng.longitude).append(")").toString());
                    }
                    pickMode = 2;
                    binding.nameText.setVisibility(View.GONE);
                    binding.rightIcon.setImageDrawable(null);
                    loadingDialog.show();
                    int typeId = data.getIntExtra("EXTRA_MAINTENANCE_TYPE_ID", 1);
                    String categoryId = locationRepository.getVehicle().brandId;
                    String carTypeId = locationRepository.getVehicle().type;
                    PlacesApiClient placesApiClient = new PlacesApiClient(this);
                    placesApiClient.submitLocation(typeId, userLocation, categoryId, carTypeId, clusterCallback);
                }
                // Saved-place result: both ends are already in AppSession, so only markers, camera
                // and the address label are refreshed and no request is sent.
                if ("我的地點".equals(returnType)) {
                    if (locationRepository.getOrigin() != null) {
                        final LatLng latLng = new LatLng(locationRepository.getOrigin().latitude, locationRepository.getOrigin().longitude);
                        binding.mapView.loadUrl(new StringBuilder().append("javascript:addStart(").append(latLng.latitude).append(", ").append(latLng.longitude).append(")").toString());
                    }
                    if (locationRepository.getDestination() != null) {
                        final LatLng latLng = new LatLng(locationRepository.getDestination().latitude, locationRepository.getDestination().longitude);
                        binding.mapView.loadUrl(new StringBuilder().append("javascript:addEnd(").append(latLng.latitude).append(", ").append(latLng.longitude).append(")").toString());
                        binding.mapView.loadUrl(new StringBuilder().append("javascript:moveCamera(").append(latLng.latitude).append(", ").append(latLng.longitude).append(")").toString());
                    }
                    pickMode = 2;
                    binding.nameText.setVisibility(View.GONE);
                    binding.rightIcon.setImageDrawable(null);
                    if (locationRepository.getDestination() != null) {
                        binding.addressText.setText(locationRepository.getDestination().name);
                    }
                }
                // Stores the county read under the same key DecideLaterActivity writes as a
                // name-only OriginLocation destination, then moves straight on to
                // PlaceTypeActivity.
                if ("暫時還不確定".equals(returnType)) {
                    pickMode = 3;
                    final String decideLater = (String)data.getStringExtra("暫時還不確定");
                    AppSession locationRepository = this.locationRepository;
                    OriginLocation enter = new OriginLocation(decideLater);
                    locationRepository.destination.set(enter);

                    Intent placeType = new Intent(this, PlaceTypeActivity.class);
                    placeType.putExtra("EXTRA_PLACE_TYPE_PAGE", "ENTER_FROM_SERVICE");
                    startActivity(placeType);
                }
                // Origin is then set by panning: pickMode 0 makes each settled camera position
                // refill the origin through PlaceCallback, and only the existing destination
                // marker is redrawn.
                if ("在地圖上設置起始點".equals(returnType)) {
                    if (locationRepository.getDestination() != null) {
                        final LatLng latLng = new LatLng(locationRepository.getDestination().latitude, locationRepository.getDestination().longitude);
                        binding.mapView.loadUrl(new StringBuilder().append("javascript:addEnd(").append(latLng.latitude).append(", ").append(latLng.longitude).append(")").toString());
                    }
                    pickMode = 0;
                    binding.nameText.setVisibility(View.VISIBLE);
                    binding.nameText.setText("車輛位置");
                    binding.rightIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_flag_origin));
                }
                // Mirror of the branch above for the destination, using pickMode 1 and the origin
                // marker.
                if ("在地圖上設置目的地".equals(returnType)) {
                    if (locationRepository.getOrigin() != null) {
                        final LatLng latLng = new LatLng(locationRepository.getOrigin().latitude, locationRepository.getOrigin().longitude);
                        binding.mapView.loadUrl(new StringBuilder().append("javascript:addStart(").append(latLng.latitude).append(", ").append(latLng.longitude).append(")").toString());
                    }
                    pickMode = 1;
                    binding.nameText.setVisibility(View.VISIBLE);
                    binding.nameText.setText("目的地");
                    binding.rightIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_flag_destination));
                }
                // Search picked an origin: the destination marker is kept, the camera centres on
                // the new origin, and origin mode stays on so panning can still refine it.
                if ("搜尋起始點結果".equals(returnType)) {
                    if (locationRepository.getDestination() != null) {
                        final LatLng latLng = new LatLng(locationRepository.getDestination().latitude, locationRepository.getDestination().longitude);
                        binding.mapView.loadUrl(new StringBuilder().append("javascript:addEnd(").append(latLng.latitude).append(", ").append(latLng.longitude).append(")").toString());
                    }
                    if (locationRepository.getOrigin() != null) {
                        final LatLng latLng = new LatLng(locationRepository.getOrigin().latitude, locationRepository.getOrigin().longitude);
                        binding.mapView.loadUrl(new StringBuilder().append("javascript:moveCamera(").append(latLng.latitude).append(", ").append(latLng.longitude).append(")").toString());
                    }
                    pickMode = 0;
                    binding.nameText.setVisibility(View.VISIBLE);
                    binding.nameText.setText("車輛位置");
                    binding.rightIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_flag_origin));
                }
                // Mirror of the branch above for a searched destination.
                if ("搜尋目的地結果".equals(returnType)) {
                    if (locationRepository.getOrigin() != null) {
                        final LatLng latLng = new LatLng(locationRepository.getOrigin().latitude, locationRepository.getOrigin().longitude);
                        binding.mapView.loadUrl(new StringBuilder().append("javascript:addStart(").append(latLng.latitude).append(", ").append(latLng.longitude).append(")").toString());
                    }
                    if (locationRepository.getDestination() != null) {
                        final LatLng latLng = new LatLng(locationRepository.getDestination().latitude, locationRepository.getDestination().longitude);
                        binding.mapView.loadUrl(new StringBuilder().append("javascript:moveCamera(").append(latLng.latitude).append(", ").append(latLng.longitude).append(")").toString());
                    }
                    pickMode = 1;
                    binding.nameText.setVisibility(View.VISIBLE);
                    binding.nameText.setText("目的地");
                    binding.rightIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_flag_destination));
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_done:
                // Without a required destination, an origin alone is enough to continue to
                // PlaceTypeActivity.
                if (!locationRepository.needDestination.get()) {
                    if (locationRepository.getOrigin() != null) {
                        Intent placeType = new Intent(this, PlaceTypeActivity.class);
                        placeType.putExtra("EXTRA_PLACE_TYPE_PAGE", "ENTER_FROM_SERVICE");
                        startActivity(placeType);
                    } else {
                        Toast.makeText(this, R.string.notify_place_requirement, Toast.LENGTH_SHORT).show();
                    }
                } else if (locationRepository.getOrigin() == null) {
                    onClick(binding.bottomLayout);
                } else if (locationRepository.getDestination() == null) {
                    onClick(binding.topLayout);
                } else {
                    // Both ends set: redraw the marker for the end being picked, then draw the
                    // route between origin and destination.
                    LatLng latLng;
                    if (pickMode == 0) {
                        latLng = new LatLng(locationRepository.getOrigin().latitude, locationRepository.getOrigin().longitude);
                        binding.mapView.loadUrl(new StringBuilder().append("javascript:addStart(").append(latLng.latitude).append(", ").append(latLng.longitude).append(")").toString());
                    } else if (pickMode == 1) {
                        latLng = new LatLng(locationRepository.getDestination().latitude, locationRepository.getDestination().longitude);
                        binding.mapView.loadUrl(new StringBuilder().append("javascript:addEnd(").append(latLng.latitude).append(", ").append(latLng.longitude).append(")").toString());
                    }
                    binding.backButton.setText(R.string.action_confirm_location);
                    binding.nameText.setVisibility(View.GONE);
                    binding.rightIcon.setImageDrawable(null);
                    binding.mapView.loadUrl(new StringBuilder().append("javascript:route(").append(locationRepository.getOrigin().latitude).append(", ").append(locationRepository.getOrigin().longitude).append(", ").append(locationRepository.getDestination().latitude).append(", ").append(locationRepository.getDestination().longitude).append(", 100, true)").toString());
                    // The first press only draws the route and enters mode 3; a press while
                    // already in mode 3 also continues to PlaceTypeActivity.
                    if (pickMode == 3) {
                        Intent placeType = new Intent(this, PlaceTypeActivity.class);
                        placeType.putExtra("EXTRA_PLACE_TYPE_PAGE", "ENTER_FROM_SERVICE");
                        startActivity(placeType);
                    }
                    pickMode = 3;
                }
                break;
            case R.id.imb_my_location:
                // Null until the location permission flow creates the tracker, so the button does
                // nothing before that.
                if (locationManager != null) {
                    locationManager.requestLastLocation();
                }
                break;

            case R.id.imb_back:
                finish();
                break;
            case R.id.layout_add_favorite:
                // Dismissed by whichever favourite callback answers.
                loadingDialog.show();
                // Adds the current place when it is not a favourite, otherwise removes it by
                // favoriteId.
                if (!isFavorite) {
                    FavoriteRequest favoriteRequest = new FavoriteRequest(
                            maintenanceInfo.getName(),
                            maintenanceInfo.getAddress(),
                            maintenanceInfo.getLatitude(),
                            maintenanceInfo.getLongitude()
                    );

                    addressService.submitReport(favoriteRequest, favoriteAddCallback);
                } else {
                    addressService.requestText(favoriteId, favoriteRemoveCallback);
                }
                break;
            case R.id.layout_call_phone: {
                // Runtime permissions exist from API 23; on earlier versions CALL_PHONE is granted
                // at install, so the call starts directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] permissions = {Manifest.permission.CALL_PHONE};
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // The outcome arrives in onRequestPermissionsResult under code 1001.
                        ActivityCompat.requestPermissions(this, permissions, 1001);
                    } else {
                        callPhone();
                    }
                } else {
                    callPhone();
                }
                break;
            }
            case R.id.layout_end:
                // Only the end picker hides the bottom sheet before opening the search screen.
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                final Intent intent = new Intent(this, SearchLocationActivity.class);
                intent.putExtra("EXTRA_CHOICE_LOCATION", "click_end");
                intent.putExtra("center_LatLng", mapCenter);
                // Both pickers use request code 0, the only code onActivityResult acts on.
                startActivityForResult(intent, 0);
                break;
            case R.id.layout_start: {
                final Intent intentStart = new Intent(this, SearchLocationActivity.class);
                intentStart.putExtra("EXTRA_CHOICE_LOCATION", "click_start");
                intentStart.putExtra("center_LatLng", mapCenter);
                startActivityForResult(intentStart, 0);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_view);
        locationRepository = AppSession.getInstance();

        addressService = new PlacesApiClient(this);
        loadingDialog = new LoadingDialog(this);
        binding.setActivity(this);

        // The title bar view is the bottom sheet; it starts hidden and is expanded when a place is
        // shown.
        bottomSheet = BottomSheetBehavior.from(binding.titleBar.getRoot());
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

        // JavaScript must be on because the page is driven entirely through javascript: URLs; the
        // page is loaded without the cache.
        binding.mapView.getSettings().setJavaScriptEnabled(true);
        binding.mapView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Exposes this activity's @JavascriptInterface methods to map.html under the name control.
        binding.mapView.addJavascriptInterface(this, "control");
        binding.mapView.loadUrl("file:///android_asset/map.html");
        binding.mapView.setWebViewClient(new MapWebViewClient(this));

        // Route mode is on for the idle state or for a selected state whose flag is set
        final Boolean routing = !(locationRepository.getState() instanceof IdleState)
                && (!(locationRepository.getState() instanceof SelectedState)
                || !((SelectedState) locationRepository.getState()).enabled.booleanValue())
                ? Boolean.FALSE : Boolean.TRUE;
        isRouteMode.set(routing);

        pickMode = DEFAULT_MODE;
        binding.navButton.setOnClickListener(this);

        binding.titleBar.toolbar.titleView.setSelected(true);
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                                 final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final int message;

        // Code 1000 is location and 1001 is phone. On denial, the app settings screen opens if the
        // system will no longer show a rationale, otherwise the activity closes; either way a
        // toast follows.
        switch (requestCode) {
            case 1000:
                if ((grantResults.length > 0) && (PackageManager.PERMISSION_GRANTED != grantResults[0])) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", LocationViewActivity.this.getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        finish();
                    }

                    message = R.string.notify_permission_location;
                } else {
                    // An empty result means the request was interrupted, so nothing is shown or
                    // started.
                    if (grantResults.length == 0) {
                        return;
                    }
                    // Reuses one listener per activity, installs it as the static tracker
                    // callback, and creates the shared tracker only if none exists.
                    if (null == locationListener) {
                        locationListener = new LocationListener();
                    }

                    LocationTracker.callback = locationListener;

                    if (LocationTracker.instance == null) {
                        LocationTracker.instance = new LocationTracker(this);
                    }
                    locationManager = LocationTracker.instance;
                    locationManager.startUpdates();

                    return;
                }

                break;
            case 1001:
                if ((grantResults.length > 0) && (PackageManager.PERMISSION_GRANTED != grantResults[0])) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", LocationViewActivity.this.getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        finish();
                    }

                    message = R.string.notify_permission_call;
                } else {
                    if (grantResults.length > 0) {
                        callPhone();
                    }
                    return;
                }

                break;
            default: {
                return;
            }
        }

        // Reached only after a denial; every grant path returns earlier.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The page calls this on a WebView thread, so the work is posted to the UI thread.
     */
    @JavascriptInterface
    public void showMaintenanceInfo(final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyMaintenanceInfo(json);
            }
        });
    }

    /**
     * Makes the parsed place the destination and sets pickMode 3 so later camera moves don't
     * overwrite it; the title keeps a placeholder until updateDistance replaces it.
     */
    private void applyMaintenanceInfo(String json) {
        maintenanceInfo = new Gson().fromJson(json, BindingModel.class);
        binding.titleBar.setPresenter(maintenanceInfo);
        binding.titleBar.setTitle("路徑計算中...");
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        pickMode = 3;
        PlaceLocation place = new PlaceLocation(maintenanceInfo);
        locationRepository.destination.set(place);
        runOnUiThread(new RouteUpdateRunnable(this, place));

        PlaceStore placeStore = PlaceStore.getPrimary();
        // Recomputed for each place: exact coordinate equality with a saved item marks it as a
        // favourite, and if several match, the last one's id wins.
        isFavorite = false;
        favoriteId = "";
        // A null list is replaced with an empty one so this loop and later adds have a list to
        // work on.
        if (placeStore.items == null) {
            placeStore.items = new ArrayList<>();
        }
        for (Place item : (ArrayList<Place>) placeStore.items) {
            if (item.getLatitude() == maintenanceInfo.getLatitude() &&
                    item.getLongitude() == maintenanceInfo.getLongitude()) {
                isFavorite = true;
                favoriteId = item.getPlaceId();
            }
        }

        // The route is drawn only once an origin is set in AppSession.
        final LatLng origin = locationRepository.getOrigin() == null ? null
                : new LatLng(locationRepository.getOrigin().latitude, locationRepository.getOrigin().longitude);
        final LatLng destination = new LatLng(maintenanceInfo.getLatitude(), maintenanceInfo.getLongitude());
        // Posted to the map view's queue so the route and icon update run after the current UI
        // work.
        binding.mapView.post(new Runnable() {
            @Override
            public void run() {
                if (origin != null) {
                    binding.mapView.loadUrl("javascript:route(" +
                            origin.latitude + ", " +
                            origin.longitude + ", " +
                            destination.latitude + ", " +
                            destination.longitude + ", 250, true)"
                    );
                }

                Glide.with(LocationViewActivity.this)
                        .load(isFavorite ? R.drawable.ic_checkmark_green : R.drawable.ic_my_favorite)
                        .into(binding.titleBar.mapView.iconView);
            }
        });
    }

    /**
     * The page reports the route length. Dividing by 1000 and formatting to two decimals turns
     * "1500" into "1.50", and the value is also stored in AppSession.distance. The string must
     * parse as a double, and the decimal mark follows the default locale.
     */
    @JavascriptInterface
    public void updateDistance(final String distance) {
        runOnUiThread(() -> {
            Double realDistance = (Double.valueOf(distance) / 1000);
            binding.titleBar.setTitle(String.format("%.2f 公里", realDistance));
            locationRepository.distance.set(realDistance);
        });
    }

    /**
     * Dials maintenanceInfo's phone directly; on API 23 and above callers check CALL_PHONE first,
     * hence the lint suppression.
     */
    @SuppressLint("MissingPermission")
    public final void callPhone() {
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + maintenanceInfo.getPhone())));
    }

    /**
     * The page reports the centre each time the camera settles. It is recorded and
     * reverse-geocoded, and PlaceCallback then uses pickMode to decide whether it becomes origin,
     * destination or neither.
     */
    @JavascriptInterface
    public void onCameraIdle(double latitude, double longitude) {
        final LatLng latLng = new LatLng(latitude, longitude);
        mapCenter = latLng;
        addressService.reverseGeocode(latLng, placeCallback);
    }

    /**
     * Stops updates and clears the static tracker and callback only while they still belong to
     * this activity, so registrations by another instance are left alone.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (locationManager != null) {
            locationManager.stopUpdates();
            if (LocationTracker.instance == locationManager) {
                LocationTracker.instance = null;
            }
        }
        if (LocationTracker.callback == locationListener) {
            LocationTracker.callback = null;
        }
        binding.mapView.clearCache(true);
    }

    /**
     * Result of submitLocation. The response is re-serialised with Gson so only text that parses
     * as JSON is spliced into the cluster call; on a parse error nothing is drawn. The dialog is
     * dismissed on every path.
     */
    public final class ClusterCallback implements PlacesApiClient.ChangeListener {
        @Override
        public final void onFailure(final String message) {
            loadingDialog.dismiss();
            Toast.makeText(LocationViewActivity.this, message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public final void onSuccess(final String data) {
            loadingDialog.dismiss();
            final String clusterJson;
            try {
                final Gson gson = new Gson();
                clusterJson = gson.toJson(gson.fromJson(data, JsonElement.class));
            } catch (JsonParseException e) {
                return;
            }
            binding.mapView.loadUrl("javascript:cluster(" + clusterJson + ")");
        }
    }

    /**
     * On success, records the server id, switches the icon to the check mark and adds the place to
     * the primary store, so the next favourite check finds it.
     */
    public final class FavoriteAddCallback implements PlacesApiClient.ActionCallback {
        @Override
        public final void onSuccess(String mesg, String itemId) {
            isFavorite = true;
            favoriteId = itemId;
            Glide.with(LocationViewActivity.this)
                    .load(R.drawable.ic_checkmark_green)
                    .into(binding.titleBar.mapView.iconView);
            PlaceStore.getPrimary().addPlaces(new Place(
                    favoriteId,
                    maintenanceInfo.getName(),
                    maintenanceInfo.getAddress(),
                    maintenanceInfo.getLatitude(),
                    maintenanceInfo.getLongitude()
            ));
            loadingDialog.dismiss();
            Toast.makeText(LocationViewActivity.this, mesg, Toast.LENGTH_SHORT).show();
        }
        @Override
        public final void onFailure(final String message) {
            loadingDialog.dismiss();
            Toast.makeText(LocationViewActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes every stored place at exactly the current coordinates, not only the one with
     * favoriteId; the success toast shows the string the client passes.
     */
    public final class FavoriteRemoveCallback implements PlacesApiClient.StringCallback {
        @Override
        public final void onSuccess(String placeId) {
            isFavorite = false;
            favoriteId = "";
            Glide.with(LocationViewActivity.this)
                    .load(R.drawable.ic_my_favorite)
                    .into(binding.titleBar.mapView.iconView);

            PlaceStore placeStore = PlaceStore.getPrimary();
            if (placeStore.items == null) {
                placeStore.items = new ArrayList<>();
            }
            for (Iterator<Place> iterator = placeStore.items.iterator(); iterator.hasNext(); ) {
                Place item = iterator.next();
                if (item.getLatitude() == maintenanceInfo.getLatitude() &&
                        item.getLongitude() == maintenanceInfo.getLongitude()) {
                    iterator.remove();
                }
            }
            loadingDialog.dismiss();
            Toast.makeText(LocationViewActivity.this, placeId, Toast.LENGTH_SHORT).show();
        }
        @Override
        public final void onFailure(final String message) {
            loadingDialog.dismiss();
            Toast.makeText(LocationViewActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The text is the address, a space, then the country name. Mode 0 sets the origin and shows
     * the text, mode 1 sets the destination and redraws the route, and other modes ignore the
     * result.
     */
    public final class PlaceCallback implements PlacesApiClient.ReverseGeocodeCallback {
        @Override
        public final void onSuccess(String countryName, String address) {
            if (pickMode == 0) {
                final LocationData myLocation = new LocationData(address + " " + countryName, mapCenter.latitude, mapCenter.longitude);
                locationRepository.origin.set(myLocation);
                binding.phoneText.setText(address + " " + countryName);
            } else if (pickMode == 1) {
                final CoordinateLocation destination = new CoordinateLocation(address + " " + countryName, mapCenter.latitude, mapCenter.longitude);
                locationRepository.destination.set(destination);

                runOnUiThread(new RouteUpdateRunnable(LocationViewActivity.this, destination));
            }
        }

        @Override
        public final void onFailure(String message) {
            Toast.makeText(LocationViewActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes one fix: a received location moves the camera, adds the user marker, reverse-geocodes
     * it and stops updates, while a failure restarts them.
     */
    public final class LocationListener implements LocationCallback {
        @Override
        public final void onLoadFailed() {
            Toast.makeText(LocationViewActivity.this, "無法取得位置", Toast.LENGTH_SHORT).show();
            locationManager.startUpdates();
        }

        @Override
        public final void onLoadStarted() {
        }

        @Override
        public final void onLocationReceived(LatLng latLng) {
            userLocation = latLng;
            mapCenter = latLng;
            addressService.reverseGeocode(latLng, placeCallback);
            binding.mapView.loadUrl(new StringBuilder().append("javascript:moveCamera(").append(mapCenter.latitude).append(", ").append(mapCenter.longitude).append(")").toString());
            binding.mapView.loadUrl(new StringBuilder().append("javascript:addUserLocation(").append(mapCenter.latitude).append(", ").append(mapCenter.longitude).append(")").toString());
            locationManager.stopUpdates();
        }
    }
}
