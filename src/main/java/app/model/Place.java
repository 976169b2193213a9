/*
 * Location record with an id, name, address and latitude/longitude, readable only through getters.
 * The SerializedName annotations map the Gson JSON keys id, name, address, latitude and longitude
 * onto the private fields. Implementing Serializable lets instances be written with Java
 * serialization, for example when placed in an Intent or Bundle.
 */
package app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class Place implements Serializable {
    @SerializedName(value = "id")
    private String placeId;
    @SerializedName(value = "name")
    private String placeName;
    @SerializedName(value = "address")
    private String address;
    @SerializedName(value = "latitude")
    private double latitude;
    @SerializedName(value = "longitude")
    private double longitude;

    public Place(String id, String name, String address, double latitude, double longitude) {
        super();
        this.address = address;
        this.placeId = id;
        this.placeName = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddress() {
        return this.address;
    }

    public String getPlaceName() {
        return this.placeName;
    }

    public String getPlaceId() {
        return this.placeId;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }
}
