/*
 * Adding, removing, and removing-then-disposing operations on a group of disposables.
 */
package disposable;

import disposables.Disposable;

public interface DisposableContainer {
   boolean add(Disposable disposable);

   boolean remove(Disposable disposable);

   boolean removeAndDispose(Disposable disposable);
}
