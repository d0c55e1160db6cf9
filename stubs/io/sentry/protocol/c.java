// Stand-in for Sentry's Contexts under this code base's name c: a map of contexts.
package io.sentry.protocol;

import java.util.HashMap;

public class c extends HashMap<String, Object> {
}
