// Stand-in for Sentry's TempSensorBreadcrumbsIntegration: the real one registers with the device;
// a() here only logs that the integration was installed.
package io.sentry.android.core;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

public class TempSensorBreadcrumbsIntegration {
    public final Object t = new Object();
    /** Set once the integration is closed. */
    public boolean s;

    public void a (SentryOptions options) {
        options.logger.log(SentryLevel.DEBUG, "%s installed.", "TempSensorBreadcrumbsIntegration");
    }
}
