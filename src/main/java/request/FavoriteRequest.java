package request;

/**
 * Body of POST MyLocation, with the keys of my_location.
 */
public final class FavoriteRequest {
    public final String name;
    public final String address;
    public final double latitude;
    public final double longitude;

    public FavoriteRequest(String name, String address, double latitude, double longitude) {
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
