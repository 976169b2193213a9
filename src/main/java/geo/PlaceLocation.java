/*
 * Named location copied from a BindingModel's name and coordinates, also keeping its place
 * identifier.
 */
package geo;

import model.BindingModel;

public final class PlaceLocation extends NamedLocation {

    public final String placeId;

    public PlaceLocation(final BindingModel p) {
        super(p.getName(), p.getLatitude(), p.getLongitude());
        placeId = p.getPlaceId();
    }
}
