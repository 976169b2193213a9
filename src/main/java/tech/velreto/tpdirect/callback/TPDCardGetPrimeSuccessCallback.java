/*
 * Single-method callback that receives the prime string on success.
 */
package tech.velreto.tpdirect.callback;

public interface TPDCardGetPrimeSuccessCallback {
    void onPrimeSuccess(String prime);
}
