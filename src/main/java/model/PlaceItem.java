package model;

/**
 * One place suggestion from the map search: its id for the details call, its name, and the city
 * and town shown under it.
 */
public final class PlaceItem {
    public final String placeId;
    public final String title;
    public final String firstDetail;
    public final String secondDetail;

    public PlaceItem(String placeId, String title, String city, String town) {
        this.placeId = placeId;
        this.title = title;
        this.firstDetail = city;
        this.secondDetail = town;
    }
}
