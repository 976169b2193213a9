/*
 * A result type for EasyWallet that declares no fields.
 */
package tech.velreto.tpdirect.api;

public class TPDEasyWalletResult {

    public TPDEasyWalletResult() {
        throw null;
    }
}
