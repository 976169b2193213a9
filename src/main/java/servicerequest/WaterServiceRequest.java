package servicerequest;

import state.ServiceSelection;

/**
 * Answers of the water delivery form.
 */
public final class WaterServiceRequest extends ServiceSelection {

    public final Boolean block;

    public WaterServiceRequest(String name, Boolean block) {
        super(name);
        this.block = block;
    }
}
