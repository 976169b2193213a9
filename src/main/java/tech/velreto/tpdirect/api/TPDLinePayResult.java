package tech.velreto.tpdirect.api;

/**
 * LinePay result
 */
public class TPDLinePayResult {
    /**
     * Always throws NullPointerException, so no instance can exist.
     */
    public TPDLinePayResult() {
        // not meant to be instantiated
        throw null;
    }
}
