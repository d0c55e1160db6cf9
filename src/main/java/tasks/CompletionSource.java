package tasks;

import future.ResolvableFuture;

/** Completes its task with a result, or, through task.setException, with a failure. */
public class CompletionSource {
    public final ResolvableFuture task = new ResolvableFuture();

    /**
     * set returns false once completed, so a later setResult is dropped silently.
     */
    public void setResult (Object result) {
        task.set(result);
    }
}
