// Stand-in for a Sentry value class under this code base's name A1.
package io.sentry;

public class A1 {
}
