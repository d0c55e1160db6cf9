// Stand-in for Sentry's breadcrumb queue under this code base's name K1_2: a collection.
package io.sentry;

import java.util.ArrayList;

public class K1_2 extends ArrayList<Object> {
}
