package geo;

import java.io.Serializable;

public final class LocationData implements Serializable {

    public final String name;
    public final double latitude;
    public final double longitude;

    public LocationData(String name, double latitude, double longitude) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
