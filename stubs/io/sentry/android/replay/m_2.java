// Stand-in for Sentry's scope observer under this code base's name m_2: persists scope values as
// JSON files in the scope cache.
package io.sentry.android.replay;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Map;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

public class m_2 {
    public final SentryOptions b;

    public m_2 (SentryOptions b) {
        this.b = b;
    }

    /** Writes value as JSON to fileName in the .scope-cache folder under cacheDirPath. */
    public void i (Object value, String fileName) {
        String json = value instanceof Map || value instanceof Collection ? JSONObject.wrap(value).toString()
                : value == null ? "null" : JSONObject.quote(value.toString());
        File folder = new File(b.cacheDirPath, ".scope-cache");
        try {
            Files.createDirectories(folder.toPath());
            Files.write(new File(folder, fileName).toPath(), json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            b.logger.log(SentryLevel.ERROR, "Failed to store " + fileName, e);
        }
    }
}
