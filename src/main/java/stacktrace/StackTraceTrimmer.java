/*
 * A single operation that maps a stack trace to a possibly shorter one.
 */
package stacktrace;

public interface StackTraceTrimmer {
   StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
