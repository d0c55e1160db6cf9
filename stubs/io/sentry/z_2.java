// Stand-in for a Sentry class under this code base's name z_2: holds its options in a.
package io.sentry;

public class z_2 {
    public final SentryOptions a;

    public z_2 (SentryOptions a) {
        this.a = a;
    }
}
