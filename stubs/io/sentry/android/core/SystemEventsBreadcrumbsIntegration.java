// Stand-in for Sentry's SystemEventsBreadcrumbsIntegration: the real one registers with the device;
// a() here only logs that the integration was installed.
package io.sentry.android.core;

import io.sentry.SentryLevel;

public class SystemEventsBreadcrumbsIntegration {
    public final Object t = new Object();
    /** Set once the integration is closed. */
    public boolean s;

    public void a (SentryAndroidOptions options) {
        options.logger.log(SentryLevel.DEBUG, "%s installed.", "SystemEventsBreadcrumbsIntegration");
    }
}
