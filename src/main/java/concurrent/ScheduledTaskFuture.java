/*
 * A ResolvableFuture subtype with no members of its own, completed through set or setException.
 */
package concurrent;

import future.ResolvableFuture;

public class ScheduledTaskFuture extends ResolvableFuture {
}
