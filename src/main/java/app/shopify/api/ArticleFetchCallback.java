/*
 * Turns Shopify query results into app models and sets up a retry policy, with kind picking one of
 * four behaviours on each invoke. Kind 0 maps the object under "articleByHandle" to an ApiResponse
 * and caches it. Kind 2 maps the object under "page" to a Page and delivers it either through
 * translation or on the main thread. Kind 1 fills a RetryPolicy.Builder, and any other kind
 * answers that builder's condition from the "ready" value. Every outcome goes to the one shared
 * callback; each invoke returns Unit except the condition kind, which returns a Boolean.
 */
package app.shopify.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.callbacks.DispatchCallback;
import app.checkout.CacheHelper;
import app.checkout.DeferredAction;
import app.checkout.LanguageSettings;
import app.checkout.PageMainThreadCallback;
import app.checkout.ShopifyModelMapper;
import app.checkout.TranslationRequests;
import app.util.date.QueryResult;
import graph.RetryPolicy;

import app.model.ApiResponse;
import model.Author;
import app.model.Page;
import model.Tag;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArticleFetchCallback implements Function1 {

    /**
     * Selects the branch in invoke: 0 article, 1 retry builder, 2 page, and every other value the
     * readiness condition that kind 1 creates with 3.
     */
    public final int kind;

    /**
     * Receives the outcome of every branch; when an article is found, kind 0 casts it to
     * LegacyResultCallback, so in that kind it must be one or a ClassCastException is thrown.
     */
    public final OperationCallback callback;

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                QueryResult result = (QueryResult) obj;

                // Any result that is not a QuerySuccess, failures included, is reported as false
                // without reading data.
                if (!(result instanceof QueryResult.QuerySuccess)) {
                    callback.onResult(false);
                }
                else if (((QueryResult.QuerySuccess) result).response.data == null ||
                        ((com.shopify.buy3.b_2.d8_2)
                                ((QueryResult.QuerySuccess) result).response.data).n() == null) {

                    callback.onResult(false);
                }
                else {
                    // The data and the object reached through n() were checked non-null above, so
                    // only the value under "articleByHandle" may still be null here; a null node
                    // means no article and leads to false below.
                    com.shopify.buy3.b_2.f_2 node = (com.shopify.buy3.b_2.f_2)
                            ((com.shopify.buy3.b_2.d8_2)
                                    ((QueryResult.QuerySuccess) result).response.data)
                                    .n()
                                    .e("articleByHandle");

                    // Stays null unless a node was found, which is how the later check tells "not
                    // found" from success.
                    ApiResponse apiResponse = null;
                    if (node != null) {
                        ApiResponse article = new ApiResponse();
                        article.id = node.getId().a;
                        // Optional text fields are copied only when non-empty, so an empty value
                        // from the response leaves the ApiResponse field at its default.
                        if (node.n() != null && !TextUtils.isEmpty(
                                node.n().n())) {
                            article.imageUrl = node.n().n();
                        }
                        if (!TextUtils.isEmpty(node.s())) {
                            article.title = node.s();
                        }
                        if (!TextUtils.isEmpty(node.o())) {
                            article.content = node.o();
                        }
                        if (!TextUtils.isEmpty(node.q())) {
                            article.publishedDate = node.q();
                        }
                        // The author is set only when present; its id and name are copied without
                        // emptiness checks.
                        if (node.p() != null) {
                            Author author = new Author();
                            author.id = node.p().getId().a;
                            author.name = node.p().n();

                            article.author = author;
                        }
                        // Each tag string becomes its own Tag object in a new collection; a null
                        // tag list leaves article.tags unset.
                        if (node.r() != null) {
                            io.realm.x0_2<Tag>
                                    tags = new io.realm.x0_2<>();
                            for (String tag : node.r()) {
                                Tag tagItem =
                                        new Tag();
                                tagItem.value = tag;
                                tags.add(tagItem);
                            }
                            article.tags = tags;
                        }
                        apiResponse = article;
                    }

                    if (apiResponse == null) {
                        callback.onResult(false);
                    }
                    else {
                        // Caching takes a collection, so the single article is wrapped in a
                        // one-element list.
                        io.realm.x0_2<ApiResponse> articles =
                                new io.realm.x0_2<>();
                        articles.add(apiResponse);

                        io.realm.n0_2.b0();

                        // The result reaches the caller through DispatchCallback, which gets the
                        // cast callback and the article itself, rather than by calling callback
                        // directly here.
                        CacheHelper.saveArticles(
                                articles,
                                new DispatchCallback(
                                        (LegacyResultCallback) callback,
                                        apiResponse)
                        );
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RetryPolicy.Builder builder = (RetryPolicy.Builder) obj;

                // The condition shares this instance's callback, so when the readiness check
                // throws, the same caller is told false.
                ArticleFetchCallback condition = new ArticleFetchCallback(
                        callback, 3);

                Objects.requireNonNull(builder);
                builder.condition = condition;

                // Fixed retry settings, multiplier 1.2 and at most 5 retries, are both set before
                // apply() is called.
                builder.multiplier = 1.2F;
                builder.maxRetries = 5;

                builder.apply();

                return Unit.INSTANCE;
            }
            case 2: {
                QueryResult result = (QueryResult) obj;

                if (!(result instanceof QueryResult.QuerySuccess)) {

                    callback.onResult(false);
                }
                else if (((QueryResult.QuerySuccess) result).response.data == null ||
                        ((com.shopify.buy3.b_2.d8_2)
                                ((QueryResult.QuerySuccess) result).response.data)
                                .e("page") == null) {

                    callback.onResult(false);
                }
                else {
                    // The page is mapped with false as toPage's second argument; the data and the
                    // "page" value were checked non-null just above.
                    Page page = ShopifyModelMapper.toPage(
                            (com.shopify.buy3.b_2.w6_2)
                                    ((com.shopify.buy3.b_2.d8_2)
                                            ((QueryResult.QuerySuccess) result).response.data)
                                            .e("page"), false);
                    // Wraps the callback once so translation, the main-thread post and the catch
                    // below all report through the same adapter.
                    ResultCallbackAdapter resultCallback = new ResultCallbackAdapter(callback);

                    try {
                        // With translation enabled the page goes to TranslationRequests and is
                        // delivered by PageMainThreadCallback; otherwise it is posted unchanged to
                        // the main looper inside a DeferredAction.
                        if (LanguageSettings.isTranslationEnabled()) {
                            TranslationRequests.translatePage(page,
                                    new PageMainThreadCallback(resultCallback, page));
                        }
                        else {
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new DeferredAction(page, resultCallback));
                        }
                    } catch (Exception e) {
                        // Only exceptions thrown while starting translation or posting are caught
                        // here; failures inside the posted work run later and never reach this
                        // catch.
                        resultCallback.onResult(false);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                QueryResult result = (QueryResult) obj;

                try {
                    // No QuerySuccess check is made: a failure result, missing data or a null or
                    // non-Boolean "ready" value throws, and the catch turns that into false.
                    // Otherwise it returns the negation, so "ready" false gives true and "ready"
                    // true gives false.
                    boolean pending = !(Boolean) (
                            (com.shopify.buy3.b_2.x0_2)
                                    ((com.shopify.buy3.b_2.d8_2)
                                            ((QueryResult.QuerySuccess) result).response.data)
                                            .q()).o().e("ready");

                    return pending;
                } catch (Exception e) {
                    callback.onResult(false);
                    return false;
                }
            }
        }
    }

    /**
     * Arguments come in callback, kind order; kind 1 relies on this when it builds the kind-3
     * condition.
     */
    public ArticleFetchCallback(OperationCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
}
