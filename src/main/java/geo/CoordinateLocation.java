/*
 * Named location given a name plus explicit latitude and longitude.
 */
package geo;

public final class CoordinateLocation extends NamedLocation {

    public CoordinateLocation(final String name, final double latitude, final double longitude) {
        super(name, latitude, longitude);
    }
}
