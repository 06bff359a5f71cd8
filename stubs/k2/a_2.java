package k2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for the Facebook SDK's crash shield: a class that threw is switched off. */
public final class a_2 {
    private static final Set<Object> crashing = Collections.synchronizedSet(new HashSet<>());

    /** Records the failure; the owner is skipped from then on. */
    public static void a(Throwable error, Object owner) {
        crashing.add(owner);
    }

    /** True when the owner threw before. */
    public static boolean b(Object owner) {
        return crashing.contains(owner);
    }
}
