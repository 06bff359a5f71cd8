package app.shopify.api;

import android.content.Context;
import app.checkout.CategoryLookupCallback;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

/** One page of the collections query: collected, paged on and finally cached (see {@link CollectionsLoadCallback}). */
public final class ListItemsCallback implements Function1 {
    public final CollectionsLoadCallback handler;

    public ListItemsCallback(com.shopify.buy3.b_2.e8_2 query, CategoryLookupCallback listener, ArrayList items, Context context) {
        // The handler is built once; invoke passes every result to it and returns its value.
        this.handler = new CollectionsLoadCallback(query, listener, items, context);
    }

    @Override
    public Object invoke(Object result) {
        return handler.invoke(result);
    }
}
