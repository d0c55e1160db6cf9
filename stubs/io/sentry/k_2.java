// Stand-in for a Sentry class under this code base's name k_2: s() keeps the value it is given.
package io.sentry;

public class k_2 {
    public A1 value;

    public void s (A1 value) {
        this.value = value;
    }
}
