// Stand-in for Sentry's SentryLevel: the levels TaskRunnable logs at.
package io.sentry;

/**
 * Only two of Sentry's five levels.
 */
public enum SentryLevel {
    DEBUG,
    ERROR
}
