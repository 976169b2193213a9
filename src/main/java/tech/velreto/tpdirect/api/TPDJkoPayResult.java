package tech.velreto.tpdirect.api;

/**
 * JkoPay result
 */
public class TPDJkoPayResult {
    /**
     * Always throws NullPointerException, so no instance can exist.
     */
    public TPDJkoPayResult() {
        // not meant to be instantiated
        throw null;
    }
}
