/*
 * Holds the fuel delivery form's answers as immutable fields, with the service name passed up to
 * ServiceSelection.
 */
package servicerequest;

import state.ServiceSelection;

/**
 * Answers of the fuel delivery form; remark is the typed tax-receipt number.
 */
public final class GasolineServiceRequest extends ServiceSelection {

    public final String fuelType;
    /**
     * These answers are boxed Booleans, so each can be null as well as true or false.
     */
    public final Boolean truck;
    public final Boolean pressureRelief;
    public final Boolean tax;
    public final String remark;
    public final Boolean block;

    public GasolineServiceRequest(String name, String fuelType, Boolean truck, Boolean pressureRelief, Boolean tax,
                                  String remark, Boolean block) {
        // ServiceSelection keeps name as the label shown on the form.
        super(name);
        this.fuelType = fuelType;
        this.truck = truck;
        this.pressureRelief = pressureRelief;
        this.tax = tax;
        this.remark = remark;
        this.block = block;
    }
}
