package app.callbacks;

import app.shopify.api.ResultCallback;
import com.belrito.base.fragment.CommonBlogFragment;
import java.util.List;

/** A page of a blog's articles: handed to the blog screen on its UI thread (null when the load failed). */
public final class BlogArticlesCallback implements ResultCallback {
    public final CommonBlogFragment fragment;

    public BlogArticlesCallback(CommonBlogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, Object... results) {
        if (fragment.getActivity() == null) {
            return;
        }
        List articles = success && results != null && results.length > 0 ? (List) results[0] : null;
        fragment.getActivity().runOnUiThread(() -> fragment.showArticles(articles));
    }
}
