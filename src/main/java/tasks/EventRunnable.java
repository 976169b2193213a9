package tasks;

import tech.velreto.tpdirect.api.samsungpay.SamsungPayEventObserver;
import tech.velreto.tpdirect.utils.SDKLog;

/**
 * Work that the SDK's event observers post to the main looper; which picks the work: 3 a Plus Pay
 * prime, 4 a Samsung Pay transaction success.
 */
public final class EventRunnable implements Runnable {
    private final int which;
    private final Object observer;
    private final Object event;

    public EventRunnable(int which, Object observer, Object event) {
        this.which = which;
        this.observer = observer;
        this.event = event;
    }

    @Override
    public void run() {
        switch (which) {
            case 3:
                // no listener is set to receive the prime
                SDKLog.error("PlusPayEventObserver", "getPrimeSuccessListener is null!");
                break;
            case 4:
                SamsungPayEventObserver.processTransactionSuccess((SamsungPayEventObserver) observer, event);
                break;
            default:
                break;
        }
    }
}
