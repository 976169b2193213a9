/*
 * Receives objects posted by the AtomePay tasks and branches on their runtime type, with one
 * independent instanceof check per event class; an object matching none is ignored. Prime success
 * and prime failure events go to a Runnable posted to a Handler on the main Looper, so that
 * handling runs later on the main thread, not on the caller's thread. Also defines the event
 * classes the tasks build: a prime holder and two failure events that each carry a FAILURE_REASON.
 */
package tech.velreto.tpdirect.api.atomepay;

import android.os.Handler;
import android.os.Looper;

import tech.velreto.tpdirect.api.TPDAtomePayResult;
import tech.velreto.tpdirect.model.IEventObserverable;

public class AtomePayEventObserver implements IEventObserverable
{
    @Override
    public final void onEvent(Object e)
    {
        if(e instanceof AtomePayGetPrimeSuccessEvent)
        {
            // A new Handler bound to the main Looper is created for each event; post returns at
            // once and the Runnable runs later on the main thread.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run()
                {
                    // The anonymous class can capture e because the parameter is never reassigned;
                    // the instanceof check above guarantees this cast succeeds.
                    String prime = ((AtomePayGetPrimeSuccessEvent)e).prime;

                    // no listener is set to receive the prime
                    throw new NullPointerException();
                }
            };
            mainHandler.post(myRunnable);
        }

        if (e instanceof TPDAtomePayResult)
        {
            TPDAtomePayResult tpdAtomePayResult = (TPDAtomePayResult) e;
        }

        if(e instanceof AtomePayGetPrimeFailEvent)
        {
            // The event and its reason are copied into final locals so the Runnable can still read
            // them after onEvent has returned.
            final AtomePayGetPrimeFailEvent event = (AtomePayGetPrimeFailEvent)e;
            final AtomePayGetPrimeFailEvent.FAILURE_REASON reason = event.reason;
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run()
                {
                    // no listener is set, so every reason ends in a NullPointerException
                    switch (reason)
                    {
                        case NoNetwork:
                            throw new NullPointerException();
                        case NoAtomeApp:
                            throw new NullPointerException();
                        case GetPrimeFailed:
                        // GetPrimeFailed, Android_Version_Not_Support and Unknown share one block,
                        // the only one that reads event.message.
                        case Android_Version_Not_Support:
                        case Unknown:
                        {
                            String desc = event.message;
                            throw new NullPointerException();
                        }
                        // Reached only by a constant not listed above; with the current five
                        // constants, every value has its own case.
                        default:
                            break;
                    }
                }
            };
            mainHandler.post(myRunnable);
        }

        if(e instanceof ConfirmAtomePayFailureEvent)
        {
            ConfirmAtomePayFailureEvent event = (ConfirmAtomePayFailureEvent)e;
            ConfirmAtomePayFailureEvent.FAILURE_REASON reason = event.reason;
        }
    }

    /**
     * Carries the prime string from an accepted get-prime reply; it cannot change once built.
     */
    public static class AtomePayGetPrimeSuccessEvent
    {
        public final String prime;

        public AtomePayGetPrimeSuccessEvent (String prime)
        {
            this.prime = prime;
        }
    }

    /**
     * reason is fixed by the constructor, while message is a mutable field that callers assign
     * after construction.
     */
    public static class AtomePayGetPrimeFailEvent
    {
        public final FAILURE_REASON reason;

        public enum FAILURE_REASON
        {
            NoNetwork,
            NoAtomeApp,
            Unknown,
            GetPrimeFailed,
            Android_Version_Not_Support
        }

        public String message;

        public AtomePayGetPrimeFailEvent (FAILURE_REASON reason)
        {
            this.reason = reason;
        }
    }

    /**
     * Unlike the prime failure event, this event records only a reason and has no message field.
     */
    public static class ConfirmAtomePayFailureEvent
    {
        public final FAILURE_REASON reason;

        public enum FAILURE_REASON
        {
            ConfirmAtomeFailure,
            Unknown
        }

        public ConfirmAtomePayFailureEvent (FAILURE_REASON reason)
        {
            this.reason = reason;
        }
    }
}
