// Stand-in for Sentry's SentryOptions: the settings that TaskRunnable and the stand-ins read.
package io.sentry;

import io.sentry.android.core.N_2;

public class SentryOptions {
    public long shutdownTimeoutMillis = 2000;
    public String spotlightConnectionUrl;
    public JsonSerializer serializer = new JsonSerializer();
    public N_2 logger = new N_2();
    /** The folder the scope cache lives under. */
    public String cacheDirPath;
}
