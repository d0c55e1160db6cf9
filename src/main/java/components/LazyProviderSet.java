package components;

import java.util.HashSet;
import java.util.Set;

import inject.InstanceProvider;

/** Set of provided values, resolved on the first get(); providers are queued until then. */
public class LazyProviderSet implements InstanceProvider {
    public final Set<InstanceProvider> providers = new HashSet<>();
    public Set<Object> values;

    /**
     * Synchronized, so values are resolved once even under concurrent calls.
     */
    @Override
    public synchronized Object get () {
        if (values == null) {
            // Equal values collapse into one entry; a null result is kept once.
            Set<Object> resolved = new HashSet<>();
            for (InstanceProvider provider : providers) {
                resolved.add(provider.get());
            }
            // Cleared after resolving, so providers added later never reach values.
            providers.clear();
            values = resolved;
        }
        return values;
    }
}
