package n8.h_2;

/**
 * Settings of the graph client's response cache: a the cache policy, c the maximum size in bytes.
 */
public final class b_2 {
    public com.shopify.buy3.a_2 a;
    /**
     * The size in bytes, as a long; 0 unless set.
     */
    public long c;
}
