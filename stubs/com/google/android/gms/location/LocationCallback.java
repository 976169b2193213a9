// Stand-in for the fused location provider's update callback (Google Play services, not
// available here).
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
