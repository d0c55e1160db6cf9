// Stand-in for Sentry's serializer: writes an envelope's content to a stream.
package io.sentry;

import java.io.IOException;
import java.io.OutputStream;

public class JsonSerializer {
    public void l (b1_2 envelope, OutputStream stream) throws IOException {
        stream.write(envelope.a);
    }
}
