/* Stand-in for the crash-report SDK's log task: appends one timed line to the crash log. */
package crashtask;

public final class LogTask implements Runnable {
    public final CrashController controller;
    public final long time;
    public final String message;

    public LogTask(CrashController controller, long time, String message) {
        this.controller = controller;
        this.time = time;
        this.message = message;
    }

    @Override public void run() {
        controller.lines.add(time + " " + message);
    }
}
