package com.journeyapps.barcodescanner;

import android.app.Activity;

/** Stand-in for the barcode scanner's CaptureManager: a the scanning activity, d whether frames are saved. */
public class a_2 {
    public final Activity a;
    public boolean d;
    public boolean finished;

    public a_2(Activity activity) {
        this.a = activity;
    }

    /** Finishes the scan: closes the activity. */
    public void a() {
        finished = true;
        a.finish();
    }

    /** The scan callback of a capture manager. */
    public class a {
        public final a_2 this$0 = a_2.this;
    }
}
