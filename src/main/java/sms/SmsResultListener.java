package sms;

import android.app.Activity;

import support.ObjectHolder;

/**
 * Hands the screen that asked for an SMS code to the reply's callback.
 */
public final class SmsResultListener extends ObjectHolder {

    public SmsResultListener(Activity activity) {
        super(activity);
    }
}
