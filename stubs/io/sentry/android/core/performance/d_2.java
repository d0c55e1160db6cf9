// Stand-in for Sentry's app-start metrics under this code base's name d_2: the one instance, its
// spans, profiler and flags, and the activity callbacks it registers with the application.
package io.sentry.android.core.performance;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.sentry.android.core.AndroidTransactionProfiler;

public class d_2 implements Application.ActivityLifecycleCallbacks {
    public static final d_2 B = new d_2();

    public final TimeSpan r = new TimeSpan();
    public final TimeSpan i = new TimeSpan();
    public Object x;
    public boolean e = true;
    public AndroidTransactionProfiler v;

    public static d_2 c () {
        return B;
    }

    /**
     * These callbacks do nothing here, while Sentry's app-start metrics record activity events in
     * them.
     */
    @Override
    public void onActivityCreated (Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted (Activity activity) {
    }

    @Override
    public void onActivityResumed (Activity activity) {
    }

    @Override
    public void onActivityPaused (Activity activity) {
    }

    @Override
    public void onActivityStopped (Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState (Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed (Activity activity) {
    }
}
