package color;

import tech.velreto.tpdirect.utils.SDKLog;

/**
 * Posted to the main looper by SamsungPayEventObserver for a get-prime failure.
 */
public final class SamsungPayGetPrimeFailureHandler implements Runnable {
    private final Object event;

    public SamsungPayGetPrimeFailureHandler(int which, Object observer, Object event) {
        this.event = event;
    }

    @Override
    public void run() {
        // no listener is set to receive the event
        SDKLog.error("SamsungPayEventObserver", "getPrimeFailureCallback is null! " + event);
    }
}
