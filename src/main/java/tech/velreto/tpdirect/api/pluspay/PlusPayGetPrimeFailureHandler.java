/*
 * Logs a Plus Pay get-prime failure on the thread it is run on, which PlusPayEventObserver makes
 * the main thread.
 */
package tech.velreto.tpdirect.api.pluspay;

import tech.velreto.tpdirect.utils.SDKLog;

class PlusPayGetPrimeFailureHandler implements Runnable
{
    public final PlusPayEventObserver.PlusPayGetPrimeFailEvent e;
    public final PlusPayEventObserver observer;
    public final PlusPayEventObserver.PlusPayGetPrimeFailEvent.FAILURE_REASON reason;

    public PlusPayGetPrimeFailureHandler(PlusPayEventObserver o, PlusPayEventObserver.PlusPayGetPrimeFailEvent.FAILURE_REASON r,
                                  PlusPayEventObserver.PlusPayGetPrimeFailEvent ee)
    {
        observer = o;
        reason = r;
        e = ee;
    }

    @Override
    public final void run()
    {
        // no failure listener is attached, so every reported reason is only logged
        switch (reason)
        {
            // Network and missing-app failures log only the reason, while the other three reasons
            // also log the event's message, which prints as null if the poster never set it; a
            // null reason would make the switch throw NullPointerException.
            case NoNetwork:
            case NoPlusPayAPP:
                SDKLog.error("PlusPayEventObserver", "getPrimeFailureListener is null! " + reason);
                break;
            case GetPrimeFailed:
            case Unknown:
            case Android_Version_Not_Support:
                String message = e.message;
                SDKLog.error("PlusPayEventObserver", "getPrimeFailureListener is null! " + reason + " " + message);
                break;
            default:
                break;
        }
    }
}
