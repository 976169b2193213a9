/*
 * Marks an AtomicReference slot as disposed by storing the single DISPOSED constant in it. setOnce
 * fills an empty slot once, and dispose swaps the marker in and releases whatever it replaced.
 */
package disposable;

import disposables.Disposable;

import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public enum DisposableHelper implements Disposable {
   DISPOSED;

   public static boolean setOnce(AtomicReference<Disposable> reference, Disposable disposable) {
      if (disposable == null) {
         throw new NullPointerException("d is null");
      } else {
         boolean wasSet;
         // The loop repeats only when the CAS fails and the slot then reads null again; any
         // non-null value ends it.
         while(true) {
            if (reference.compareAndSet(null, disposable)) {
               wasSet = true;
               break;
            }

            if (reference.get() != null) {
               wasSet = false;
               break;
            }
         }

         if (!wasSet) {
            disposable.dispose();
            // A second set after disposal is silent; a second set on a live slot is reported to
            // RxJavaPlugins as a protocol violation.
            if (reference.get() != DISPOSED) {
               RxJavaPlugins.onError(new ProtocolViolationException("Disposable already set!"));
               return false;
            }
         }

         return wasSet;
      }
   }

   public static void dispose(AtomicReference reference) {
      Disposable current = (Disposable)reference.get();
      DisposableHelper disposed = DISPOSED;
      // getAndSet lets only one caller see the previous value, so it is disposed once even under
      // races.
      if (current != disposed) {
         Disposable previous = (Disposable)reference.getAndSet(disposed);
         if (previous != disposed && previous != null) {
            previous.dispose();
         }
      }

   }

   @Override
   public final void dispose() {
   }
}
