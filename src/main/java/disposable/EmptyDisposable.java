/*
 * Two constants that act as a queue that is always empty: poll gives null, clear and dispose do
 * nothing, and offer throws.
 */
package disposable;

import queue.FuseableQueue;

public enum EmptyDisposable implements FuseableQueue<Object> {
   INSTANCE,
   NEVER;

   @Override
   public final void dispose() {
   }

   @Override
   public final void clear() {
   }

   @Override
   public final int fusionMode() {
      return 2;
   }

   @Override
   public final boolean isEmpty() {
      return true;
   }

   @Override
   public final boolean offer(Object value) {
      throw new UnsupportedOperationException("Should not be called!");
   }

   @Override
   public final Object poll() {
      return null;
   }
}
