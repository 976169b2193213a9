package support;

/**
 * Carries one object to a callback that hands it back, such as the screen that asked for a reply.
 */
public class ObjectHolder {

    public final Object value;

    public ObjectHolder(Object value) {
        this.value = value;
    }
}
