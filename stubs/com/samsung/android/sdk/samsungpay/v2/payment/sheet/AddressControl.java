/*
 * Stand-in for the Samsung Pay SDK (com.samsung.android.sdk.samsungpay.v2), a billing service that
 * can't be had here: only the types the payment SDK names.
 */
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

public class AddressControl {
}
