/*
 * Carries one vehicle's details as the JSON body for registering a user's car. Gson writes each
 * annotated field under its snake_case key.
 */
package car;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST UserCarInfo, with the keys of car_info. wheelDrive is null for scooters.
 */
public final class VehicleRequest {
    public final String type;
    @SerializedName("plate_num")
    public final String plateNum;
    @SerializedName("model_id")
    public final String modelId;
    @SerializedName("wheel_drive")
    public final String wheelDrive;
    /**
     * Integer rather than int, so the engine size can be left null.
     */
    @SerializedName("cc_value")
    public final Integer ccValue;
    public final String color;

    public VehicleRequest(String type, String plateNum, String modelId, String wheelDrive, Integer ccValue,
                          String color) {
        this.type = type;
        this.plateNum = plateNum;
        this.modelId = modelId;
        this.wheelDrive = wheelDrive;
        this.ccValue = ccValue;
        this.color = color;
    }
}
