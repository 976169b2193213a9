/*
 * Its three values are final and set once by the constructor, and it is Serializable as a whole.
 */
package geo;

import java.io.Serializable;

/**
 * A place with a name and coordinates.
 */
public class NamedLocation implements Serializable {
    public final String name;
    /**
     * The constructor stores both coordinates as given, without checking their range.
     */
    public final double latitude;
    public final double longitude;

    public NamedLocation(String name, double latitude, double longitude) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
