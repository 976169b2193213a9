package tech.velreto.tpdirect.utils;

import java.util.regex.Pattern;

/**
 * Tells the card brand from the leading digits of a card number, as a TPDCard.CardType value.
 */
public final class CardTypeMapper {
    private static final Pattern JCB = Pattern.compile("^35(2[89]|[3-8]\\d)");
    private static final Pattern VISA = Pattern.compile("^4");
    private static final Pattern MASTER_CARD = Pattern.compile("^(5[1-5]|222[1-9]|22[3-9]\\d|2[3-6]\\d{2}|27[01]\\d|2720)");
    private static final Pattern AMEX = Pattern.compile("^3[47]");
    private static final Pattern UNION_PAY = Pattern.compile("^62");

    private CardTypeMapper() {
    }

    /**
     * 1 JCB, 2 Visa, 3 MasterCard, 4 AMEX, 5 UnionPay, 0 for anything else.
     */
    public static int getCardType(StringBuffer cardNumber) {
        if (JCB.matcher(cardNumber).find()) return 1;
        if (VISA.matcher(cardNumber).find()) return 2;
        if (MASTER_CARD.matcher(cardNumber).find()) return 3;
        if (AMEX.matcher(cardNumber).find()) return 4;
        if (UNION_PAY.matcher(cardNumber).find()) return 5;
        return 0;
    }
}
