package app.checkout;

import app.model.Page;
import app.shopify.api.ResultCallback;
import java.util.ArrayList;

/** Applies a page's translated name and description (see {@link PageFieldUpdateCallback}). */
public class PageTranslationCallback extends PageFieldUpdateCallback {
    public PageTranslationCallback(ArrayList fields, Page page, ResultCallback callback) {
        // Adds nothing of its own; fields, page and callback go to PageFieldUpdateCallback as
        // given.
        super(fields, page, callback);
    }
}
