/*
 * Queues each command wrapped in a TaskRunnable of kind 8 that holds this executor, and hands the
 * backing executor one task at a time. active marks the task in flight. Once active is set,
 * execute only queues, so the queue moves on only through further scheduleNext calls.
 */
package work;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.dispatch.TaskRunnable;

/** Runs its commands one at a time, in order, on the backing executor. */
public class SerialExecutor implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialExecutor (Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute (Runnable command) {
        // Wrapping before queuing means the backing executor receives the TaskRunnable, not the
        // raw command.
        tasks.add(new TaskRunnable(this, 8, command));
        if (active == null) {
            scheduleNext();
        }
    }

    /**
     * Sets active to null when the queue is empty, which lets the next execute start the queue
     * again; it shares execute's lock, so both see one consistent active.
     */
    public synchronized void scheduleNext () {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
