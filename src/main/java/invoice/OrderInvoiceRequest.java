package invoice;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST Order/Invoice: the case and the receipt type chosen for it (1 individual,
 * 3 company, 4 donation).
 */
public final class OrderInvoiceRequest {
    @SerializedName("order_id")
    public final String orderId;
    @SerializedName("invoice_type")
    public final int invoiceType;

    public OrderInvoiceRequest(String orderId, PaymentViewModel receipt) {
        this.orderId = orderId;
        this.invoiceType = receipt instanceof CompanyInfo ? 3 : receipt instanceof DonationReceipt ? 4 : 1;
    }
}
