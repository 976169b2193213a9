/*
 * Routes every subscription through a final subscribe that rejects a null observer and then calls
 * the subclass's subscribeActual. A NullPointerException thrown there passes out unchanged, so
 * callers only ever see that exception type, whatever failed.
 */
package rx;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class ObservableBase<T> implements ObservableSource<T> {

    @Override
    public final void subscribe(Observer<? super T> observer) {
        if (observer == null) {
            throw new NullPointerException("observer is null");
        }
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Other failures reach throwIfFatal and RxJavaPlugins.onError before being rethrown.
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);

            // Any other failure leaves subscribe wrapped in a NullPointerException
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }

    /**
     * Subclasses put their emission logic here; the null check has already run, so observer is
     * never null.
     */
    public abstract void subscribeActual(Observer<? super T> observer);
}
