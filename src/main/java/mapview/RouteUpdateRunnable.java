package mapview;

import com.tms.tada.map.LocationViewActivity;

import geo.NamedLocation;

/**
 * Shows a newly chosen destination on the map screen: its name in the destination row, its marker,
 * and the route from the origin when one is set.
 */
public final class RouteUpdateRunnable implements Runnable {

    private final LocationViewActivity activity;
    private final NamedLocation place;

    public RouteUpdateRunnable(LocationViewActivity activity, NamedLocation place) {
        this.activity = activity;
        this.place = place;
    }

    @Override
    public void run() {
        activity.binding.addressText.setText(place.name);
        activity.binding.mapView.loadUrl("javascript:addEnd(" + place.latitude + ", " + place.longitude + ")");
        if (activity.locationRepository.getOrigin() != null) {
            activity.binding.mapView.loadUrl("javascript:route(" + activity.locationRepository.getOrigin().latitude + ", "
                    + activity.locationRepository.getOrigin().longitude + ", " + place.latitude + ", " + place.longitude + ", 100, true)");
        }
    }
}
