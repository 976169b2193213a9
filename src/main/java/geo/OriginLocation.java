/*
 * Named location at coordinates (0, 0), built from a name alone.
 */
package geo;

public final class OriginLocation extends NamedLocation {

    public OriginLocation(final String name) {
        super(name, 0d, 0d);
    }
}
