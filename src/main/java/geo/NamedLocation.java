package geo;

/**
 * A place with a name and coordinates.
 */
public class NamedLocation {
    public final String name;
    public final double latitude;
    public final double longitude;

    public NamedLocation(String name, double latitude, double longitude) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
