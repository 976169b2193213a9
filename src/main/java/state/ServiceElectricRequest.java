/*
 * Holds the battery form's answers as immutable fields, with the service name passed up to
 * ServiceSelection.
 */
package state;

/**
 * Answers of the battery (electric) form.
 */
public final class ServiceElectricRequest extends ServiceSelection {

    /**
     * Boxed, so an answer may be null.
     */
    public final Boolean accident;
    public final String report;
    public final Boolean block;

    public ServiceElectricRequest(String name, Boolean accident, String report, Boolean block) {
        super(name);
        this.accident = accident;
        this.report = report;
        this.block = block;
    }
}
