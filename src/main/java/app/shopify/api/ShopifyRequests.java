/*
 * Static entry points for the storefront GraphQL API. Each method builds a query or mutation,
 * mostly with the context directives from BelritoUtils.getDirectives(), sends it through the
 * application's graph client, and hands the result to a callback object whose int argument selects
 * how that object treats the answer. The methods read and write shared state on
 * BelritoApplication.instance: the current checkout, the cart items, customerAccessToken and the
 * two discount flags. Where a checkout is required and absent, no request is sent; some methods
 * then tell their callback false and others never call it. ensureClient() fills the
 * customerAccessToken that fetchCustomer() reads, so it has to run first.
 */
package app.shopify.api;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import app.callback.CallbackDispatcher;
import app.checkout.CacheHelper;
import app.checkout.CategoryLookupCallback;
import app.graphql.StorefrontQuery;
import belrito.action.CheckoutSyncAction;
import checkoutqueries.CheckoutMutationBuilder;
import collectionqueries.CollectionQuery;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.belrito.BelritoApplication;
import com.belrito.base.util.BelritoUtils;
import graph.ApiClient;
import graph.MutationCall;
import graph.QueryCall;
import graph.RetryPolicy;
import graphimpl.MutationCallImpl;
import graphimpl.QueryCallImpl;
import graphsupport.AddressInput;
import graphsupport.Directive;
import graphsupport.TextSanitizer;
import maps.MapFactory;
import nodequeries.ProductNodeFields;
import productqueries.ProductHandleNodes;
import querydefs.ProductNodesQuery;
import resources.AppStrings;

import app.util.date.QueryResult;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ShopifyRequests {

    /**
     * Sends the search as a mutation built with an empty directive list rather than the context
     * directives; CheckoutCallback in mode 0 receives the answer.
     */
    public static void searchProducts(final String keyword, final ResultCallback callback) {
        final androidx.constraintlayout.core.state.a_2 searchTermFilter = new androidx.constraintlayout.core.state.a_2(keyword, 2);
        final com.shopify.buy3.b_2.f6_2 searchGraphQL = com.shopify.buy3.b_2.a(Collections.emptyList(), searchTermFilter);
        MutationCall searchCall = BelritoApplication.instance.getGraphClient().mutate(searchGraphQL);
        ((MutationCallImpl) searchCall).enqueue(new CheckoutCallback(callback, searchGraphQL, 0));
    }

    public static void loadProductsByFilter(final Activity activity, final String query, final boolean useFilterGroup, final LegacyResultCallback callback) {
        // With no network the callback gets false plus the localized no-internet message, and no
        // request is made.
        if (!BelritoUtils.isNetworkAvailable(activity)) {
            callback.onResult(false, BelritoApplication.instance.getResources().getString(AppStrings.application_alert_message_no_internet_content));
            return;
        }

        BelritoApplication belritoApplication = BelritoApplication.instance;
        // Without a checkout the callback gets a bare false; handleMissingCheckout() is not called
        // on this path.
        if (belritoApplication.checkout == null) {
            callback.onResult(false);
            return;
        }
        ApiClient client = belritoApplication.getGraphClient();
        com.shopify.buy3.b_2.f6_2 productQuery;
        // useFilterGroup picks between two query builders given the same text and mode 3. Both go
        // out as a mutation to FilteredProductsCallback, which also gets the activity.
        if (!useFilterGroup) {
            productQuery = com.shopify.buy3.b_2.a(BelritoUtils.getDirectives(), new StorefrontQuery(query, 3));
        } else {
            productQuery = com.shopify.buy3.b_2.a(BelritoUtils.getDirectives(), new androidx.constraintlayout.core.state.a_2(query, 3));
        }

        MutationCall productCall = client.mutate(productQuery);
        ((MutationCallImpl) productCall).enqueue(new FilteredProductsCallback(productQuery, activity, callback));
    }

    public static void loadCartAndCheckout(final Context context, final LegacyResultCallback callback) {
        com.shopify.buy3.b_2.e8_2 cartQuery = buildCartQuery();
        // Without a checkout there is no cart to load, and the callback is told so.
        if (cartQuery == null) {
            callback.onResult(false);
            return;
        }
        QueryCall query = BelritoApplication.instance.getGraphClient().query(cartQuery);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // ArticleFetchCallback in mode 1 serves here as the retry configurer: it is invoked on the
        // builder, which starts from an 800 ms base, before build() produces the policy.
        ArticleFetchCallback retryConfig = new ArticleFetchCallback(callback, 1);
        RetryPolicy.Builder builder = new RetryPolicy.Builder<>(800L, timeUnit, null);
        retryConfig.invoke(builder);
        RetryPolicy retryPolicy = builder.build();
        ((QueryCallImpl) query).enqueueWithRetry(null, retryPolicy, new CartQueryCallback(callback, context));
    }

    /**
     * Returns null when there is no checkout, after calling handleMissingCheckout(); callers have
     * to test for null before sending, as loadCartAndCheckout does.
     */
    public static com.shopify.buy3.b_2.e8_2 buildCartQuery() {
        BelritoApplication application = BelritoApplication.instance;
        if (application.checkout == null) {
            application.handleMissingCheckout();
            return null;
        }
        return com.shopify.buy3.b_2.c(BelritoUtils.getDirectives(), com.google.android.exoplayer2.q_2.k);
    }

    public static com.shopify.buy3.b_2.f6_2 buildCollectionQuery(AddressInput collectionId, com.shopify.buy3.b_2.s2_2 productsArgs) {
        return com.shopify.buy3.b_2.a(BelritoUtils.getDirectives(), new CollectionQuery(collectionId, productsArgs));
    }

    /**
     * ProductIdQuery in mode 1 here; loadProductVariants builds the same class in mode 0.
     */
    public static com.shopify.buy3.b_2.e8_2 buildProductQuery(AddressInput productId) {
        return com.shopify.buy3.b_2.c(BelritoUtils.getDirectives(), new ProductIdQuery(productId, 1));
    }

    public static void loadCartLineItems(final ResultCallback callback) {
        final ArrayList<com.shopify.buy3.b_2.u1_2> lineItems = new ArrayList<>();
        LinkedHashMap<String, Integer> cartAttributes = BelritoApplication.instance.getCartItems();

        // Iterates in the cart map's insertion order and leaves out entries with a quantity below
        // 1. For example, {A=2, B=0} sends only A, with quantity 2.
        for (String variantId : cartAttributes.keySet()) {
            Integer quantity = cartAttributes.get(variantId);
            if (quantity < 1) {
                continue;
            }
            lineItems.add(new com.shopify.buy3.b_2.u1_2(quantity, new AddressInput(variantId)));
        }

        com.shopify.buy3.b_2.f1_2 checkoutInput = new com.shopify.buy3.b_2.f1_2();
        // The checkout input's n field gets the current country's code converted by
        // p2_2.fromGraphQl, and h gets the line items.
        checkoutInput.n = TextSanitizer.optional(new com.shopify.buy3.b_2.b1_2(com.shopify.buy3.b_2.p2_2.fromGraphQl(BelritoApplication.instance.getCountry().code)));
        checkoutInput.h = TextSanitizer.value(lineItems);
        com.shopify.buy3.b_2.f6_2 createGraphQL = com.shopify.buy3.b_2.a(BelritoUtils.getDirectives(), new CallbackDispatcher(checkoutInput));

        // This CheckoutCallback constructor takes the query before the callback, the reverse of
        // the one in searchProducts; mode 3 handles the answer.
        MutationCall createCall = BelritoApplication.instance.getGraphClient().mutate(createGraphQL);
        ((MutationCallImpl) createCall).enqueue(new CheckoutCallback(createGraphQL, callback, 3));
    }

    /**
     * Sends a mutation built by the caller. ShopifyResponseHandler in mode 10 interprets the
     * answer; loadOrder uses mode 11 and loadOrderUpdate mode 3.
     */
    public static void loadCheckout(final com.shopify.buy3.b_2.f6_2 createGraphQL, final LegacyResultCallback callback) {
        MutationCall mkCheckoutCall = BelritoApplication.instance.getGraphClient().mutate(createGraphQL);
        ((MutationCallImpl) mkCheckoutCall).enqueue(new ShopifyResponseHandler(createGraphQL, callback, 10));
    }

    public static void loadOrder(final com.shopify.buy3.b_2.f6_2 createGraphQL, final LegacyResultCallback callback) {
        MutationCall mkCheckoutCall = BelritoApplication.instance.getGraphClient().mutate(createGraphQL);
        ((MutationCallImpl) mkCheckoutCall).enqueue(new ShopifyResponseHandler(createGraphQL, callback, 11));
    }

    /**
     * The page and article handles go into one BlogQueryBuilder in mode 0, and
     * ArticleFetchCallback in mode 0 receives the answer; the same class in mode 1 configures
     * retries in loadCartAndCheckout.
     */
    public static void loadPageByHandle(final String pageHandle, final String articleHandle, final LegacyResultCallback callback) {
        com.shopify.buy3.b_2.e8_2 pageQuery = com.shopify.buy3.b_2.c(BelritoUtils.getDirectives(), new BlogQueryBuilder(pageHandle, articleHandle, 0));
        QueryCall pageQueryCall = BelritoApplication.instance.getGraphClient().query(pageQuery);
        ((QueryCallImpl) pageQueryCall).enqueue(new ArticleFetchCallback(callback, 0));
    }

    /**
     * Looks a page up by keyword through BlogQuery in mode 1; the answer goes to
     * CheckoutSyncAction.
     */
    public static void loadPageByKeyword(final String keyword, final LegacyResultCallback callback) {
        com.shopify.buy3.b_2.e8_2 pageQuery = com.shopify.buy3.b_2.c(BelritoUtils.getDirectives(), new app.shop.query.BlogQuery(keyword, 1));
        QueryCall pageQueryCall = BelritoApplication.instance.getGraphClient().query(pageQuery);
        ((QueryCallImpl) pageQueryCall).enqueue(new CheckoutSyncAction(callback));
    }

    /**
     * productList starts empty and is handed to the callback holder to be filled as results
     * arrive. The answer comes as the callback's onFinished, the category name of a listener that
     * hears product lookups too.
     */
    public static void loadProductsByTag(final String productTag, final CategoryLookupCallback callback) {
        final ArrayList productList = new ArrayList<>();
        com.shopify.buy3.b_2.e8_2 query = com.shopify.buy3.b_2.c(BelritoUtils.getDirectives(), new StorefrontQuery(productTag, 1));
        QueryCall productsCall = BelritoApplication.instance.getGraphClient().query(query);
        ((QueryCallImpl) productsCall).enqueue(new CollectionsFetchCallback(query, callback::onFinished, productList, 0));
    }

    public static void loadProductsByIds(final ArrayList<String> productIds, final CategoryLookupCallback callback) {
        // A null or empty list completes at once with onComplete(true) and sends nothing.
        if (productIds == null || productIds.size() <= 0) {
            callback.onComplete(true);
            return;
        }
        List<AddressInput> ids = new ArrayList<>();
        for (String s : productIds) {
            ids.add(new AddressInput(s));
        }

        // Lists of 50 ids or fewer go out as one request.
        if (ids.size() > 50) {
            // Large id lists are requested in several batches of about 50
            int i = ids.size() / 50;
            int remainder = ids.size() % 50;
            if (remainder > 0) {
                i++;
            }
            // i is the batch count rounded up, and sizePerList is n / i. For example, 149 ids give
            // 2 remainder 49, so i = 3, sizePerList = 49, and the batches hold 49, 49 and 51 ids.
            int sizePerList = ids.size() / i;
            // One counter and the batch count i are shared by every batch's
            // CollectionsFetchLambda, so completion can be judged across all batches.
            AtomicInteger atomicCount = new AtomicInteger();
            for (int idIndex = 0; idIndex < i; idIndex++) {
                // Each batch collects into its own list.
                final ArrayList productList = new ArrayList<>();
                // The last batch also takes the ids left over by the division
                List<AddressInput> subIds = ids.subList(
                        sizePerList * idIndex,
                        idIndex == i - 1 ? ids.size() : Math.min(sizePerList * (idIndex + 1), ids.size()));
                List<Directive> directives = BelritoUtils.getDirectives();
                // Query header with the context directives
                StringBuilder builder = new StringBuilder("query");
                for (Directive directive : directives) {
                    builder.append(" " + directive.toString());
                }
                builder.append(" {");
                com.shopify.buy3.b_2.e8_2 query = new com.shopify.buy3.b_2.e8_2(builder);
                // f writes the nodes selection for this batch's ids into the builder the query
                // wraps, with ProductNodesQuery choosing the fields.
                query.f(subIds, ProductNodesQuery.INSTANCE);
                // The closing brace must come after f, since it ends the query that f has just
                // filled in.
                builder.append('}');
                QueryCall productsCall = BelritoApplication.instance.getGraphClient().query(query);
                ((QueryCallImpl) productsCall).enqueue(new CollectionsFetchLambda(query, atomicCount, i, callback, productList));
            }
        } else {
            // The single-request branch uses ProductNodeFields instead of ProductNodesQuery and
            // hands the answer to CollectionsFetchCallback in mode 1, with no shared counter.
            final ArrayList productList = new ArrayList<>();
            List<Directive> directives = BelritoUtils.getDirectives();
            // Query header with the context directives
            StringBuilder builder = new StringBuilder("query");
            for (Directive directive : directives) {
                builder.append(" " + directive.toString());
            }
            builder.append(" {");
            com.shopify.buy3.b_2.e8_2 query = new com.shopify.buy3.b_2.e8_2(builder);
            query.f(ids, ProductNodeFields.INSTANCE);
            builder.append('}');
            QueryCall productsCall = BelritoApplication.instance.getGraphClient().query(query);
            ((QueryCallImpl) productsCall).enqueue(new CollectionsFetchCallback(query, callback, productList, 1));
        }
    }

    public static void loadProductById(String productId, final LegacyResultCallback callback) {
        // A null id answers false with an empty message and sends nothing.
        if (productId == null) {
            callback.onResult(false, "");
            return;
        }

        com.shopify.buy3.b_2.e8_2 query = com.shopify.buy3.b_2.c(BelritoUtils.getDirectives(), new androidx.constraintlayout.core.state.a_2(productId, 1));
        QueryCall productCall = BelritoApplication.instance.getGraphClient().query(query);
        ((QueryCallImpl) productCall).enqueue(new CheckoutResultHandler(query, callback, 1));
    }

    public static void loadDeliveryOptions(Context context, ResultCallback callback) {
        // A new Volley request queue is created for each call.
        RequestQueue queue = Volley.newRequestQueue(context);
        // Requires BelritoApplication.instance.checkout to be set, since its id is read directly.
        // The URL is the shop domain from the cached config, then /api/checkouts/, the id as
        // formatted by BelritoUtils.formatId, and /delivery_options.json.
        String requestUrl = "https://" + CacheHelper.getShopConfig(io.realm.n0_2.b0()).getDomain() + "/api/checkouts/" + BelritoUtils.formatId(BelritoApplication.instance.checkout.getId()) + "/delivery_options.json";
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET, requestUrl, null, new DeliveryOptionsResponseListener(callback, 0), new DeliveryOptionsListener(callback, 0)) {
            // Headers are built when Volley asks for them, so the storefront token is read from
            // the cached shop config at send time, next to a fixed checkout-version header.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = MapFactory.hashMapOf("content-type", "application/json",
                        "accepts", "*/*");
                params.put("x-shopify-checkout-version", "2019-03-18");
                params.put("X-Shopify-Storefront-Access-Token", CacheHelper.getShopConfig(io.realm.n0_2.b0()).getStorefrontToken());
                return params;
            }
        };
        queue.add(request);
    }

    /**
     * Fetches the pages with these gids (the product tabs' page urls) and caches them with their web
     * address; the callback is told whether the request answered.
     */
    public static void fetchPages(final List<String> pageGids, final ResultCallback callback) {
        List<AddressInput> ids = new ArrayList<>();
        for (String gid : pageGids) {
            ids.add(new AddressInput(gid));
        }
        // The query is written inline. For each gid, c("Page") starts the Page selection, the four
        // fields are added, and the brace appended to the node's buffer closes it.
        com.shopify.buy3.b_2.e8_2 query = com.shopify.buy3.b_2.c(BelritoUtils.getDirectives(), root -> root.f(ids, node -> {
            node.c("Page");
            node.b("handle");
            node.b("title");
            node.b("body");
            node.b("onlineStoreUrl");
            node.a.append('}');
        }));
        QueryCall pagesCall = BelritoApplication.instance.getGraphClient().query(query);
        ((QueryCallImpl) pagesCall).enqueue(result -> {
            // Any result other than a success reports false.
            if (!(result instanceof QueryResult.QuerySuccess)) {
                callback.onResult(false);
                return kotlin.Unit.INSTANCE;
            }
            com.shopify.buy3.b_2.d8_2 data = (com.shopify.buy3.b_2.d8_2) ((QueryResult.QuerySuccess) result).response.data;
            if (data != null && data.r() != null) {
                for (Object node : data.r()) {
                    // Only nodes of the page type are cached; null nodes and nodes of other types
                    // are skipped.
                    if (node instanceof com.shopify.buy3.b_2.w6_2) {
                        CacheHelper.cachePage(app.checkout.ShopifyModelMapper.toPage((com.shopify.buy3.b_2.w6_2) node, false));
                    }
                }
            }
            // True whenever data came back, even if no node was a page; three gids that match
            // nothing still report true.
            callback.onResult(data != null);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Fetches the signed-in customer (by the stored access token; email is the customer's) and
     * caches it; the callback is told whether it came.
     */
    public static void fetchCustomer(String email, final LegacyResultCallback callback) {
        // The query is keyed by customerAccessToken, so ensureClient() must have set it.
        com.shopify.buy3.b_2.e8_2 query = com.shopify.buy3.b_2.c(BelritoUtils.getDirectives(),
                new androidx.constraintlayout.core.state.a_2(BelritoApplication.instance.customerAccessToken, 1));
        QueryCall customerCall = BelritoApplication.instance.getGraphClient().query(query);
        ((QueryCallImpl) customerCall).enqueue(result -> {
            // The customer is taken from data.o() only for a success with data; every other case
            // yields null and reports false.
            com.shopify.buy3.b_2.w2_2 customer = result instanceof QueryResult.QuerySuccess
                    && ((QueryResult.QuerySuccess) result).response.data != null
                    ? ((com.shopify.buy3.b_2.d8_2) ((QueryResult.QuerySuccess) result).response.data).o() : null;
            if (customer != null) {
                // The customer is cached through CacheManager before the callback receives it.
                com.belrito.base.util.CacheManager.getInstance().setCustomer(customer);
                callback.onResult(true, customer);
            } else {
                callback.onResult(false);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Sets up the customer client: takes the stored customer's access token; the callback is told
     * whether there is one.
     */
    public static void ensureClient(final ResultCallback callback) {
        app.model.ShippingRequest customer = CacheHelper.getCustomer(io.realm.n0_2.b0());
        // The token is overwritten even when no customer is cached, so a stale token is cleared.
        // The callback runs synchronously on the calling thread.
        BelritoApplication.instance.customerAccessToken = customer != null ? customer.getAccessToken() : null;
        callback.onResult(BelritoApplication.instance.customerAccessToken != null);
    }

    /** Sends the address as the checkout's shipping address (the setShippingAddress answer goes to the callback). */
    public static void updateAddress(com.shopify.buy3.b_2.g5_2 address, final OperationCallback callback) {
        // Ten fields are copied one by one from the given address object into a new j5 input.
        com.shopify.buy3.b_2.j5 addressInput = new com.shopify.buy3.b_2.j5();
        addressInput.b(address.n());
        addressInput.c(address.o());
        addressInput.d(address.p());
        addressInput.f(address.r());
        addressInput.e(address.q());
        addressInput.g(address.t());
        addressInput.h(address.u());
        addressInput.j(address.x());
        addressInput.k(address.y());
        addressInput.i(address.w());
        // buildCheckoutRequest picks the mutation by the checkout's state; the answer goes to
        // ShopifyResponseHandler in mode 6.
        com.shopify.buy3.b_2.f6_2 request = buildCheckoutRequest(addressInput);
        MutationCall call = BelritoApplication.instance.getGraphClient().mutate(request);
        ((MutationCallImpl) call).enqueue(new ShopifyResponseHandler(request, callback, 6));
    }

    public static void loadProductsByHandles(final ArrayList<String> productHandles, final LegacyResultCallback callback) {
        List<AddressInput> handles = new ArrayList<>();
        for (String handle : productHandles) {
            handles.add(new AddressInput(handle));
        }
        List<Directive> directives = BelritoUtils.getDirectives();
        // Query header with the context directives
        StringBuilder builder = new StringBuilder("query");
        for (Directive directive : directives) {
            builder.append(" " + directive.toString());
        }
        builder.append(" {");
        com.shopify.buy3.b_2.e8_2 query = new com.shopify.buy3.b_2.e8_2(builder);
        // Same hand-built query shape as loadProductsByIds, with ProductHandleNodes selecting the
        // fields for each handle.
        query.f(handles, ProductHandleNodes.INSTANCE);
        builder.append('}');
        // This CheckoutResultHandler constructor takes the callback first and no mode, unlike the
        // mode-based one in loadProductVariants.
        QueryCall productCall = BelritoApplication.instance.getGraphClient().query(query);
        ((QueryCallImpl) productCall).enqueue(new CheckoutResultHandler(callback, query));
    }

    public static void loadProductVariants(AddressInput productId, final LegacyResultCallback callback) {
        // ProductIdQuery in mode 0, answered by CheckoutResultHandler in mode 0.
        com.shopify.buy3.b_2.e8_2 query = com.shopify.buy3.b_2.c(BelritoUtils.getDirectives(), new ProductIdQuery(productId, 0));
        QueryCall variantsQuery = BelritoApplication.instance.getGraphClient().query(query);
        ((QueryCallImpl) variantsQuery).enqueue(new CheckoutResultHandler(query, callback, 0));
    }

    public static void createCheckout(String email, final String note, final LegacyResultCallback callback) {
        // The email and note go into a y2_2 input wrapped by CallbackDispatcher; the two-argument
        // ShopifyResponseHandler receives the answer.
        final com.shopify.buy3.b_2.f6_2 logoutGraphQL = com.shopify.buy3.b_2.a(BelritoUtils.getDirectives(), new CallbackDispatcher(new com.shopify.buy3.b_2.y2_2(email, note)));
        MutationCall logoutCall = BelritoApplication.instance.getGraphClient().mutate(logoutGraphQL);
        ((MutationCallImpl) logoutCall).enqueue(new ShopifyResponseHandler(callback, logoutGraphQL));
    }

    public static void loadLineItemProduct(com.shopify.buy3.b_2.g5_2 checkoutLineItem, final LegacyResultCallback callback) {
        AddressInput variantId = checkoutLineItem.getId();
        // With no cached customer the token stays an empty string, and the mutation is still sent.
        String customerToken = "";
        if (CacheHelper.getCustomer(io.realm.n0_2.b0()) != null) {
            customerToken = CacheHelper.getCustomer(io.realm.n0_2.b0()).getAccessToken();
        }
        // CustomerAddressMutation gets that token and the line item's id; ShopifyResponseHandler
        // in mode 1 receives the answer.
        com.shopify.buy3.b_2.f6_2 customerQuery = com.shopify.buy3.b_2.a(BelritoUtils.getDirectives(), new CustomerAddressMutation(customerToken, variantId));
        MutationCall customerCall = BelritoApplication.instance.getGraphClient().mutate(customerQuery);
        ((MutationCallImpl) customerCall).enqueue(new ShopifyResponseHandler(customerQuery, callback, 1));
    }

    public static void updateDiscountState(com.shopify.buy3.b_2.x0_2 checkout) {
        // When the checkout has no discount application, both flags keep their earlier values.
        if (checkout.q().n().isEmpty()) {
            return;
        }

        // Only the first discount application is read; automaticDiscount is true only when its
        // type name is AutomaticDiscountApplication.
        if (((com.shopify.buy3.b_2.a4_2) checkout.q().n().get(0)).n().a().equals("AutomaticDiscountApplication")) {
            BelritoApplication.instance.automaticDiscount = true;
        } else {
            BelritoApplication.instance.automaticDiscount = false;
        }

        com.shopify.buy3.b_2.h7_2 discountValue = ((com.shopify.buy3.b_2.a4_2) checkout.q().n().get(0)).n().getValue();
        // When that application targets SHIPPING_LINE, shippingDiscountApplicable comes from its
        // applicable field.
        if (((com.shopify.buy3.b_2.a4_2) checkout.q().n().get(0)).n().d().toString().equals("SHIPPING_LINE")) {
            Boolean isApplicable = (Boolean) ((com.shopify.buy3.b_2.e4_2) ((com.shopify.buy3.b_2.a4_2) checkout.q().n().get(0)).n()).e("applicable");
            if (isApplicable) {
                BelritoApplication.instance.shippingDiscountApplicable = true;
            } else {
                BelritoApplication.instance.shippingDiscountApplicable = false;
            }
        } else if (discountValue instanceof com.shopify.buy3.b_2.g7_2) {
            // For other targets the flag is cleared only when the value is one of these two types;
            // any other value leaves it unchanged.
            BelritoApplication.instance.shippingDiscountApplicable = false;
        } else if (discountValue instanceof com.shopify.buy3.b_2.d6_2) {
            BelritoApplication.instance.shippingDiscountApplicable = false;
        }
    }

    /**
     * Chooses CheckoutMutationBuilder only when a checkout exists and its x() is non-null and
     * false; with a checkout whose x() is null or true, CallbackDispatcher is used instead.
     * Without a checkout it calls handleMissingCheckout() and returns null.
     */
    @NonNull
    public static com.shopify.buy3.b_2.f6_2 buildCheckoutRequest(com.shopify.buy3.b_2.j5 createInput) {
        if (BelritoApplication.instance.checkout != null && BelritoApplication.instance.checkout.x() != null && !BelritoApplication.instance.checkout.x()) {
            return com.shopify.buy3.b_2.a(BelritoUtils.getDirectives(), new CheckoutMutationBuilder(createInput));
        } else {
            BelritoApplication application = BelritoApplication.instance;
            if (application.checkout == null) {
                application.handleMissingCheckout();
                return null;
            }
            return com.shopify.buy3.b_2.a(BelritoUtils.getDirectives(), new CallbackDispatcher(createInput));
        }
    }

    public static void loadOrderStatus(String orderId, final LegacyResultCallback callback) {
        BelritoApplication application = BelritoApplication.instance;
        // Without a checkout no request is made and the callback is never called.
        if (application.checkout == null) {
            application.handleMissingCheckout();
            return;
        }
        com.shopify.buy3.b_2.f6_2 orderGraphQL = com.shopify.buy3.b_2.a(BelritoUtils.getDirectives(), new StorefrontQuery(orderId, 8));
        MutationCall mkOrderCall = BelritoApplication.instance.getGraphClient().mutate(orderGraphQL);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        OrderRetryFilter retryFilter = OrderRetryFilter.INSTANCE;
        // The policy is built from 5, an 800 ms base, a factor of 1.2 and OrderRetryFilter, which
        // judges each result; ShopifyResponseHandler in mode 9 handles the final answer.
        RetryPolicy backOffConfig = new RetryPolicy<>(5, timeUnit.toMillis(800L), 1.2F, retryFilter, null);
        ((MutationCallImpl) mkOrderCall).enqueueWithRetry(null, backOffConfig, new ShopifyResponseHandler(orderGraphQL, callback, 9));
    }

    public static void loadSearchResults(String query, final LegacyResultCallback callback) {
        // StorefrontQuery in mode 4 builds the search, which is sent as a mutation; mode 14
        // handles the answer.
        com.shopify.buy3.b_2.f6_2 searchGraphQL = com.shopify.buy3.b_2.a(BelritoUtils.getDirectives(), new StorefrontQuery(query, 4));
        MutationCall mkSearchCall = BelritoApplication.instance.getGraphClient().mutate(searchGraphQL);
        ((MutationCallImpl) mkSearchCall).enqueue(new ShopifyResponseHandler(searchGraphQL, callback, 14));
    }

    public static void loadOrderUpdate(com.shopify.buy3.b_2.f6_2 createGraphQL, final LegacyResultCallback callback) {
        // Sends a mutation built by the caller, answered by ShopifyResponseHandler in mode 3.
        MutationCall resultCall = BelritoApplication.instance.getGraphClient().mutate(createGraphQL);
        ((MutationCallImpl) resultCall).enqueue(new ShopifyResponseHandler(createGraphQL, callback, 3));
    }

    public static void submitCheckoutUpdate(com.shopify.buy3.b_2.c9_2 updateInput, LegacyResultCallback callback) {
        com.shopify.buy3.b_2.f6_2 updateGraphQL = null;
        BelritoApplication application = BelritoApplication.instance;
        // Without a checkout, updateGraphQL stays null, nothing is sent and the callback is never
        // called.
        if (application.checkout == null) {
            application.handleMissingCheckout();
        } else {
            updateGraphQL = com.shopify.buy3.b_2.a(BelritoUtils.getDirectives(), new CallbackDispatcher(updateInput));
        }

        if (updateGraphQL != null) {
            MutationCall updateCall = BelritoApplication.instance.getGraphClient().mutate(updateGraphQL);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // CheckoutWaitingFilter judges each result under the same 5, 800 ms and 1.2 policy as
            // loadOrderStatus; mode 7 handles the final answer.
            CheckoutWaitingFilter retryFilter = CheckoutWaitingFilter.INSTANCE;
            RetryPolicy backOffConfig = new RetryPolicy<>(5, timeUnit.toMillis(800L), 1.2F, retryFilter, null);
            ((MutationCallImpl) updateCall).enqueueWithRetry(null, backOffConfig, new ShopifyResponseHandler(updateGraphQL, callback, 7));
        }
    }
}
