/*
 * Immutable record of a confirmed Plus Pay transaction, filled by PlusPayConfirmTask from the
 * reply's content object and posted on the event bus.
 */
package tech.velreto.tpdirect.api.pluspay;

public class TPDPlusPayResult
{
    @Override
    public final String toString()
    {
        // String fields are wrapped in quotes, so a null field prints as 'null' inside quotes.
        return "TPDPlusPayResult{" +
                "status=" + status +
                ", recTradeId='" + recTradeId + '\'' +
                ", bankTransactionId='" + bankTransactionId + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                '}';
    }

    /**
     * Copied as-is from content.status; no mapping of its values is done here.
     */
    public final int status;

    /**
     * 交易序號
     */

    public final String recTradeId;

    /**
     * 銀行交易流水號
     */

    public final String bankTransactionId;

    /**
     * 訂單編號
     */

    public final String orderNumber;

    public TPDPlusPayResult(int status, String recTradeId, String bankTransactionId, String orderNumber)
    {
        this.status = status;
        this.recTradeId = recTradeId;
        this.bankTransactionId = bankTransactionId;
        this.orderNumber = orderNumber;
    }
}
