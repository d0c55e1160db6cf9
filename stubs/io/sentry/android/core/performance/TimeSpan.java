// Stand-in for Sentry's TimeSpan: e() stops the span.
package io.sentry.android.core.performance;

import android.os.SystemClock;

public class TimeSpan {
    /** Uptime at which the span stopped; 0 while it runs. */
    public long stopUptimeMs;

    public void e () {
        stopUptimeMs = SystemClock.uptimeMillis();
    }
}
