package app.callbacks;

import app.checkout.CacheHelper;
import app.model.Page;
import app.shopify.api.ResultCallback;

/** Caches and reports a page on the main thread: the translated page on success, else the page as it was. */
public final class PageResultTask implements Runnable {
    public final boolean success;
    public final Object[] args;
    public final ResultCallback callback;
    public final Page page;

    public PageResultTask(boolean success, Object[] args, ResultCallback callback, Page page) {
        this.success = success;
        this.args = args;
        this.callback = callback;
        this.page = page;
    }

    @Override
    public void run() {
        Page result = success && args != null && args.length > 0 ? (Page) args[0] : page;
        // Cached before reporting, whichever page was chosen.
        CacheHelper.cachePage(result);
        // Always reports success: a failed translation still delivers the untranslated page.
        callback.onResult(true, result);
    }
}
