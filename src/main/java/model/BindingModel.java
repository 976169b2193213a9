package model;

import com.google.gson.annotations.SerializedName;

/**
 * A repair shop from GET Vmp, as the map page hands it back: where it is and how to reach it.
 */
public final class BindingModel {
    @SerializedName("id")
    private String placeId;
    @SerializedName("name")
    private String name;
    @SerializedName("address")
    private String address;
    @SerializedName("phone")
    private String phone;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;

    public String getPlaceId() {
        return placeId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getTitle() {
        return name;
    }

    public String getSubtitle() {
        return address;
    }
}
