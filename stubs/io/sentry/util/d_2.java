// Stand-in for a Sentry utility under this code base's name d_2: a is true only on Android's own
// runtime.
package io.sentry.util;

public final class d_2 {
    public static final boolean a = "Dalvik".equals(System.getProperty("java.vm.name"));
}
