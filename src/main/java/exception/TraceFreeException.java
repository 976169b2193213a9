/*
 * Base for exceptions that skip stack-trace capture by overriding fillInStackTrace; EMPTY_TRACE is
 * a shared zero-length trace for subclasses.
 */
package exception;

public abstract class TraceFreeException extends Exception {
   public static final boolean inTestRun = System.getProperty("surefire.test.class.path") != null;
   public static final StackTraceElement[] EMPTY_TRACE = new StackTraceElement[0];

   // no stack trace is ever captured
   @Override
   public final synchronized Throwable fillInStackTrace() {
      return null;
   }
}
