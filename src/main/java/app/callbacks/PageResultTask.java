package app.callbacks;

import app.model.Page;
import app.shopify.api.ResultCallback;

/** Reports a page on the main thread: the translated page on success, else the page as it was. */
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
        if (success && args != null && args.length > 0) {
            callback.onResult(true, args[0]);
        } else {
            callback.onResult(true, page);
        }
    }
}
