// Stand-in for a Sentry class under this code base's name U_2: holds the provider whose app-start
// callbacks TaskRunnable kind 15 releases.
package io.sentry.android.core;

public class U_2 {
    public final SentryPerformanceProvider r;

    public U_2 (SentryPerformanceProvider r) {
        this.r = r;
    }
}
