// Stand-in for Sentry's cache utility under this code base's name a_2: deletes a cached file.
package io.sentry.cache;

import java.io.File;

import io.sentry.SentryOptions;

public final class a_2 {
    public static void a (SentryOptions options, String folder, String fileName) {
        new File(new File(options.cacheDirPath, folder), fileName).delete();
    }
}
