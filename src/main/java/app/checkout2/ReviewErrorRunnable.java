package app.checkout2;

/** A failed review-step update: reported like a failed result (see {@link ReviewResultRunnable}); mode tells which update. */
public final class ReviewErrorRunnable implements Runnable {
    public final ReviewResultRunnable result;

    public ReviewErrorRunnable(com.belrito.base.fragment.CommonReviewFragment fragment, int mode) {
        // Mode 0 means success to ReviewResultRunnable, so it is turned into 1. Null args lead to
        // the generic error text.
        this.result = new ReviewResultRunnable(fragment, null, mode == 0 ? 1 : mode);
    }

    @Override
    public void run() {
        result.run();
    }
}
