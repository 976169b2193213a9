/* Stand-in for the crash-report SDK's runnable that records an exception on the worker. */
package crashtask;

public final class ExceptionRunnable implements Runnable {
    public final ExceptionTask task;

    public ExceptionRunnable(ExceptionTask task) {
        this.task = task;
    }

    @Override public void run() {
        task.record();
    }
}
