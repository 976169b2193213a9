/*
 * A shared instance with an empty stack trace, set once when the class loads.
 */
package exception;

public final class EmptyTraceException extends TraceFreeException {
   public static final EmptyTraceException instance = new EmptyTraceException();

   static {
      instance.setStackTrace(TraceFreeException.EMPTY_TRACE);
   }

}
