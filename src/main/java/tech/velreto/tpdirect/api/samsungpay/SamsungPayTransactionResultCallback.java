/*
 * Abstract custom-sheet transaction listener base declaring two empty events that
 * SamsungPayEventObserver tells apart only by their type.
 */
package tech.velreto.tpdirect.api.samsungpay;

import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager;

abstract class SamsungPayTransactionResultCallback implements PaymentManager.CustomSheetTransactionInfoListener
{
    public static class TransactionFailureEvent
    {
    }

    public static class TransactionSuccessEvent
    {
    }
}
