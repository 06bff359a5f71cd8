/*
 * Reports whether the keyword appears anywhere in the request's URL string, with letter case taken
 * into account.
 */
package app.callbacks;

import android.webkit.WebResourceRequest;

public final class UrlMatcher {
    public static boolean containsKeyword(final WebResourceRequest request, final String keyword) {
        return request.getUrl().toString().contains(keyword);
    }
}
