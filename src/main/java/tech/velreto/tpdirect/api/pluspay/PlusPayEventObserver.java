/*
 * Receives Plus Pay events from the event bus and routes each by its runtime type. A get-prime
 * success is wrapped in an EventRunnable and a get-prime failure in a
 * PlusPayGetPrimeFailureHandler, and both are posted to the main looper. Confirm results and
 * confirm failures are only written to the error log on the calling thread. The nested event
 * classes are the payloads that PlusPayGetPrimeTask and PlusPayConfirmTask post.
 */
package tech.velreto.tpdirect.api.pluspay;

import android.os.Handler;
import android.os.Looper;

import tasks.EventRunnable;

import tech.velreto.tpdirect.model.IEventObserverable;
import tech.velreto.tpdirect.utils.SDKLog;

public class PlusPayEventObserver implements IEventObserverable
{
    public static class PlusPayGetPrimeSuccessEvent
    {
        public final String prime;

        public PlusPayGetPrimeSuccessEvent(String prime)
        {
            this.prime = prime;
        }
    }

    public static class PlusPayGetPrimeFailEvent
    {
        public final FAILURE_REASON reason;
        /**
         * Left mutable so the poster can attach the server or exception message after
         * construction.
         */
        public String message;

        public PlusPayGetPrimeFailEvent(FAILURE_REASON reason)
        {
            this.reason = reason;
        }

        public enum FAILURE_REASON
        {
            NoNetwork,
            NoPlusPayAPP,
            Unknown,
            GetPrimeFailed,
            Android_Version_Not_Support
        }
    }

    public static class PlusPayConfirmFailureEvent
    {

        @Override
        public final String toString()
        {
            return "PlusPayConfirmFailureEvent{" + "reason=" + reason + ", message='" + message + '\'' + '}';
        }



        public enum FAILURE_REASON
        {
            ConfirmPlusPayFailure, Unknown
        }

        public final PlusPayConfirmFailureEvent.FAILURE_REASON reason;
        public String message;

        public PlusPayConfirmFailureEvent(PlusPayConfirmFailureEvent.FAILURE_REASON r)
        {
            reason = r;
        }
    }

    /**
     * Private, so no other class can construct an observer directly.
     */
    private PlusPayEventObserver()
    {

    }

    @Override
    public final void onEvent(Object event)
    {
        // The checks are separate ifs rather than else-if, so an object matching several types
        // would run every matching branch.
        if (event instanceof PlusPayGetPrimeSuccessEvent)
        {
            // Posting through a main-looper Handler moves the follow-up work onto the UI thread,
            // whatever thread delivered the event.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new EventRunnable(3,this,event));
        }
        if (event instanceof TPDPlusPayResult)
        {
            TPDPlusPayResult result = (TPDPlusPayResult) event;
            SDKLog.error("PlusPayEventObserver", "tpdAllWinPayResultListener is null!");
            SDKLog.error("PlusPayEventObserver", result.toString());
        }
        if (event instanceof PlusPayGetPrimeFailEvent)
        {
            PlusPayGetPrimeFailEvent e = (PlusPayGetPrimeFailEvent) event;
            PlusPayGetPrimeFailEvent.FAILURE_REASON reason = e.reason;
            Handler handler = new Handler(Looper.getMainLooper());
            // The reason is passed separately, although the handler also receives the event that
            // holds it.
            handler.post(new PlusPayGetPrimeFailureHandler(this, reason, e));
        }
        if (event instanceof PlusPayConfirmFailureEvent)
        {
            PlusPayConfirmFailureEvent e = (PlusPayConfirmFailureEvent) event;
            PlusPayConfirmFailureEvent.FAILURE_REASON reason = e.reason;
            SDKLog.error("PlusPayEventObserver", "tpdAllWinPayResultListener is null!");
            SDKLog.error("PlusPayEventObserver", e.toString());

        }
    }
}
