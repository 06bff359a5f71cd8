package com.belrito.base.activity;

import android.content.Context;
import android.os.Bundle;

import com.belrito.base.R;

/**
 * Reloads the app with a preview config.
 */
public class PreviewConfigActivity extends BelritoBaseActivity {

    public Context activityContext = this;

    /** Reopens the app with the cached config value. */
    public static class ReloadTask {
        public final PreviewConfigActivity this$0;

        public ReloadTask(PreviewConfigActivity activity) {
            this$0 = activity;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_config);
        // Posted rather than run inline, so the reload starts only after onCreate has returned and
        // the layout is set.
        handler.post(new app.support.DispatchRunnable(new ReloadTask(this)));
    }
}
