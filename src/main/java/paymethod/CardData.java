package paymethod;

/** A stored credit card: its id (the token it is paid with), masked number and expiry date. */
public class CardData extends CellModel {

    public final String cardToken;
    public final String cardNumber;
    public final String expireDate;

    public CardData(String cardId, String cardNumber, int type, String expireDate, int icon) {
        super(type, cardNumber, icon);
        this.cardToken = cardId;
        this.cardNumber = cardNumber;
        this.expireDate = expireDate;
    }

    public String getCardId() {
        return cardToken;
    }
}
