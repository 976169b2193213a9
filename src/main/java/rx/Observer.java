/*
 * Callback contract through which a source hands over its subscription handle, items, error and
 * completion.
 */
package rx;

import disposables.Disposable;

public interface Observer<T> {

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();

    void onSubscribe(Disposable d);
}
