/*
 * Receives fused location update batches and passes the newest fix to LocationTracker.callback as
 * a LatLng.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class LocationResultCallback extends com.google.android.gms.location.LocationCallback {

    @Override
    public final void onLocationResult(LocationResult result) {
        // A null result reports onLoadStarted rather than a failure.
        if (result == null) {
            LocationTracker.callback.onLoadStarted();
        } else {
            List<Location> list = result.getLocations();
            // With three locations in the batch, size is 3 and index 2 is read.
            int size = list.size();
            // the most recent location of the batch
            Location location = size == 0 ? null : list.get(size-1);

            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            LatLng position = new LatLng(latitude, longitude);
            LocationTracker.callback.onLocationReceived(position);
        }
    }
}
