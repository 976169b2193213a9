/*
 * Wraps a FusedLocationProviderClient for a one-shot last-location lookup and for repeating
 * updates. Both report through listener classes that read the static callback field, so it must be
 * set before any request. Stopping removes the same locationCallback object that starting
 * registered.
 */
package app.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;

public final class LocationTracker {
    public static LocationTracker instance;
    public static LocationCallback callback;

    public final LocationRequest request;
    public final LocationResultCallback locationCallback = new LocationResultCallback();
    public final FusedLocationProviderClient client;

    public LocationTracker(Context context) {
        client = new FusedLocationProviderClient(context);
        request = new LocationRequest(
            102,
            3600000L,
            600000L,
            false,
            Long.MAX_VALUE,
            Integer.MAX_VALUE,
            0f,
            0L,
            true
        );

        // These setters replace the constructor's values: updates every 10 s, at most one every 5
        // s, priority 100.
        request.setInterval(10000L)
            .setFastestInterval(5000L)
            .setPriority(100);
    }

    @SuppressLint("MissingPermission")
    public final void requestLastLocation() {
        client.getLastLocation().addOnSuccessListener(new LocationSuccessListener()).addOnFailureListener(new LocationFailureListener());
    }

    @SuppressLint("MissingPermission")
    public final void startUpdates() {
        // updates are delivered on the calling thread's looper
        Looper looper = Looper.myLooper();
        // A thread without a Looper has nowhere to receive updates, so registration is refused.
        if (looper == null) {
            throw new IllegalStateException();
        }
        client.requestLocationUpdates(request, locationCallback, looper);
    }

    public final void stopUpdates() {
        client.removeLocationUpdates(locationCallback);
    }
}
