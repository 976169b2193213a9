/*
 * Each schedule call gets a fresh Worker from createWorker, wraps the task in a ScheduledRunnable
 * bound to that worker, and returns it as the Disposable. When the task finishes, the
 * ScheduledRunnable disposes its worker. An ExecutorHolder worker disposed on its own running
 * thread instead has its executor shut down directly. Subclasses supply createWorker and
 * Worker.schedule.
 */
package rx;

import java.util.concurrent.TimeUnit;

import disposables.Disposable;

public abstract class Scheduler {

    static {
        // Reads the drift tolerance property; the result is not kept
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));
    }

    public abstract Worker createWorker();

    public Disposable schedule(final Runnable runnable) {
        return scheduleWithUnit(runnable, TimeUnit.NANOSECONDS);
    }

    /**
     * The unit is passed to Worker.schedule with no delay amount; the returned ScheduledRunnable
     * lets callers dispose the worker before or after the task runs.
     */
    public Disposable scheduleWithUnit(Runnable runnable, TimeUnit unit) {
        final Worker w = createWorker();

        final ScheduledRunnable sr = new ScheduledRunnable(runnable, w);

        w.schedule(sr, unit);

        return sr;
    }

    public static abstract class Worker implements Disposable {

        public abstract Disposable schedule(Runnable run, TimeUnit unit);

        public void execute(Runnable runnable) {
            schedule(runnable, TimeUnit.NANOSECONDS);
        }

    }

    public static final class ScheduledRunnable implements Disposable, Runnable {

        public final Runnable runnable;
        public final Worker worker;

        /**
         * Set only while run executes; dispose compares it with the current thread to choose how
         * to release the worker.
         */
        public Thread runnerThread;

        public ScheduledRunnable(Runnable runnable, Worker worker) {
            this.runnable = runnable;
            this.worker = worker;
        }

        @Override
        public void run() {
            runnerThread = Thread.currentThread();
            try {
                runnable.run();
            } finally {
                // dispose runs before runnerThread is cleared so that its same-thread check can
                // still match.
                dispose();
                runnerThread = null;
            }
        }

        @Override
        public void dispose() {
            if (runnerThread == Thread.currentThread() && worker instanceof executors.ExecutorHolder) {
                executors.ExecutorHolder executorWorker = (executors.ExecutorHolder) worker;
                if (!executorWorker.disposed) {
                    executorWorker.disposed = true;
                    executorWorker.executor.shutdown();
                }
            } else {
                worker.dispose();
            }
        }
    }
}
