// Stand-in for Sentry's envelope under this code base's name b1_2: holds the content it is given.
package io.sentry;

public class b1_2 {
    public final byte[] a;

    public b1_2 (byte[] a) {
        this.a = a;
    }
}
