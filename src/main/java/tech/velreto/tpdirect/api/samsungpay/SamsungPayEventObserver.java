/*
 * Routes Samsung Pay events from the event bus to main-thread handlers and starts the get-prime
 * step after a sheet transaction succeeds. onEvent matches five event types, wraps each in a
 * different Runnable and posts it on a main-looper Handler. processTransactionSuccess works with a
 * SamsungPayGetPrimeResultListener: a JSON format error reaches onTaskFailure, which posts a
 * SamsungPayGetPrimeFailureEvent that comes back through onEvent to
 * SamsungPayGetPrimeFailureHandler.
 */
package tech.velreto.tpdirect.api.samsungpay;

import android.os.Handler;
import android.os.Looper;

import callbacks.SamsungPayGetPrimeSuccessHandler;

import org.json.JSONException;
import org.json.JSONObject;

import tasks.EventRunnable;
import tasks.RequestHelper;

import tech.velreto.tpdirect.api.TPDAPIHelper;
import tech.velreto.tpdirect.api.TPDSetup;
import tech.velreto.tpdirect.model.IEventObserverable;
import tech.velreto.tpdirect.utils.TPDUtil;

import handlers.SamsungPayStatusHandler;

import color.SamsungPayGetPrimeFailureHandler;

public class SamsungPayEventObserver implements IEventObserverable
{

    public static void processTransactionSuccess(SamsungPayEventObserver o, Object event)
    {
        // The cast throws ClassCastException unless the caller passes a TransactionSuccessEvent.
        SamsungPayTransactionResultCallback.TransactionSuccessEvent transactionSuccessEvent = (SamsungPayTransactionResultCallback.TransactionSuccessEvent) event;

        // callback listener to get prime from the api server
        SamsungPayGetPrimeResultListener listener = new SamsungPayGetPrimeResultListener();

        try
        {
            // the event carries no payload, so parsing starts from null
            JSONObject responseJSONObject = new JSONObject((String) null);
            responseJSONObject.getString("payment_last4_fpan");

            TPDSetup.getInstance(null);
            TPDSetup.appContext.getSharedPreferences("tech.velreto.tpdirect", 0).getInt("TPD_APP_ID", 0);
            TPDSetup.getInstance(null);
            TPDSetup.getAppKey();
            TPDUtil.prepareRequest(null);
            // Only JSONException is caught below; any other exception, including the
            // NullPointerException thrown here, propagates to the caller.
            throw new NullPointerException();
        }
        catch (JSONException e)
        {
            // The error is reported under the GetSamsungPayPrime API, the only API the listener
            // forwards, so it becomes a failure event rather than being dropped.
            listener.onTaskFailure(88004, "Parameter Wrong Format", TPDAPIHelper.TPDAPI.GetSamsungPayPrime);
        }
    }

    @Override
    public final void onEvent(Object event)
    {
        // Separate ifs, so an object of several matching types would be posted to each handler.
        if (event instanceof SamsungPayStatusListener.SamsungPayStatusEvent)
        {
            Handler h = new Handler(Looper.getMainLooper());
            h.post(new SamsungPayStatusHandler(7,this,event));
        }
        if (event instanceof SamsungPayTransactionResultCallback.TransactionFailureEvent)
        {
            Handler h = new Handler(Looper.getMainLooper());
            h.post(new RequestHelper(7,this,event));
        }
        if (event instanceof SamsungPayTransactionResultCallback.TransactionSuccessEvent)
        {
            Handler h = new Handler(Looper.getMainLooper());
            h.post(new EventRunnable(4,this,event));
        }
        if (event instanceof SamsungPayGetPrimeResultListener.SamsungPayGetPrimeFailureEvent)
        {
            Handler h = new Handler(Looper.getMainLooper());
            h.post(new SamsungPayGetPrimeFailureHandler(5,this,event));
        }
        if (event instanceof SamsungPayGetPrimeResultListener.SamsungPayGetPrimeSuccessEvent)
        {

            Handler h = new Handler(Looper.getMainLooper());
            h.post(new SamsungPayGetPrimeSuccessHandler(7,this,event));
        }
    }
}
