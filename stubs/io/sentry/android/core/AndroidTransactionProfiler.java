// Stand-in for Sentry's app-start profiler: runs from its creation until close().
package io.sentry.android.core;

public class AndroidTransactionProfiler {
    private boolean running = true;

    public boolean isRunning () {
        return running;
    }

    public void close () {
        running = false;
    }
}
