package androidx.constraintlayout.core.state;

import com.shopify.buy3.Storefront;

/** Stand-in for an outlined image-url definition: the plain url, with no size arguments. */
public final class f_2 implements Storefront.ImageUrlArgumentsDefinition {
    public static final f_2 l = new f_2();

    @Override
    public void define(app.query.ArgumentList arguments) {
    }
}
