// Stand-in for the fused location provider's request settings (Google Play services, not
// available here): priority and update intervals, read by FusedLocationProviderClient.
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private int priority;
    private long interval;
    private long fastestInterval;

    public LocationRequest(int priority, long interval, long fastestInterval, boolean explicitFastestInterval,
                           long expireAt, int numUpdates, float smallestDisplacement, long maxWaitTime,
                           boolean waitForAccurateLocation) {
        this.priority = priority;
        this.interval = interval;
        this.fastestInterval = fastestInterval;
    }

    /**
     * Play services also derives a fastest interval that was never set explicitly from this one;
     * this stub leaves fastestInterval as it was.
     */
    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public long getInterval() {
        return interval;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }
}
