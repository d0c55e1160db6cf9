// Stand-in for Sentry's SentryPerformanceProvider: the application and the activity callbacks it
// registered with it.
package io.sentry.android.core;

import android.app.Application;

public class SentryPerformanceProvider {
    public Application e;
    public Application.ActivityLifecycleCallbacks i;
}
