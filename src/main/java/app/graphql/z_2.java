package app.graphql;

import android.content.Context;

/**
 * Sdk under the name the install-referrer task reads it by; a() is the context.
 */
public final class z_2 extends Sdk {
    public static final z_2 a = new z_2();

    /**
     * Returns Sdk.getContext() unchanged, so the same initialisation rules apply.
     */
    public static Context a() {
        return getContext();
    }
}
