/*
 * Serializable named location holding a name, latitude and longitude given directly.
 */
package geo;

import java.io.Serializable;

public final class LocationData extends NamedLocation implements Serializable {

    public LocationData(String name, double latitude, double longitude) {
        super(name, latitude, longitude);
    }
}
