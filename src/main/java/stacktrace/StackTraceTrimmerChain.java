/*
 * Shortens stack traces longer than 1024 entries by trying each supplied trimmer in order. If none
 * gets the trace under the limit, the last result is cut to 1024 entries with a StackTraceLimiter.
 */
package stacktrace;

public final class StackTraceTrimmerChain implements StackTraceTrimmer {
   public final StackTraceTrimmer[] trimmers;
   public final StackTraceLimiter fallbackTrimmer;

   public StackTraceTrimmerChain(StackTraceTrimmer... trimmers) {
      this.trimmers = trimmers;
      this.fallbackTrimmer = new StackTraceLimiter(0);
   }

   @Override
   public final StackTraceElement[] trim(StackTraceElement[] stackTrace) {
      if (stackTrace.length <= 1024) {
         return stackTrace;
      }

      // each trimmer works on the original trace until one gets it short enough
      StackTraceElement[] trimmedStackTrace = stackTrace;
      StackTraceTrimmer[] arr = trimmers;
      for(int i = 0, len = arr.length; i < len; i++) {
         if (trimmedStackTrace.length <= 1024) {
            break;
         }
         StackTraceTrimmer trimmer = arr[i];
         trimmedStackTrace = trimmer.trim(stackTrace);
      }

      // For example, a 3000-entry trace that no trimmer shortens is reduced to its first 512 and
      // last 512 entries.
      return trimmedStackTrace.length > 1024 ? fallbackTrimmer.trim(trimmedStackTrace) : trimmedStackTrace;
   }
}
