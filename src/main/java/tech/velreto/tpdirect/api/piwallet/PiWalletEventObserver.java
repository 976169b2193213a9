/*
 * Receives objects posted by the PiWallet tasks and handles each by runtime type through
 * independent instanceof checks; objects of any other type have no effect. With no listener to
 * deliver to, every branch ends in SDKLog.error. Prime success and prime failure are logged from a
 * Runnable posted to a main-thread Handler, while confirm results and confirm failures are logged
 * at once on the calling thread. The nested classes are the event types the get-prime and confirm
 * tasks build.
 */
package tech.velreto.tpdirect.api.piwallet;

import android.os.Handler;
import android.os.Looper;

import tech.velreto.tpdirect.api.TPDPiWalletResult;
import tech.velreto.tpdirect.model.IEventObserverable;
import tech.velreto.tpdirect.utils.SDKLog;

public class PiWalletEventObserver implements IEventObserverable
{

    /**
     * Being private, this constructor can be called only from code inside this class body,
     * including its nested classes.
     */
    private PiWalletEventObserver()
    {
    }

    @Override
    public final void onEvent(Object e)
    {
        if(e instanceof PiWalletGetPrimeSuccessEvent)
        {
            // deliver on the main thread
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // The anonymous Runnable captures e, which the language allows because the parameter
            // is never reassigned.
            Runnable myRunnable = new Runnable() {
                @Override
                public void run()
                {
                    String prime = ((PiWalletGetPrimeSuccessEvent)e).prime;

                    // no listener is set to receive the prime
                    SDKLog.error("PiWalletEventObserver", "get prime listener is null!");
                }
            };
            mainHandler.post(myRunnable);
        }

        if (e instanceof TPDPiWalletResult)
        {
            // This branch logs on the calling thread, not the main one; TPDPiWalletResult's own
            // toString decides what the second line shows.
            TPDPiWalletResult tpdPiWalletResult = (TPDPiWalletResult) e;
            SDKLog.error("PiWalletEventObserver", "piWalletResultListener is null!");
            SDKLog.error("PiWalletEventObserver", tpdPiWalletResult.toString());
        }

        if(e instanceof PiWalletGetPrimeFailEvent)
        {
            // Final locals let the Runnable read the event and reason after onEvent returns.
            final PiWalletGetPrimeFailEvent event = (PiWalletGetPrimeFailEvent)e;
            final PiWalletGetPrimeFailEvent.FAILURE_REASON reason = event.reason;
            // deliver on the main thread
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run()
                {
                    // no listener is set, so every reason ends in an error log
                    switch (reason)
                    {
                        // NoNetwork and NoPiWalletAPP log only the reason; for example, NoNetwork
                        // writes "get prime listener is null! NoNetwork".
                        case NoNetwork:
                            SDKLog.error("PiWalletEventObserver", "get prime listener is null! " + reason);
                            break;
                        case NoPiWalletAPP:
                            SDKLog.error("PiWalletEventObserver", "get prime listener is null! " + reason);
                            break;
                        // These three reasons also append event.message, and string concatenation
                        // prints a null message as "null", for example "get prime listener is
                        // null! Unknown null".
                        case GetPrimeFailed:
                        case Android_Version_Not_Support:
                        case Unknown:
                        {
                            String desc = event.message;
                            SDKLog.error("PiWalletEventObserver", "get prime listener is null! " + reason + " " + desc);
                            break;
                        }
                        default:
                            break;
                    }
                }
            };
            mainHandler.post(myRunnable);
        }

        if(e instanceof PiWalletConfirmFailureEvent)
        {
            PiWalletConfirmFailureEvent event = (PiWalletConfirmFailureEvent)e;
            PiWalletConfirmFailureEvent.FAILURE_REASON reason = event.reason;
            SDKLog.error("PiWalletEventObserver", "piWalletResultListener is null!");
            // Uses the toString override below, for example
            // PiWalletConfirmFailureEvent{reason=ConfirmPiWalletFailure, message='x'}.
            SDKLog.error("PiWalletEventObserver", event.toString());
        }
    }

    public static class PiWalletGetPrimeSuccessEvent
    {
        public final String prime;

        public PiWalletGetPrimeSuccessEvent(String prime)
        {
            this.prime = prime;
        }
    }

    /**
     * reason is fixed at construction, while message is assigned afterwards by the get-prime task.
     */
    public static class PiWalletGetPrimeFailEvent
    {
        public final FAILURE_REASON reason;

        public enum FAILURE_REASON
        {
            NoNetwork,
            NoPiWalletAPP,
            Unknown,
            GetPrimeFailed,
            Android_Version_Not_Support
        }

        public String message;

        public PiWalletGetPrimeFailEvent(FAILURE_REASON reason)
        {
            this.reason = reason;
        }
    }

    public static class PiWalletConfirmFailureEvent
    {
        public final FAILURE_REASON reason;

        public enum FAILURE_REASON {
            ConfirmPiWalletFailure,
            Unknown
        }

        /**
         * Assigned by the confirm task after construction; it stays null if nothing sets it.
         */
        public String message;

        @Override
        public final String toString() {
            return "PiWalletConfirmFailureEvent{" +
                    "reason=" + reason +
                    ", message='" + message + '\'' +
                    '}';
        }

        public PiWalletConfirmFailureEvent(FAILURE_REASON reason)
        {
            this.reason = reason;
        }
    }
}
