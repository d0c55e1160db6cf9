package components;

import inject.InstanceProvider;

/** Provider whose delegate is handed in later, once, by TaskRunnable kind 2. */
public class DeferredProvider implements InstanceProvider {
    /**
     * Until a delegate is handed in, get() returns null through this provider.
     */
    public static final InstanceProvider EMPTY_PROVIDER = () -> null;

    /**
     * Volatile, so a get() on another thread sees the delegate once it is set.
     */
    public volatile InstanceProvider delegate = EMPTY_PROVIDER;
    /** Pending until kind 2 takes it and hands it the delegate. */
    public Handler handler = delegate -> { };

    /** What waits for the delegate. */
    public interface Handler {
        void handle (InstanceProvider delegate);
    }

    @Override
    public Object get () {
        return delegate.get();
    }
}
