package queue;

import disposables.Disposable;

/**
 * A queue that is also a Disposable; fusionMode tells the consumer how it may be drained.
 */
public interface FuseableQueue<T> extends Disposable {

    int fusionMode();

    boolean offer(T value);

    T poll();

    boolean isEmpty();

    void clear();
}
