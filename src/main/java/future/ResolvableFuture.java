package future;

import java.util.concurrent.CompletableFuture;

/** A future resolved by set or setException. */
public class ResolvableFuture extends CompletableFuture<Object> {
    /**
     * Returns false if the future was already completed; the first completion wins.
     */
    public boolean set (Object value) {
        return complete(value);
    }

    public boolean setException (Throwable throwable) {
        return completeExceptionally(throwable);
    }
}
