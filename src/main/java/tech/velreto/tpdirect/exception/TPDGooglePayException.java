package tech.velreto.tpdirect.exception;

/**
 * Thrown when a Google Pay request can't be built from the merchant's settings.
 */
public class TPDGooglePayException extends Exception {
    public TPDGooglePayException() {
    }
}
