/* Stand-in for the crash-report SDK's record of a caught exception. */
package crashtask;

import android.util.Log;

public final class ExceptionTask {
    public final CrashController controller;
    public final long time;
    public final Throwable exception;
    public final Thread thread;

    public ExceptionTask(CrashController controller, long time, Throwable exception, Thread thread) {
        this.controller = controller;
        this.time = time;
        this.exception = exception;
        this.thread = thread;
    }

    /** Writes the exception, with its thread, to the crash log. */
    public void record() {
        controller.lines.add(time + " " + thread.getName() + " " + Log.getStackTraceString(exception));
    }
}
