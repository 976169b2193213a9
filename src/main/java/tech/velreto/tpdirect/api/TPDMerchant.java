package tech.velreto.tpdirect.api;

/**
 * A merchant model.
 */
public class TPDMerchant {

    /**
     * The merchant's name.
     */
    public String merchantName;

    /**
     * The supported card types of this merchant.
     */
    public TPDCard.CardType[] cardTypes;

    /**
     * The supported auth methods of this merchant.
     */
    public TPDCard.AuthMethod[] authMethods = new TPDCard.AuthMethod[]{TPDCard.AuthMethod.PanOnly, TPDCard.AuthMethod.Cryptogram3DS};

    /**
     * cardTypes must be set before Google Pay use. authMethods defaults to PanOnly and
     * Cryptogram3DS.
     */
    public TPDMerchant() {
    }
}
