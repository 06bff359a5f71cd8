package app.tasks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Collects the values of a set of providers: providers added before collecting starts wait in {@link #pending}; {@link #values} is null until then. */
public final class ProviderSet {
    public List values;
    public final Set pending = new HashSet();

    /** Starts collecting: the waiting providers' values are taken in. */
    public synchronized void collect() {
        // Each call starts a fresh list; values from an earlier collect are dropped.
        values = new ArrayList();
        for (Object provider : pending) {
            // Follows the HashSet's iteration, so values come in no set order.
            values.add(((r5.ValueProvider) provider).get());
        }
        pending.clear();
    }
}
