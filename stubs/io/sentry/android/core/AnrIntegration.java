// Stand-in for Sentry's AnrIntegration: the real one registers with the device;
// a() here only logs that the integration was installed.
package io.sentry.android.core;

import io.sentry.SentryLevel;

public class AnrIntegration {
    public final Object i = new Object();
    /** Set once the integration is closed. */
    public boolean e;

    public void a (SentryAndroidOptions options) {
        options.logger.log(SentryLevel.DEBUG, "%s installed.", "AnrIntegration");
    }
}
