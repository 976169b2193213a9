package callbacks;

import tech.velreto.tpdirect.utils.SDKLog;

/**
 * Posted to the main looper by SamsungPayEventObserver for a get-prime success.
 */
public final class SamsungPayGetPrimeSuccessHandler implements Runnable {
    private final Object event;

    public SamsungPayGetPrimeSuccessHandler(int which, Object observer, Object event) {
        this.event = event;
    }

    @Override
    public void run() {
        // no listener is set to receive the event
        SDKLog.error("SamsungPayEventObserver", "getPrimeSuccessCallback is null! " + event);
    }
}
