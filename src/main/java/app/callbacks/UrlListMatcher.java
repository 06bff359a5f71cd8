/*
 * Reports whether the request's full URL string equals one of the listed entries exactly; a
 * partial match does not count.
 */
package app.callbacks;

import android.webkit.WebResourceRequest;

import java.util.ArrayList;

public final class UrlListMatcher {
    public static boolean matchesAnyUrl(final WebResourceRequest request, final ArrayList<String> urls) {
        return urls.contains(request.getUrl().toString());
    }
}
