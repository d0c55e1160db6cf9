/*
 * Thread factory whose threads each run a TaskRunnable of kind 4 that holds this factory and the
 * given command, so the runnable can reach threadPriority and threadPolicy through its target.
 */
package concurrent;

import android.os.StrictMode;

import java.util.concurrent.ThreadFactory;

import app.dispatch.TaskRunnable;

/** Makes threads that run their command at threadPriority under threadPolicy. */
public class PriorityThreadFactory implements ThreadFactory {
    public final int threadPriority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityThreadFactory (int threadPriority, StrictMode.ThreadPolicy threadPolicy) {
        this.threadPriority = threadPriority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread (Runnable r) {
        // The Thread gets no name, priority or daemon setting here; this factory is passed as the
        // TaskRunnable's target, which gives it threadPriority and threadPolicy.
        return new Thread(new TaskRunnable(this, 4, r));
    }
}
