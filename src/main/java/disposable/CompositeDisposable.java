/*
 * Collects disposables so they can be released together. Once dispose runs, the container stays
 * disposed: its list is dropped, the held items are disposed outside the lock, and any later add
 * disposes its argument at once and returns false. The volatile flag lets add, remove and dispose
 * return early without locking, and each checks it again inside synchronized(this) because another
 * thread may dispose in between.
 */
package disposable;

import disposables.Disposable;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableContainer {
   /**
    * Created on the first add and set back to null on dispose; guarded by this object's lock.
    */
   public LinkedList disposables;
   public volatile boolean disposed;

   @Override
   public final boolean add(Disposable disposable) {
      if (!this.disposed) {
         synchronized(this) {
            if (!this.disposed) {
               LinkedList list = this.disposables;
               if (list == null) {
                  list = new LinkedList<>();
                  this.disposables = list;
               }
               list.add(disposable);
               return true;
            }
         }
      }
      // already disposed: the new item is disposed right away
      disposable.dispose();
      return false;
   }

   @Override
   public final void dispose() {
      if (this.disposed) {
         return;
      }
      List current;
      List failures;
      // The list is detached under the lock, so items are disposed afterwards without this
      // container's lock held.
      synchronized(this) {
         if (this.disposed) {
            return;
         }
         this.disposed = true;
         current = this.disposables;
         failures = null;
         this.disposables = null;
      }
      if (current != null) {
         for (Disposable disposable : (List<Disposable>) current) {
            try {
               disposable.dispose();
            } catch (Throwable e) {
               // Fatal errors are rethrown at once; other errors are collected so the remaining
               // items still get disposed.
               Exceptions.throwIfFatal(e);
               if (failures == null) {
                  failures = new ArrayList<>();
               }
               failures.add(e);
            }
         }
         if (failures != null) {
            // A single failure is rethrown through wrapOrThrow. Several are thrown together as
            // CompositeException.
            if (failures.size() == 1) {
               throw ExceptionHelper.wrapOrThrow((Throwable) failures.get(0));
            }
            throw new CompositeException(failures);
         }
      }
   }

   @Override
   public final boolean remove(Disposable disposable) {
      // Null is rejected before the disposed check, so it throws even on a disposed container.
      if (disposable == null) {
         throw new NullPointerException("Disposable item is null");
      }
      if (this.disposed) {
         return false;
      }
      synchronized(this) {
         if (this.disposed) {
            return false;
         }
         LinkedList list = this.disposables;
         // LinkedList.remove drops only the first equal entry, so an item that was added twice is
         // still held once.
         if (list != null && list.remove(disposable)) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final boolean removeAndDispose(Disposable disposable) {
      // It is disposed only if it was present.
      if (this.remove(disposable)) {
         disposable.dispose();
         return true;
      } else {
         return false;
      }
   }
}
