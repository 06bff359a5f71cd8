/*
 * A stateless Function1 singleton that fills in the configuration builder passed to it. It writes
 * the static value a_3.a into the builder's field a and a size into field c, then returns Unit.
 * CheckoutSyncAction passes INSTANCE along with the cache directory.
 */
package belrito.action;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CacheDefaultConfigurer implements Function1 {

    public static final CacheDefaultConfigurer INSTANCE;

    @Override
    public final Object invoke(Object object) {
        // Sets the cache policy and the maximum cache size.
        n8.h_2.b_2 configBuilder = (n8.h_2.b_2)object;

        com.shopify.buy3.a_2 cacheStorage = com.shopify.buy3.a_2.a_3.a;
        // A null argument fails here with NullPointerException before either field is written.
        Objects.requireNonNull(configBuilder);
        Intrinsics.checkNotNullParameter(cacheStorage, "<set-?>");

        configBuilder.a = cacheStorage;

        // 10 × 1024 × 1024 is 10,485,760. The int product fits far below Integer.MAX_VALUE before
        // it widens to long.
        long size = 10 * 1024 * 1024;
        configBuilder.c = size;
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new CacheDefaultConfigurer();
    }
}
