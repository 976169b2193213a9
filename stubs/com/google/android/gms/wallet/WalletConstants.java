/*
 * Stand-in for Google Pay (com.google.android.gms.wallet), a billing service that can't be had
 * here: only the members the payment SDK calls.
 */
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
