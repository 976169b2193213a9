package handlers;

import tech.velreto.tpdirect.utils.SDKLog;

/**
 * Posted to the main looper by SamsungPayEventObserver for a status event.
 */
public final class SamsungPayStatusHandler implements Runnable {
    private final Object event;

    public SamsungPayStatusHandler(int which, Object observer, Object event) {
        this.event = event;
    }

    @Override
    public void run() {
        // no listener is set to receive the event
        SDKLog.error("SamsungPayEventObserver", "statusListener is null! " + event);
    }
}
