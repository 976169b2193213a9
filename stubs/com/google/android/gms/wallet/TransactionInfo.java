/*
 * Stand-in for Google Pay (com.google.android.gms.wallet), a billing service that can't be had
 * here: only the members the payment SDK calls.
 */
package com.google.android.gms.wallet;

/**
 * Price, price status (1 not currently known, 2 estimated, 3 final) and currency of a payment.
 */
public final class TransactionInfo {
    private String totalPrice;
    private int totalPriceStatus;
    private String currencyCode;

    public String getTotalPrice() {
        return totalPrice;
    }

    public int getTotalPriceStatus() {
        return totalPriceStatus;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
