/*
 * Stand-in for the Google Maps SDK's LatLng (play-services-maps is not on Maven Central): an
 * immutable latitude/longitude pair, as the app's callers use it.
 */
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
