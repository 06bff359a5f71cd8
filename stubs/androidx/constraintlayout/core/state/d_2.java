package androidx.constraintlayout.core.state;

import com.shopify.buy3.b_2;

/** Stand-in for an outlined node definition: the checkout fragment (as app.dispatch2.OrderQueryFactory writes it). */
public final class d_2 implements b_2.j6_2 {
    public static final d_2 k = new d_2();

    @Override
    public void f(b_2.i6_2 node) {
        app.dispatch2.OrderQueryFactory.INSTANCE_1.f(node);
    }
}
