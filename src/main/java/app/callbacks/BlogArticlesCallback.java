package app.callbacks;

import app.shopify.api.ResultCallback;
import com.belrito.base.fragment.CommonBlogFragment;
import java.util.List;

/**
 * A page of a blog's articles with its last cursor and whether more follow: their titles translated (translateBlogs), handed
 * to the blog screen on its UI thread (null when the load failed).
 */
public final class BlogArticlesCallback implements ResultCallback {
    public final CommonBlogFragment fragment;

    public BlogArticlesCallback(CommonBlogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, Object... results) {
        // A fragment detached from its activity gets nothing, as there is no UI thread to post to.
        if (fragment.getActivity() == null) {
            return;
        }
        // All three results are needed (articles, cursor, has-more); fewer than three counts as a
        // failure.
        List articles = success && results != null && results.length > 2 ? (List) results[0] : null;
        if (articles == null) {
            fragment.getActivity().runOnUiThread(() -> fragment.showArticles(null, null, false));
            return;
        }
        app.checkout.TranslationRequests.translateBlogs(articles, (translated, texts) -> {
            // Checked again because translation finishes later, when the fragment may already be
            // detached.
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(() -> fragment.showArticles(articles, (String) results[1], (Boolean) results[2]));
            }
        });
    }
}
