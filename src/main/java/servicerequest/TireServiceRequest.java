/*
 * Holds the flat tyre form's answers as immutable fields, with the service name passed up to
 * ServiceSelection.
 */
package servicerequest;

import state.ServiceSelection;

/**
 * Answers of the flat tyre form.
 */
public final class TireServiceRequest extends ServiceSelection {

    public final String damage;
    /**
     * These answers are boxed Booleans, so each may be null as well as true or false.
     */
    public final Boolean backup;
    public final Boolean tools;
    public final Boolean accident;
    public final String report;
    public final Boolean block;

    public TireServiceRequest(String name, String damage, Boolean backup, Boolean tools, Boolean accident,
                              String report, Boolean block) {
        super(name);
        this.damage = damage;
        this.backup = backup;
        this.tools = tools;
        this.accident = accident;
        this.report = report;
        this.block = block;
    }
}
