/*
 * Callback type declaring no methods, so it serves only as a type.
 */
package tech.velreto.tpdirect.callback;

public interface TPDPiWalletGetPrimeSuccessCallback {
}
