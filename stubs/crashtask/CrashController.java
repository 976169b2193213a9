/* Stand-in for the crash-report SDK's log controller: the log lines and the queue that writes them. */
package crashtask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CrashController {
    public final TaskQueue worker = new TaskQueue();
    public final List<String> lines = Collections.synchronizedList(new ArrayList<>());
}
