/*
 * Handles the one-shot last-known-location result, turning it into a LatLng for the static
 * LocationTracker.callback.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationSuccessListener implements OnSuccessListener<Location> {

    @Override
    public final void onSuccess(Location location) {
        // A null location produces no callback, so the listener hears neither success nor failure.
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            LatLng position = new LatLng(latitude, longitude);
            LocationTracker.callback.onLocationReceived(position);
        }
    }
}
