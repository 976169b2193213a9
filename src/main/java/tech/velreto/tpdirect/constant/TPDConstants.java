/*
 * Groups SDK constants as nested types; the private constructor blocks instances.
 */
package tech.velreto.tpdirect.constant;

public final class TPDConstants {

    private TPDConstants() {
    }

    /**
     * Card brands, as in TPDCard.CardType.
     */
    public enum CardType {
        /**
         * Declared first, so its ordinal is 0.
         */
        UNKNOWN,
        JCB,
        VISA,
        MASTERCARD,
        AMEX,
        UNIONPAY
    }
}
