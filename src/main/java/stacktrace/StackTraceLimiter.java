package stacktrace;

/**
 * Shortens traces longer than maxDepth by keeping the outermost frames at both ends.
 */
public final class StackTraceLimiter implements StackTraceTrimmer {
   public final int maxDepth;

   public StackTraceLimiter(int maxDepth) {
      // the argument is not used; the depth is always 1024
      this.maxDepth = 1024;
   }

   @Override
   public final StackTraceElement[] trim(StackTraceElement[] stackTrace) {
      if (stackTrace.length <= maxDepth) return stackTrace;
      // keep the top and the bottom of the trace, drop the middle
      final int firstHalf = maxDepth / 2;
      // With maxDepth 1024 both halves are 512. A 3000-frame trace keeps indices 0..511 and
      // 2488..2999.
      final int secondHalf = maxDepth - firstHalf;
      final StackTraceElement[] newStackTrace = new StackTraceElement[maxDepth];
      System.arraycopy(stackTrace, 0, newStackTrace, 0, secondHalf);
      System.arraycopy(stackTrace, stackTrace.length - firstHalf, newStackTrace, secondHalf, firstHalf);
      return newStackTrace;
   }
}
