package app.checkout;

import app.shopify.api.ResultCallback;
import java.util.ArrayList;
import java.util.List;

/** Applies the blogs' translated names and descriptions (see {@link BlogFieldUpdateCallback}). */
public class BlogTranslationCallback extends BlogFieldUpdateCallback {
    /**
     * Passes all three arguments unchanged; every behaviour comes from BlogFieldUpdateCallback.
     */
    public BlogTranslationCallback(ArrayList fields, List blogs, ResultCallback callback) {
        super(fields, blogs, callback);
    }
}
