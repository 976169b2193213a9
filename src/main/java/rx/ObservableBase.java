package rx;

import com.google.android.gms.internal.firebase_auth_api.l3_2;

public abstract class ObservableBase<T> implements ObservableSource<T> {

    @Override
    public final void subscribe(Observer<? super T> observer) {
        // A null observer fails here, before subscribeActual runs.
        if (observer == null) {
            throw new NullPointerException("observer is null");
        }
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Other failures reach l3_2.i and ErrorHandler before being rethrown.
            l3_2.i(e);
            plugins.ErrorHandler.handle(e);

            // Any other failure leaves subscribe wrapped in a NullPointerException
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }

    /**
     * Subclasses always receive a non-null observer.
     */
    public abstract void subscribeActual(Observer<? super T> observer);
}
