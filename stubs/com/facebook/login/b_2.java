package com.facebook.login;

import androidx.appcompat.app.AlertDialog;

import app.checkout.CacheHelper;
import app.checkout.ShopifyMapper;
import app.checkout2.DialogDismissCallback;
import app.shopify.api.AppConfigLoader;
import app.shopify.api.OperationCallback;
import app.shopify.api.ResultCallback;
import app.util.date.QueryResult;

import java.util.ArrayList;

import io.swagger.client.ApiException;

/**
 * Stand-in for an outlined lambda: hands a result to its callback on the main thread, chosen by
 * the constructor. A dialog result closes the dialog; a failed config list answers false; the
 * start-up shop answer keeps the ship-to countries and starts the showcase loads; a query
 * result answers true with the response data, or false when it failed or carries errors;
 * a page of blog articles is mapped and cached; a collection by handle is mapped and cached.
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;

    public b_2(DialogDismissCallback callback, Object[] args, AlertDialog dialog) {
        this(0, callback, args, dialog);
    }

    public b_2(ApiException error, String requestId, ResultCallback callback) {
        this(1, error, requestId, callback);
    }

    public b_2(AppConfigLoader loader, QueryResult result, com.shopify.buy3.b_2.e8_2 query) {
        this(2, loader, result, query);
    }

    public b_2(QueryResult result, OperationCallback callback, Object query) {
        this(3, result, callback, query);
    }

    public b_2(QueryResult result, ResultCallback callback, com.shopify.buy3.b_2.e8_2 query) {
        this(4, result, callback, query);
    }

    public b_2(QueryResult result, common.CompletionCallback callback, ArrayList collections) {
        this(5, result, callback, collections);
    }

    private b_2(int kind, Object a, Object b, Object c) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((AlertDialog) c).dismiss();
                return;
            case 1:
                ((ResultCallback) c).onResult(false);
                return;
            case 2: {
                // The start-up shop answer: its ship-to countries are kept (e.g. "US,CA"), then
                // the showcases and review sort options load; when both are done,
                // finishShowcaseLoad goes on to the currency set-up and home. A failed query is a
                // start-up error.
                AppConfigLoader loader = (AppConfigLoader) a;
                QueryResult result = (QueryResult) b;
                if (!(result instanceof QueryResult.QuerySuccess) || ((QueryResult.QuerySuccess) result).response.hasErrors) {
                    AppConfigLoader.notifyError(loader, new Exception(), 0);
                    return;
                }
                graphql.ResponseObject root = ((QueryResult.QuerySuccess) result).response.data;
                graphql.ResponseObject shop = (graphql.ResponseObject) root.e("shop");
                java.util.List shipsTo = shop == null ? null : (java.util.List) shop.e("shipsToCountries");
                if (shipsTo != null && !shipsTo.isEmpty()) {
                    StringBuilder countries = new StringBuilder();
                    for (Object country : shipsTo) {
                        if (countries.length() > 0) {
                            countries.append(',');
                        }
                        countries.append(country);
                    }
                    com.belrito.BelritoApplication.instance.shipsToCountries = countries.toString();
                }
                loader.loadShowcases();
                loader.loadReviewSortOptions();
                return;
            }
            case 3: {
                QueryResult result = (QueryResult) a;
                OperationCallback callback = (OperationCallback) b;
                if (c instanceof com.shopify.buy3.b_2.f6_2) {
                    tokenCreated(result, (app.shopify.api.LegacyResultCallback) callback);
                    return;
                }
                if (result instanceof QueryResult.QuerySuccess && !((QueryResult.QuerySuccess) result).response.hasErrors) {
                    callback.onResult(true, ((QueryResult.QuerySuccess) result).response.data);
                } else {
                    callback.onResult(false);
                }
                return;
            }
            case 4: {
                // A page of a blog's articles (node(id){...on Blog{articles}}): mapped, cached, then handed on
                // with the last cursor and whether more pages follow (ResultDispatcher).
                QueryResult result = (QueryResult) a;
                graphql.ResponseObject blog = result instanceof QueryResult.QuerySuccess && !((QueryResult.QuerySuccess) result).response.hasErrors
                        ? (graphql.ResponseObject) ((QueryResult.QuerySuccess) result).response.data.e("node") : null;
                if (blog == null) {
                    ((ResultCallback) b).onResult(false);
                    return;
                }
                ArrayList<app.model.ApiResponse> articles = new ArrayList<>();
                com.shopify.buy3.Storefront.Connection page = (com.shopify.buy3.Storefront.Connection) blog.e("articles");
                String cursor = null;
                for (Object edge : page.n()) {
                    cursor = (String) ((com.shopify.buy3.Storefront.Edge) edge).e("cursor");
                    com.shopify.buy3.b_2.f_2 node = (com.shopify.buy3.b_2.f_2) ((com.shopify.buy3.Storefront.Edge) edge).n();
                    app.model.ApiResponse article = new app.model.ApiResponse();
                    article.id = node.getId().a;
                    article.title = node.s();
                    article.content = node.o();
                    article.publishedDate = node.q();
                    article.imageUrl = node.n() == null ? null : node.n().n();
                    articles.add(article);
                }
                CacheHelper.saveArticles(articles, new app.shopify.api.ResultDispatcher((ResultCallback) b, cursor, page.o().n(), (com.shopify.buy3.b_2.e8_2) c, result));
                return;
            }
            default: {
                // The collection by handle: mapped to a category, kept in the list and cached.
                graphql.ResponseObject root = ((QueryResult.QuerySuccess) a).response.data;
                graphql.ResponseObject collection = (graphql.ResponseObject) root.e("collection");
                ArrayList collections = (ArrayList) c;
                if (collection != null) {
                    collections.add(ShopifyMapper.toCategory(collection, com.belrito.BelritoApplication.instance.categories));
                }
                common.CompletionCallback callback = (common.CompletionCallback) b;
                CacheHelper.saveCategories(collections, new app.shopify.api.CallbackAdapter(callback));
            }
        }
    }

    /**
     * The customerAccessTokenCreate answer of a login: a customer error (a wrong password) fails
     * with its message; else the customer is read with the new token and CustomerLoginTask keeps
     * the session.
     */
    private static void tokenCreated(QueryResult result, app.shopify.api.LegacyResultCallback callback) {
        com.shopify.buy3.b_2.c3_2 payload = result instanceof QueryResult.QuerySuccess && ((QueryResult.QuerySuccess) result).response.data != null
                ? (com.shopify.buy3.b_2.c3_2) ((QueryResult.QuerySuccess) result).response.data.e("customerAccessTokenCreate") : null;
        if (payload == null || !payload.n().isEmpty()) {
            callback.onResult(false, payload == null ? null : payload.n().get(0).n());
            return;
        }
        com.shopify.buy3.b_2.x2_2 token = (com.shopify.buy3.b_2.x2_2) payload.get("customerAccessToken");
        com.shopify.buy3.b_2.e8_2 query = com.shopify.buy3.b_2.c(com.belrito.base.util.BelritoUtils.getDirectives(), root -> {
            root.b("customer");
            root.a.append("(customerAccessToken:");
            graphql.QueryField.a(root.a, token.n());
            root.a.append("){firstName,lastName,email,id,phone}");
        });
        ((graphimpl.QueryCallImpl) com.belrito.BelritoApplication.instance.getGraphClient().query(query)).enqueue(answer -> {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new app.shopify.api.CustomerLoginTask((QueryResult) answer, (QueryResult) answer,
                    query, callback, new com.shopify.buy3.b_2.w2_2[1], token.n(), (org.joda.time.DateTime) token.e("expiresAt")));
            return kotlin.Unit.INSTANCE;
        });
    }
}
