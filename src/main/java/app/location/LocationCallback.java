/*
 * Lists three outcomes a location load reports: started, received position, failed.
 */
package app.location;

import com.google.android.gms.maps.model.LatLng;

public interface LocationCallback {
    void onLoadStarted();
    void onLocationReceived(LatLng position);
    void onLoadFailed();
}
