// Stand-in for Sentry's SentryId under this code base's name t_2: an id written as its text.
package io.sentry.protocol;

public class t_2 {
    private final String id;

    public t_2 (String id) {
        this.id = id;
    }

    @Override
    public String toString () {
        return id;
    }
}
