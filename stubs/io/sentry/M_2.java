// Stand-in for Sentry's executor service under this code base's name M_2: runs work on an
// ExecutorService, and v() shuts it down.
package io.sentry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class M_2 {
    private final ExecutorService executor;

    public M_2 (ExecutorService executor) {
        this.executor = executor;
    }

    /** Shuts the executor down and waits up to timeoutMillis for its work to end. */
    public void v (long timeoutMillis) {
        executor.shutdown();
        try {
            // Unlike Sentry's executor, this never calls shutdownNow after the timeout.
            executor.awaitTermination(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
