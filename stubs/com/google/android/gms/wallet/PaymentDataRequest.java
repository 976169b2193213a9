/*
 * Stand-in for Google Pay (com.google.android.gms.wallet), a billing service that can't be had
 * here: only the members the payment SDK calls.
 */
package com.google.android.gms.wallet;

/**
 * Holds the request's JSON text; the stand-in reads none of it.
 */
public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }
}
