// Stand-in for Sentry's frame-metrics collector under this code base's name k_2: holds the
// Choreographer it fetched.
package io.sentry.android.core.internal.util;

import android.view.Choreographer;

public class k_2 {
    public Choreographer x;
}
