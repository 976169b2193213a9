/* Stand-in for the crash-report SDK's core: its start time and its log controller. */
package crashtask;

public final class CrashCore {
    public final long startTime = System.currentTimeMillis();
    public final CrashController controller = new CrashController();
}
