package m3;

import com.belrito.base.activity.CommonSearchFilterActivity;

/** Runs the search screen's refresh once the search service says whether it is ready. */
public final class SearchRefreshRunnable implements Runnable {
    public final CommonSearchFilterActivity activity;
    public final boolean ready;

    public SearchRefreshRunnable(CommonSearchFilterActivity activity, boolean ready) {
        this.activity = activity;
        this.ready = ready;
    }

    @Override
    public void run() {
        // The answer can arrive after the screen closed; the refresh is skipped then.
        if (!activity.isFinishing()) {
            activity.refreshSearch(ready);
        }
    }
}
