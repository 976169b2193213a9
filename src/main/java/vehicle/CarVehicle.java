package vehicle;

/** A car: a vehicle with a drive type. Its details show brand, model, drive and colour. */
public class CarVehicle extends CarPlate {

    public final String driveType;
    public final String title;
    public final String subtitle;
    public final String date;
    public final String price;

    public CarVehicle(String type, String id, String plate, String brandName, String brandId, String modelName,
            String modelId, String driveType, String color, int icon) {
        super(type, id, plate, brandName, brandId, modelName, modelId, color, icon);
        this.driveType = driveType;
        this.title = brandName;
        this.subtitle = modelName;
        this.date = driveType;
        this.price = color;
    }
}
