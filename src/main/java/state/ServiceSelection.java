package state;

import java.io.Serializable;

/**
 * The answers of one service form, kept by AppSession (setState / setService, read back by
 * getService()). name is the service's label as shown on the form.
 */
public abstract class ServiceSelection implements Serializable {

    public final String name;

    protected ServiceSelection(String name) {
        this.name = name;
    }

    /** Whether the car is taken away rather than driven on after the service. */
    public boolean isRent() {
        return false;
    }
}
