/*
 * Runnable that reports the outcome of a blog-article fetch to a ResultCallback. After a
 * successful fetch it checks the article cache through CacheHelper and, if the cache holds
 * articles, passes on the first result element together with the blog ids and the meta flag. A
 * failed fetch is logged with the tracker and the response under getBlogArticleByIds and is
 * reported as false.
 */
package app.shopify.api;

import com.shopify.buy3.b_2.e8_2;

import app.checkout.CacheHelper;
import app.util.date.QueryResult;
import io.realm.n0_2;

public final class BlogArticlesTask implements Runnable {
    public final boolean success;
    public final ResultCallback callback;
    /**
     * Only element 0 is passed on, so the array must have at least one element whenever success is
     * true and the cache is not empty.
     */
    public final Object[] result;
    public final String blogIds;
    public final boolean withMeta;
    public final e8_2 tracker;
    public final QueryResult response;

    public BlogArticlesTask(boolean success, ResultCallback callback, Object[] result, String blogIds, boolean withMeta, e8_2 tracker, QueryResult response) {
        this.success = success;
        this.callback = callback;
        this.result = result;
        this.blogIds = blogIds;
        this.withMeta = withMeta;
        this.tracker = tracker;
        this.response = response;
    }

    @Override
    public final void run() {
        // The success flag is set by the caller; this task does not inspect the response to decide
        // the outcome.
        if (success) {
            CacheHelper.getBlogArticles(n0_2.b0());
            // When the cache is empty after a successful fetch, the callback is told it failed.
            if (CacheHelper.getBlogArticles(n0_2.b0()).size() > 0) {
                callback.onResult(true, result[0], blogIds, withMeta);
            } else {
                callback.onResult(false);
            }
        } else {
            ErrorLogger.log(tracker, response, "Shopify", "getBlogArticleByIds", null);
            callback.onResult(false);
        }
    }
}
