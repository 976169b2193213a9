package vehicle;

import java.io.Serializable;

/**
 * A user's vehicle: its type, id, plate, brand, model, colour and list icon. The plate also serves
 * as the vehicle's name, number and label, and brand and model as the row's range text.
 */
public class CarPlate implements Serializable {

    public final String type;
    public final String id;
    public final String plate;
    public final String name;
    public final String number;
    public final String label;
    public final String brandName;
    public final String brandId;
    public final String modelName;
    public final String modelId;
    public final String color;
    public final String fromText;
    public final String toText;
    public final int iconResId;
    public final int image;

    protected CarPlate(String type, String id, String plate, String brandName, String brandId, String modelName,
            String modelId, String color, int icon) {
        this.type = type;
        this.id = id;
        this.plate = plate;
        this.name = plate;
        this.number = plate;
        this.label = plate;
        this.brandName = brandName;
        this.brandId = brandId;
        this.modelName = modelName;
        this.modelId = modelId;
        this.color = color;
        this.fromText = brandName;
        this.toText = modelName;
        this.iconResId = icon;
        this.image = icon;
    }

    /** What a spinner of vehicles shows. */
    @Override
    public String toString() {
        return plate;
    }
}
