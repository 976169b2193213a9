/*
 * Abstract Samsung Pay StatusListener base with a status event type whose toString always returns
 * the same fixed text.
 */
package tech.velreto.tpdirect.api.samsungpay;

import com.samsung.android.sdk.samsungpay.v2.StatusListener;

abstract class SamsungPayStatusListener implements StatusListener
{
    public static class SamsungPayStatusEvent
    {
        @Override
        public final String toString()
        {
            return "SamsungPayStatusEvent{isReadyToPay=false, error='null'}";
        }
    }
}
