package tech.velreto.tpdirect.api;

/**
 * The defaults describe an unvalidated card: Unknown type, with the number and CCV both invalid.
 */
public class TPDCardValidationResult {
    // Card Type
    public TPDCard.CardType cardType = TPDCard.CardType.Unknown;

    // Card Number
    public boolean numberValid = false;

    // CCV Validation
    public boolean ccvValid = false;
}
