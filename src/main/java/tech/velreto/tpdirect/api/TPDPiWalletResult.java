/*
 * Immutable holder for a wallet payment result: the status code, trade id, bank transaction id and
 * order number, each set once in the constructor.
 */
package tech.velreto.tpdirect.api;

/**
 * PiWallet result
 */
public class TPDPiWalletResult {

    public final int status;
    public final String recTradeId;
    public final String bankTransactionId;
    public final String orderNumber;

    public TPDPiWalletResult(int status, String recTradeId, String bankTransactionId, String orderNumber) {
        this.status = status;
        this.recTradeId = recTradeId;
        this.bankTransactionId = bankTransactionId;
        this.orderNumber = orderNumber;
    }

    /**
     * Formats all four fields, with the string values quoted, for logging.
     */
    @Override
    public final String toString() {
        return "TPDAtomePayResult{" +
                "status=" + status +
                ", recTradeId='" + recTradeId + '\'' +
                ", bankTransactionId='" + bankTransactionId + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                '}';
    }
}
