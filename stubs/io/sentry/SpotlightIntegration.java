// Stand-in for Sentry's SpotlightIntegration: its options, logger and connection helpers.
package io.sentry;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import io.sentry.android.core.N_2;

public class SpotlightIntegration {
    public SentryOptions d;
    public N_2 e;

    /** Opens a connection that posts a gzip body to url. */
    public static HttpURLConnection f (String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/x-sentry-envelope");
        return connection;
    }

    /** Reads away and closes the response, then disconnects. */
    public static void a (HttpURLConnection connection) {
        try (InputStream stream = connection.getInputStream()) {
            stream.readAllBytes();
        } catch (IOException ignored) {
            // an error response has no body to read away
        } finally {
            connection.disconnect();
        }
    }
}
