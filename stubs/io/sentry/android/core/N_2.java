// Stand-in for Sentry's logger under this code base's name N_2: prints the level and the message
// to standard output.
package io.sentry.android.core;

import io.sentry.SentryLevel;

public class N_2 {
    public void log (SentryLevel level, String message, Throwable throwable) {
        System.out.println(level + ": " + message + ": " + throwable);
    }

    public void log (SentryLevel level, String message, Object... args) {
        System.out.println(level + ": " + String.format(message, args));
    }
}
