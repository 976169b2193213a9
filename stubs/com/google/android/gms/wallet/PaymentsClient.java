/*
 * Stand-in for Google Pay (com.google.android.gms.wallet), a billing service that can't be had
 * here: only the members the payment SDK calls.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Answers "not ready" unless a test has called setReadyToPay(true).
 */
public class PaymentsClient {
    private static volatile boolean readyToPay;

    final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    /** For tests: whether isReadyToPay answers ready. */
    public static void setReadyToPay(boolean ready) {
        readyToPay = ready;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(readyToPay);
    }
}
