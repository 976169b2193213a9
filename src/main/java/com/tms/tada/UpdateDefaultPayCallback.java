/*
 * Receives the default-payment update result from TabManagerActivity.onNewIntent: success logs one
 * line; onFailure has an empty body.
 */
package com.tms.tada;

import android.util.Log;

import paymentapi.PaymentProcessor;

public final class UpdateDefaultPayCallback implements PaymentProcessor.UpdateCallback {

    @Override public void onSuccess() {
        Log.d("TabManagerActivity", "success: update default pay");
    }

    @Override public void onFailure(String message) {

    }
}
