/*
 * Runs each scheduled task on one private thread in the order submitted. Once disposed, it stops
 * that thread and refuses new work.
 */
package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import disposable.EmptyDisposable;
import disposables.Disposable;
import rx.Scheduler;

/**
 * A Scheduler worker that runs its tasks on its own single-thread executor until disposed.
 */
public class ExecutorHolder extends Scheduler.Worker {

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * volatile, so a dispose on another thread is seen by schedule.
     */
    public volatile boolean disposed;

    @Override
    public Disposable schedule(Runnable run, TimeUnit unit) {
        if (disposed) {
            // Work scheduled after dispose never runs and gets a do-nothing handle.
            return EmptyDisposable.INSTANCE;
        }
        Future<?> future = executor.submit(run);
        // Disposing the returned handle cancels the task and interrupts it if it is already
        // running.
        return () -> future.cancel(true);
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            // shutdownNow interrupts the running task and drops any queued ones.
            executor.shutdownNow();
        }
    }
}
