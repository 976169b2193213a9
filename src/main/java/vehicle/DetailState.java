package vehicle;

/** A scooter: a vehicle with a displacement. Its details show brand, model, displacement and colour. */
public class DetailState extends CarPlate {

    public final String brand;
    public final String model;
    public final String displacement;

    public DetailState(String type, String id, String plate, String brandName, String brandId, String modelName,
            String modelId, String displacement, String color, int icon) {
        super(type, id, plate, brandName, brandId, modelName, modelId, color, icon);
        this.brand = brandName;
        this.model = modelName;
        this.displacement = displacement;
    }
}
