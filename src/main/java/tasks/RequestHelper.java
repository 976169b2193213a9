package tasks;

import tech.velreto.tpdirect.utils.SDKLog;

/**
 * Posted to the main looper by SamsungPayEventObserver for a transaction failure.
 */
public final class RequestHelper implements Runnable {
    private final Object event;

    public RequestHelper(int which, Object observer, Object event) {
        this.event = event;
    }

    @Override
    public void run() {
        // no listener is set to receive the event
        SDKLog.error("SamsungPayEventObserver", "transactionResultListener is null! " + event);
    }
}
