package tech.velreto.tpdirect.api.base;

/**
 * Common base of the wallet payment types.
 */
public abstract class TPDBasePaymentType {
    protected TPDBasePaymentType() {
    }
}
