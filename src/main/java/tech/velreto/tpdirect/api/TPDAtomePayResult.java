/*
 * Immutable AtomePay outcome whose four final fields are set once by the constructor. toString
 * quotes each string field, so status 0 with recTradeId "r1" prints as TPDAtomePayResult{status=0,
 * recTradeId='r1', ...}, and a null field prints as 'null'.
 */
package tech.velreto.tpdirect.api;

public class TPDAtomePayResult {
    public final int status;
    public final String recTradeId;
    public final String bankTransactionId;
    public final String orderNumber;

    public TPDAtomePayResult(int status, String recTradeId, String bankTransactionId, String orderNumber) {
        this.status = status;
        this.recTradeId = recTradeId;
        this.bankTransactionId = bankTransactionId;
        this.orderNumber = orderNumber;
    }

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
